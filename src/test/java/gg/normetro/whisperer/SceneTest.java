/*
 * Builds the shared scene for the plugin tests: each test gets a fresh Client with the local
 * player in the arena and 99 hitpoints and prayer, then the injector from WhispererExample.load
 * and a started plugin taken from it. Subclasses call fight to stage a boss in an instance, pass
 * to run one loop of tasks, configure or chooseLoadout to write settings, and queuedPrayers or
 * banking to read task state back through the same injector.
 */
package gg.normetro.whisperer;

import app.prayer.restore.PrayerTracker;
import app.prayer.restore.ToggleState;

import com.google.inject.Injector;

import gg.normetro.whisperer.example.WhispererExample;

import java.util.Collection;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadoutSelection;

import org.junit.jupiter.api.BeforeEach;

// The plugin loaded and started as the example loads it, on a fresh stand-in client
public abstract class SceneTest
{
    protected static final WorldPoint ARENA = new WorldPoint(2656, 6368, 0);
    protected static final int KODAI_WAND = 21006;

    protected final Client client = new Client();
    protected final Player player = new Player("Tester", ARENA);
    protected Injector injector;
    protected SquireWhisperer plugin;

    @BeforeEach
    void loadPlugin()
    {
        client.setLocalPlayer(player);
        // The levels map starts empty, so a skill without an entry gives null rather than a level.
        client.getLevels().put(Skill.HITPOINTS, 99);
        client.getLevels().put(Skill.PRAYER, 99);
        injector = WhispererExample.load(client);
        plugin = injector.getInstance(SquireWhisperer.class);
        plugin.startUp();
    }

    // In the arena of the instance, wielding a wand, with the boss 8 tiles away
    protected NPC fight(int bossId) throws ReflectiveOperationException
    {
        client.setInInstancedRegion(true);
        client.setMapRegions(new int[]{10595});
        client.getEquipment().put(EquipmentInventorySlot.WEAPON, new Item(KODAI_WAND, "Kodai wand"));
        // The boss takes the name held in PrayerTracker's private targetName field and stands at
        // ARENA moved 8 west and 8 north, (2648, 6376, 0), which is 8 tiles away by the larger
        // axis difference.
        NPC boss = new NPC(bossId, decoded(PrayerTracker.class, "targetName"), ARENA.dx(-8).dy(8));
        client.getNpcs().add(boss);
        return boss;
    }

    protected static String decoded(Class<?> owner, String field) throws ReflectiveOperationException
    {
        return WhispererExample.decoded(owner, field);
    }

    protected <T> T task(Class<T> type)
    {
        return injector.getInstance(type);
    }

    protected void pass()
    {
        // Runs the tasks from the highest priority down, stopping at the first blocking task that
        // acts or at any task that throws.
        plugin.getManager().run();
    }

    protected void configure(String key, Object value)
    {
        injector.getInstance(ConfigManager.class).setConfiguration("squirewhisperer", key, value);
    }

    protected void chooseLoadout(int[] equipmentIds, int[] inventoryIds)
    {
        configure("bankLoadout", new BankLoadoutSelection(new BankLoadout(equipmentIds, inventoryIds)));
    }

    protected int queuedPrayers() throws ReflectiveOperationException
    {
        var field = PrayerTracker.class.getDeclaredField("prayerQueue");
        field.setAccessible(true);
        return ((Collection<?>) field.get(task(PrayerTracker.class))).size();
    }

    protected boolean banking()
    {
        return task(ToggleState.class).getEnabled();
    }
}
