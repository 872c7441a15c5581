package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

@TaskDesc(name = "Setting up gear")
public class SetupTask extends BankTask
{
    @Override
    protected boolean runBankStep()
    {
        if (!isNearBank())
        {
            return false;
        }

        int[] ids = loadoutChecker.getLoadoutIds();
        if (!loadoutChecker.isEquipped(ids))
        {
            return loadoutChecker.inventoryHasVariants(ids);
        }

        // Geared and restocked: banking is done
        BankLoadout loadout = getBankLoadout();
        if (loadout == null || !loadout.needsToBank())
        {
            state.setEnabled(false);
            return true;
        }
        return false;
    }
}
