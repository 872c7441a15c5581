package app.prayer.restore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.whisperer.SceneTest;
import gg.normetro.whisperer.config.Bank;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class BankingTest extends SceneTest
{
    private static final int ROBE_TOP = 21021;
    private static final int SUPER_RESTORE = 3024;

    @Test
    void walksToTheBankSetsUpTheLoadoutsGearAndSwitchesBankingOff() throws Exception
    {
        chooseLoadout(new int[]{ROBE_TOP}, new int[]{SUPER_RESTORE});
        task(ToggleState.class).setEnabled(true);
        player.setWorldLocation(new WorldPoint(3150, 3660, 0));
        pass();
        assertEquals(Bank.FEROX_ENCLAVE.getLocation(), client.getWalkedTo());

        player.setWorldLocation(Bank.FEROX_ENCLAVE.getLocation());
        Item robeTop = new Item(ROBE_TOP, "Ancestral robe top", "Drop", decoded(BankLoadoutChecker.class, "firstAction"));
        client.getInventory().add(robeTop);
        pass();
        assertEquals("Setting up gear", plugin.getManager().getCurrentTask());
        assertEquals(1, robeTop.getInteractions());
        assertEquals(decoded(BankLoadoutChecker.class, "firstAction"), robeTop.getLastAction());
        assertTrue(banking());

        client.getInventory().set(0, new Item(SUPER_RESTORE, "Super restore(4)"));
        client.getEquipment().put(EquipmentInventorySlot.BODY, robeTop);
        pass();
        assertFalse(banking());
    }

    @Test
    void bankingSwitchesOnOnlyInsideTheBankAreaWithinElevenTilesOfItsSpot()
    {
        configure("bank", Bank.GRAND_EXCHANGE);
        WorldPoint spot = Bank.GRAND_EXCHANGE.getLocation();
        // No loadout chosen: banking doesn't switch on, and switches off if it was on
        player.setWorldLocation(spot);
        assertFalse(task(SetupTask.class).run());
        assertFalse(banking());
        task(ToggleState.class).setEnabled(true);
        assertTrue(task(SetupTask.class).run());
        assertFalse(banking());

        chooseLoadout(new int[]{ROBE_TOP}, new int[0]);
        player.setWorldLocation(spot.dy(12));
        task(SetupTask.class).run();
        assertFalse(banking());
        player.setWorldLocation(spot.dx(-10));
        task(SetupTask.class).run();
        assertFalse(banking());
        player.setWorldLocation(spot.dy(11));
        task(SetupTask.class).run();
        assertTrue(banking());
    }

    @Test
    void leavesToHealWhenSuppliesAreGoneAndCountsEachTrip() throws Exception
    {
        fight(12204);
        chooseLoadout(new int[]{KODAI_WAND}, new int[]{SUPER_RESTORE});
        client.getBoostedLevels().put(Skill.HITPOINTS, 51);
        pass();
        assertFalse(banking());

        client.getBoostedLevels().put(Skill.HITPOINTS, 50);
        pass();
        pass();
        assertTrue(banking());
        assertEquals(1, task(StatsSource.class).getCount());

        task(ToggleState.class).setEnabled(false);
        client.getBoostedLevels().put(Skill.HITPOINTS, 99);
        pass();
        client.getBoostedLevels().put(Skill.HITPOINTS, 50);
        pass();
        assertEquals(2, task(StatsSource.class).getCount());

        client.getInventory().add(new Item(SUPER_RESTORE, "Super restore(4)"));
        task(ToggleState.class).setEnabled(false);
        pass();
        assertFalse(banking());
    }

    @Test
    void scoutsToTheMiddleOfTheArenaFromTheInstancesEntrance()
    {
        client.setMapRegions(new int[]{10594, 10595});
        player.setWorldLocation(new WorldPoint(2656, 6300, 0));
        assertFalse(task(ScoutTask.class).run());

        client.setInInstancedRegion(true);
        assertTrue(task(ScoutTask.class).run());
        assertEquals(ARENA, client.getWalkedTo());

        client.setWalkedTo(null);
        player.setWorldLocation(ARENA.dx(5));
        assertFalse(task(ScoutTask.class).run());
        assertNull(client.getWalkedTo());
    }
}
