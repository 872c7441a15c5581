package app.prayer.restore;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.whisperer.SceneTest;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Hitsplat;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.HitsplatApplied;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.game.ItemVariationMapping;
import net.unethicalite.api.coords.RegionPoint;

import org.junit.jupiter.api.Test;

class TrackersTest extends SceneTest
{
    private static final WorldPoint ENTRANCE = new WorldPoint(2656, 6300, 0);

    @Test
    void projectilePrayerFollowsTheNearestBossProjectileWithMoreThan25CyclesLeft()
    {
        PrayerTracker tracker = task(PrayerTracker.class);
        client.getProjectiles().add(new Projectile(2445, ARENA.dx(1), 25, player));
        client.getProjectiles().add(new Projectile(99, ARENA.dx(1), 40, player));
        assertEquals(Prayer.PROTECT_FROM_MELEE, tracker.getNearestProjectilePrayer());

        client.getProjectiles().add(new Projectile(2444, ARENA.dx(3), 26, player));
        assertEquals(Prayer.PROTECT_FROM_MISSILES, tracker.getNearestProjectilePrayer());
        client.getProjectiles().add(new Projectile(2445, ARENA.dx(2), 26, player));
        assertEquals(Prayer.PROTECT_FROM_MAGIC, tracker.getNearestProjectilePrayer());
    }

    @Test
    void arenaChecksAndTheHitsplatThatDropsAQueuedPrayer() throws Exception
    {
        PrayerTracker tracker = task(PrayerTracker.class);
        NPC boss = fight(12204);
        assertFalse(tracker.isOutsideLoadedArena());
        assertFalse(tracker.isArenaClear());
        client.getNpcs().clear();
        assertTrue(tracker.isArenaClear());

        client.setMapRegions(new int[]{10594, 10595});
        player.setWorldLocation(ENTRANCE);
        assertTrue(tracker.isOutsideLoadedArena());
        assertFalse(tracker.isArenaClear());
        client.setMapRegions(new int[]{10594});
        assertFalse(tracker.isOutsideLoadedArena());

        EventBus bus = task(EventBus.class);
        bus.post(new ProjectileSpawned(new Projectile(2445, ARENA, 30, player)));
        bus.post(new ProjectileSpawned(new Projectile(2444, ARENA, 30, player)));
        bus.post(new HitsplatApplied(player, new Hitsplat(3)));
        bus.post(new HitsplatApplied(boss, new Hitsplat(0)));
        assertEquals(2, queuedPrayers());
        bus.post(new HitsplatApplied(player, new Hitsplat(0)));
        assertEquals(1, queuedPrayers());
    }

    @Test
    void regionIdsLoadedRegionsAndTheNearestInstancePoint()
    {
        RegionTracker regions = task(RegionTracker.class);
        assertEquals(10595, regions.getCurrentRegionId());
        client.setInInstancedRegion(true);
        player.setWorldLocation(new WorldPoint(2623, 6368, 0));
        assertEquals(10339, regions.getCurrentRegionId());
        assertFalse(regions.isInRegion(10595));

        client.setMapRegions(new int[]{10339, 10595});
        assertTrue(regions.hasMapRegion(10595));
        assertFalse(regions.hasMapRegion(10594));
        assertEquals(ARENA, regions.toNearestWorldPoint(new RegionPoint(10595, 32, 32, 0)));
        client.setPlane(1);
        assertNull(regions.toNearestWorldPoint(new RegionPoint(10595, 32, 32, 0)));
    }

    @Test
    void loadoutIdsWornCheckAndEquippingAtMostSevenVariantsFromTheInventory() throws Exception
    {
        BankLoadoutChecker checker = task(BankLoadoutChecker.class);
        assertEquals(0, checker.getLoadoutIds().length);
        int[] ids = {100, 101, 102, 103, 104, 105, 106, 107};
        chooseLoadout(ids, new int[0]);
        assertArrayEquals(ids, checker.getLoadoutIds());
        assertFalse(checker.inventoryHasVariants(ids));

        String wear = decoded(BankLoadoutChecker.class, "secondAction");
        ItemVariationMapping.map(100, 1100);
        List<Item> carried = new ArrayList<>(List.of(new Item(1100, "Gear (charged)", "Drop", wear)));
        for (int id = 101; id <= 107; id++)
        {
            carried.add(new Item(id, "Gear", "Drop", wear));
        }
        client.getInventory().addAll(carried);
        assertTrue(checker.inventoryHasVariants(ids));
        for (int i = 0; i < 8; i++)
        {
            assertEquals(i < 7 ? wear : null, carried.get(i).getLastAction());
        }

        assertFalse(checker.isEquipped(ids));
        for (int i = 0; i < 8; i++)
        {
            client.getEquipment().put(EquipmentInventorySlot.values()[i], new Item(ids[i], "Gear"));
        }
        assertTrue(checker.isEquipped(ids));
    }
}
