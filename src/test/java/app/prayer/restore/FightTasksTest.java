package app.prayer.restore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.whisperer.SceneTest;

import java.util.List;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GraphicsObject;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.NpcChanged;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.EventBus;
import net.unethicalite.api.magic.SpellBook;

import org.junit.jupiter.api.Test;

class FightTasksTest extends SceneTest
{
    private static final Item WHIP = new Item(4151, "Abyssal whip");

    private NPC spawn(int id, WorldPoint location, int healthRatio)
    {
        NPC npc = new NPC(id, "Spawn", location);
        npc.setHealthRatio(healthRatio);
        npc.setOverheadText("...");
        client.getNpcs().add(npc);
        return npc;
    }

    private TileObject orb(WorldPoint location)
    {
        TileObject orb = new TileObject(47573, "Green orb", location);
        client.getTileObjects().add(orb);
        return orb;
    }

    @Test
    void flicksTheProjectilesProtectionWithAuguryOnlyWhenUnlockedAndLevelled() throws Exception
    {
        fight(12204);
        client.getLevels().put(Skill.PRAYER, 77);
        assertTrue(task(PrayerFlickTask.class).run());
        assertEquals(List.of(Prayer.PROTECT_FROM_MELEE, Prayer.MYSTIC_MIGHT), client.getActivePrayers());
        assertEquals(1, client.getTickCount());

        client.getVarbits().put(5452, 1);
        client.getProjectiles().add(new Projectile(2444, ARENA.dx(2), 30, player));
        task(PrayerFlickTask.class).run();
        assertEquals(List.of(Prayer.PROTECT_FROM_MISSILES, Prayer.AUGURY), client.getActivePrayers());

        client.getLevels().put(Skill.PRAYER, 76);
        task(PrayerFlickTask.class).run();
        assertEquals(Prayer.MYSTIC_MIGHT, client.getActivePrayers().get(1));

        client.getNpcs().clear();
        assertFalse(task(PrayerFlickTask.class).run());
        assertTrue(client.getActivePrayers().isEmpty());
    }

    @Test
    void castsOnceOnTheAttackingBossAndAgainAfterTheCooldownOfItsNextChange() throws Exception
    {
        NPC boss = fight(12205);
        client.getLevels().put(Skill.MAGIC, 94);
        pass();
        assertEquals(SpellBook.Ancient.ICE_BARRAGE, client.getCastSpell());
        assertSame(boss, client.getSpellTarget());

        client.getEquipment().put(EquipmentInventorySlot.WEAPON, WHIP);
        client.setCastSpell(null);
        pass();
        assertNull(client.getCastSpell());
        assertEquals(1, boss.getInteractions());

        task(EventBus.class).post(new NpcChanged(boss));
        for (int i = 0; i < 3; i++)
        {
            pass();
        }
        assertNull(client.getCastSpell());
        assertEquals(1, boss.getInteractions());
        pass();
        assertEquals(SpellBook.Ancient.ICE_BARRAGE, client.getCastSpell());
    }

    @Test
    void attacksWithBarrageOrBlitzByMagicLevelOnlyWithAnAncientStaff() throws Exception
    {
        NPC boss = fight(12204);
        client.getLevels().put(Skill.MAGIC, 93);
        assertTrue(task(WhispererAttackTask.class).run());
        assertEquals(SpellBook.Ancient.ICE_BLITZ, client.getCastSpell());
        client.getLevels().put(Skill.MAGIC, 94);
        task(WhispererAttackTask.class).run();
        assertEquals(SpellBook.Ancient.ICE_BARRAGE, client.getCastSpell());

        client.getEquipment().put(EquipmentInventorySlot.WEAPON, WHIP);
        task(WhispererAttackTask.class).run();
        assertEquals(1, boss.getInteractions());

        player.setInteracting(boss);
        assertFalse(task(WhispererAttackTask.class).run());
        player.setInteracting(null);
        player.setDead(true);
        assertThrows(IllegalStateException.class, () -> task(WhispererAttackTask.class).run());
    }

    @Test
    void movesOutOfMeleeWithAWiderMarginAroundTheAttackingBoss() throws Exception
    {
        NPC boss = fight(12204);
        boss.setWorldLocation(ARENA.dx(7));
        assertFalse(task(MoveOutOfMeleeTask.class).run());

        NPC attacking = new NPC(12205, boss.getName(), ARENA.dx(7));
        client.getNpcs().set(0, attacking);
        assertTrue(task(MoveOutOfMeleeTask.class).run());
        assertEquals(ARENA.getX() - 2, client.getDestination().getX());
        assertFalse(attacking.getWorldArea().offset(6).isInMeleeDistance(client.getDestination()));

        client.getBlockedTiles().addAll(ARENA.createWorldArea(2).toWorldPointList());
        assertFalse(task(MoveOutOfMeleeTask.class).run());
    }

    @Test
    void hidesBehindTheWeakestPillarOrTheNextWeakestRightAfterTheGraphic() throws Exception
    {
        fight(12204);
        spawn(12209, ARENA.dx(4), 50);
        NPC weakest = spawn(12209, ARENA.dx(-4), 20);
        NPC next = spawn(12209, ARENA.dy(-4), 30);
        client.setTickCount(100);
        pass();
        assertEquals(weakest.getWorldLocation().dy(2), client.getDestination());

        task(EventBus.class).post(new GraphicsObjectCreated(new GraphicsObject(2451)));
        pass();
        assertEquals(next.getWorldLocation().dy(2), client.getDestination());
        pass();
        assertEquals(weakest.getWorldLocation().dy(2), client.getDestination());
    }

