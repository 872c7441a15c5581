/*
 * Checks the plugin end to end on the scene from SceneTest: start and stop against the overlay
 * manager, the event bus and the task state, one chat message against the melee-moving task, the
 * info box rows against a low-hitpoint fight, and the settings against their defaults.
 */
package gg.normetro.whisperer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.prayer.restore.ToggleState;

import gg.normetro.whisperer.config.Bank;
import gg.normetro.whisperer.config.SquireWhispererConfig;
import gg.normetro.whisperer.overlay.WhispererInfoBox;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.Projectile;
import net.runelite.api.Skill;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.components.LineComponent;

import org.junit.jupiter.api.Test;

class SquireWhispererTest extends SceneTest
{
    private void postMagicProjectile()
    {
        // The bus hands the event only to registered subscribers, so a growing prayer queue shows
        // the tracker is registered.
        task(EventBus.class).post(new ProjectileSpawned(new Projectile(2445, ARENA, 30, player)));
    }

    @Test
    void startAndStopAddTheInfoBoxClearPrayersSwitchBankingOffAndRegisterTheTracker() throws Exception
    {
        // This list is checked again after stop and start, so it must be the manager's live list,
        // not a copy.
        List<?> overlays = task(OverlayManager.class).getOverlays();
        assertEquals(1, overlays.size());
        assertTrue(overlays.get(0) instanceof WhispererInfoBox);
        postMagicProjectile();
        assertEquals(1, queuedPrayers());

        // forceStop unregisters every subscriber, so the next projectile reaches no tracker and
        // the count stays at 1.
        plugin.forceStop();
        assertTrue(overlays.isEmpty());
        postMagicProjectile();
        assertEquals(1, queuedPrayers());

        // Banking is switched on before restarting, so the false read afterwards shows that
        // startUp turns it off, as the 0 shows that it empties the queue.
        task(ToggleState.class).setEnabled(true);
        plugin.startUp();
        assertEquals(1, overlays.size());
        assertEquals(0, queuedPrayers());
        assertEquals(false, banking());
    }

    @Test
    void aChatMessageHoldsMeleeMovesForFivePassesAndCountsNoWhisperWithoutItsHiddenText() throws Exception
    {
        fight(12204);
        player.setWorldLocation(ARENA);
        // The player stands at ARENA and the boss 3 tiles east, so they are 3 apart on the x axis.
        client.getNpcs().get(0).setWorldLocation(ARENA.dx(3));
        task(EventBus.class).post(new ChatMessage("Any message"));
        // For five passes after the message no destination is set; on the sixth pass the
        // melee-moving task acts.
        for (int i = 0; i < 5; i++)
        {
            pass();
            assertNull(client.getDestination());
        }
        pass();
        assertEquals("Moving out of melee range", plugin.getManager().getCurrentTask());
        assertEquals(0, plugin.getWhisperCount());
    }

    @Test
    void theInfoBoxShowsCurrentTaskWhispersBankingAndTrips() throws Exception
    {
        fight(12204);
        // The loadout also asks for item 3024, which the empty inventory does not hold; the test
        // then expects banking to read true.
        chooseLoadout(new int[]{KODAI_WAND}, new int[]{3024});
        // Boosted hitpoints of 40 are below the default eatAt of 50; the test expects this to show
        // as Leaving to heal.
        client.getBoostedLevels().put(Skill.HITPOINTS, 40);
        pass();

        WhispererInfoBox infoBox = (WhispererInfoBox) task(OverlayManager.class).getOverlays().get(0);
        var size = infoBox.render(new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB).createGraphics());
        assertEquals(213, size.width);
        List<String> right = rightValues(infoBox);
        assertTrue(right.get(1).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(List.of("Leaving to heal", "0", "true", "1"), right.subList(2, 6));

        // The next frame draws the same seven rows again, not more
        assertEquals(size, infoBox.render(new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB).createGraphics()));
        // Seven rows are drawn in all, and rightValues keeps only the LineComponent rows.
        assertEquals(7, infoBox.getLastFrame().size());
        assertEquals(right.subList(2, 6), rightValues(infoBox).subList(2, 6));

        plugin.setPaintDisabled(true);
        // With painting disabled, render gives null instead of a size.
        assertNull(infoBox.render((Graphics2D) new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics()));
    }

    private static List<String> rightValues(WhispererInfoBox infoBox)
    {
        return infoBox.getLastFrame().stream()
                .filter(LineComponent.class::isInstance)
                .map(row -> ((LineComponent) row).getRight())
                .collect(Collectors.toList());
    }

    @Test
    void settingsFallBackToDefaultsUntilSet()
    {
        SquireWhispererConfig config = task(SquireWhispererConfig.class);
        assertEquals(30, config.drinkPrayerAt());
        assertEquals(50, config.eatAt());
        assertEquals(Bank.FEROX_ENCLAVE, config.bank());
        // No loadout is set, so selected has nothing to cast and returns null.
        assertNull(config.bankLoadout().selected(BankLoadout.class));

        configure("drinkPrayerAt", 45);
        configure("eatAt", 70);
        configure("bank", Bank.CASTLE_WARS);
        chooseLoadout(new int[]{KODAI_WAND}, new int[0]);
        assertEquals(45, config.drinkPrayerAt());
        assertEquals(70, config.eatAt());
        assertEquals(Bank.CASTLE_WARS, config.bank());
        // getIds()[0] is the first equipment id of the chosen loadout.
        assertEquals(KODAI_WAND, config.bankLoadout().selected(BankLoadout.class).getEquipmentSetup().getIds()[0]);
    }
}
