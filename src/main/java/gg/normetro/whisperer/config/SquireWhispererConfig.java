/*
 * Declares the plugin's settings under the group squirewhisperer, shown by position in this order:
 * the prayer and health thresholds, the bank, and the saved loadout. Tasks read them through the
 * injected config, and the tests change them by key name.
 */
package gg.normetro.whisperer.config;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadoutSelection;

@ConfigGroup("squirewhisperer")
public interface SquireWhispererConfig extends Config
{
    @ConfigItem(
            keyName = "drinkPrayerAt",
            name = "Drink prayer at",
            description = "Prayer points at or below which a prayer potion is drunk",
            position = 0
    )
    default int drinkPrayerAt()
    {
        // Prayer points; the description makes the threshold inclusive, so 30 or less drinks with
        // this default.
        return 30;
    }

    @ConfigItem(
            keyName = "eatAt",
            name = "Eat at",
            description = "Health at or below which food is eaten",
            position = 1
    )
    default int eatAt()
    {
        // HealTask goes on when health is this value or less. With 50, health 50 acts and 51 does
        // not.
        return 50;
    }

    @ConfigItem(
            keyName = "bank",
            name = "Bank",
            description = "The bank to restock at",
            position = 2
    )
    default Bank bank()
    {
        // This is the bank walked to when no other is chosen; the banking test starts from it.
        return Bank.FEROX_ENCLAVE;
    }

    @ConfigItem(
            keyName = "bankLoadout",
            name = "Bank loadout",
            description = "The saved loadout to restock and wear",
            position = 3
    )
    default BankLoadoutSelection bankLoadout()
    {
        // A selection holding null. The example and the tests replace it with a real loadout
        // through ConfigManager before the tasks run.
        return new BankLoadoutSelection(null);
    }
}