    @Test
    void entersTheRealmWithItsItemUnlessAlreadyInside() throws Exception
    {
        fight(12204);
        Item item = new Item(28356, "Realm item");
        client.getInventory().add(item);
        assertTrue(task(RealmEntryTask.class).run());
        assertEquals(1, item.getInteractions());

        orb(ARENA.dx(3));
        assertFalse(task(RealmEntryTask.class).run());
        assertEquals(1, item.getInteractions());
    }

    @Test
    void walksOnTheReachableGreenOrbFarthestFromTheHazard() throws Exception
    {
        fight(12204);
        spawn(12208, ARENA.dx(-6), 100);
        TileObject near = orb(ARENA.dx(-1));
        TileObject far = orb(ARENA.dx(2));
        client.getBlockedTiles().add(orb(ARENA.dx(2).dy(1)).getWorldLocation());
        assertTrue(task(OrbWalkTask.class).run());
        assertEquals(far.getWorldLocation(), client.getDestination());

        player.setMoving(true);
        task(OrbWalkTask.class).run();
        assertEquals(near.getWorldLocation(), client.getDestination());

        client.getTileObjects().clear();
        orb(ARENA.dx(5));
        task(OrbWalkTask.class).run();
        assertEquals(ARENA.dx(2), client.getDestination());
    }

    @Test
    void killsTheNorthernmostUnattackedGhostWithBarrageBlitzOrAPlainAttack() throws Exception
    {
        fight(12204);
        NPC south = spawn(12212, ARENA.dy(1), 100);
        NPC north = spawn(12212, ARENA.dy(3), 100);
        client.getLevels().put(Skill.MAGIC, 94);
        pass();
        assertEquals(SpellBook.Ancient.ICE_BARRAGE, client.getCastSpell());
        assertSame(north, client.getSpellTarget());

        task(EventBus.class).post(new ProjectileSpawned(new Projectile(1, ARENA, 10, north)));
        client.getLevels().put(Skill.MAGIC, 93);
        pass();
        assertEquals(SpellBook.Ancient.ICE_BLITZ, client.getCastSpell());
        assertSame(south, client.getSpellTarget());

        client.getEquipment().put(EquipmentInventorySlot.WEAPON, WHIP);
        pass();
        assertEquals(1, south.getInteractions());

        // With no weapon worn, the ghost a projectile hits is marked and the next one attacked
        client.getEquipment().remove(EquipmentInventorySlot.WEAPON);
        NPC west = spawn(12212, ARENA.dx(-2), 100);
        GhostKillTask ghosts = task(GhostKillTask.class);
        ghosts.onProjectileSpawned(new ProjectileSpawned(new Projectile(1, ARENA, 10, west)));
        assertTrue(ghosts.run());
        assertEquals(2, south.getInteractions());
        assertEquals(0, west.getInteractions());
    }

    @Test
    void usesTheImbuedHeartOnlyOffCooldown() throws Exception
    {
        fight(12204);
        Item heart = new Item(27641, "Saturated heart");
        client.getInventory().add(heart);
        client.getVarbits().put(5361, 3);
        assertFalse(task(ImbuedHeartTask.class).run());
        client.getVarbits().put(5361, 0);
        assertTrue(task(ImbuedHeartTask.class).run());
        assertEquals(1, heart.getInteractions());
    }

    @Test
    void restoresDrainedStatsAtFullHealthUntilRestoredAndBrewsBelowTheEatThreshold() throws Exception
    {
        fight(12204);
        Item restore = new Item(3024, "Super restore(4)");
        client.getInventory().add(restore);
        DrinkBrewTask brews = task(DrinkBrewTask.class);
        client.getLevels().put(Skill.STRENGTH, 99);
        client.getBoostedLevels().put(Skill.STRENGTH, 90);
        assertTrue(brews.run());
        assertEquals(1, restore.getInteractions());

        client.getBoostedLevels().put(Skill.STRENGTH, 99);
        assertFalse(brews.run());

        // Below the threshold it looks for a brew, whose name is a hidden value: the job stops there
        client.getBoostedLevels().put(Skill.HITPOINTS, 49);
        assertThrows(NullPointerException.class, brews::run);
    }

    @Test
    void drinksAStaminaPotionBelowThirtyRunEnergyUnlessBoosted()
    {
        Item stamina = new Item(12625, "Stamina potion(4)");
        client.getInventory().add(stamina);
        client.setRunEnergy(30);
        assertFalse(task(StaminaPotionTask.class).run());
        client.setRunEnergy(29);
        client.setStaminaBoosted(true);
        assertFalse(task(StaminaPotionTask.class).run());
        client.setStaminaBoosted(false);
        assertTrue(task(StaminaPotionTask.class).run());
        assertEquals(1, stamina.getInteractions());
        assertEquals(3, client.getTickCount());
    }

    @Test
    void looksForLootOnlyOnceTheBossIsGoneAndSkipsWhatCannotBeReached() throws Exception
    {
        NPC boss = fight(12204);
        TileItem drop = new TileItem(1, "Untradable drop", 1, false, ARENA.dx(1));
        client.getTileItems().add(drop);
        assertFalse(task(LootTask.class).run());

        client.getNpcs().remove(boss);
        client.getBlockedTiles().add(drop.getWorldLocation());
        assertFalse(task(LootTask.class).run());

        // A reachable drop goes on to a check of its name against a hidden value: the job stops there
        client.getBlockedTiles().clear();
        assertThrows(NullPointerException.class, () -> task(LootTask.class).run());
    }
}
