/* The host's part, played by a short program: sets a scene on the stand-in client (stubs/), loads the plugin as the
 * client loads one, runs its task loop for a few ticks, posts a chat message, renders the info box and stops it. */
package gg.normetro.whisperer.example;

import app.prayer.restore.BankLoadoutChecker;
import app.prayer.restore.PrayerTracker;
import app.prayer.restore.StatsSource;
import app.prayer.restore.ToggleState;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.whisperer.SquireWhisperer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadoutSelection;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

public class WhispererExample
{
	// Loads the plugin as the client does: an injector with the client, the plugin bound to its class and installed as a module
	public static Injector load(Client client)
	{
		Static.setClient(client);
		SquireWhisperer plugin = new SquireWhisperer();
		return Guice.createInjector(plugin, binder -> {
			binder.bind(Client.class).toInstance(client);
			binder.bind(SquireWhisperer.class).toInstance(plugin);
		});
	}

	// A value the plugin decodes at run time; it is used, never printed
	public static String decoded(Class<?> owner, String field) throws ReflectiveOperationException
	{
		var declared = owner.getDeclaredField(field);
		declared.setAccessible(true);
		return (String) declared.get(null);
	}

	public static void main(String[] args) throws Exception
	{
		Client client = new Client();
		Player player = new Player("Example", new WorldPoint(2656, 6300, 0));
		client.setLocalPlayer(player);
		client.getLevels().put(Skill.HITPOINTS, 99);
		client.getLevels().put(Skill.PRAYER, 77);
		client.getLevels().put(Skill.MAGIC, 94);
		client.getEquipment().put(EquipmentInventorySlot.WEAPON, new Item(21006, "Kodai wand"));
		Item robeTop = new Item(21021, "Ancestral robe top", decoded(BankLoadoutChecker.class, "firstAction"));
		NPC boss = new NPC(12205, decoded(PrayerTracker.class, "targetName"), new WorldPoint(2650, 6380, 0));
		boss.setSize(3);

		Injector injector = load(client);
		SquireWhisperer plugin = injector.getInstance(SquireWhisperer.class);
		injector.getInstance(ConfigManager.class).setConfiguration("squirewhisperer", "bankLoadout",
				new BankLoadoutSelection(new BankLoadout(new int[]{21006, 21021}, new int[]{3024})));
		plugin.startUp();
		System.out.println("Plugin started");

		tick(1, plugin, injector, c -> {
			// In the instance, at the entrance, the arena loaded but not entered
			c.setInInstancedRegion(true);
			c.setMapRegions(new int[]{10594, 10595});
		});
		tick(2, plugin, injector, c -> {
			// In the arena beside the boss, health low and no supplies left
			player.setWorldLocation(new WorldPoint(2656, 6368, 0));
			c.getNpcs().add(boss);
			c.getBoostedLevels().put(Skill.HITPOINTS, 30);
		});
		tick(3, plugin, injector, c -> {
			// Teleported out, away from the bank
			c.setInInstancedRegion(false);
			c.getNpcs().clear();
			player.setWorldLocation(new WorldPoint(3150, 3640, 0));
		});
		tick(4, plugin, injector, c -> {
			// At the bank, the loadout withdrawn
			player.setWorldLocation(new WorldPoint(3130, 3631, 0));
			c.getInventory().add(robeTop);
			c.getInventory().add(new Item(3024, "Super restore(4)"));
		});
		tick(5, plugin, injector, c -> {
			// The game wore what the plugin equipped
			c.getInventory().remove(robeTop);
			c.getEquipment().put(EquipmentInventorySlot.BODY, robeTop);
			c.getBoostedLevels().put(Skill.HITPOINTS, 99);
		});

		injector.getInstance(EventBus.class).post(new ChatMessage("A message in chat"));
		System.out.println("Posted a chat message; whispers counted: " + plugin.getWhisperCount());

		var infoBox = injector.getInstance(OverlayManager.class).getOverlays().get(0);
		BufferedImage image = new BufferedImage(260, 200, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		var size = infoBox.render(graphics);
		graphics.dispose();
		File picture = new File("target/whisperer-infobox.png");
		picture.getParentFile().mkdirs();
		ImageIO.write(image.getSubimage(0, 0, size.width, size.height), "png", picture);
		System.out.println("Rendered the info box (" + size.width + "x" + size.height + ") into " + picture);

		plugin.forceStop();
		System.out.println("Plugin stopped; overlays left: " + injector.getInstance(OverlayManager.class).getOverlays().size());
	}

	private static void tick(int tick, SquireWhisperer plugin, Injector injector, Consumer<Client> scene)
	{
		Client client = Static.getClient();
		scene.accept(client);
		client.setWalkedTo(null);
		client.setDestination(null);
		client.setCastSpell(null);
		plugin.getManager().run();
		client.setTickCount(client.getTickCount() + 1);
		System.out.println("tick " + tick + " | current task: " + plugin.getManager().getCurrentTask()
				+ " | banking: " + injector.getInstance(ToggleState.class).getEnabled()
				+ " | trips: " + injector.getInstance(StatsSource.class).getCount()
				+ " | walked to: " + client.getWalkedTo() + " | destination: " + client.getDestination()
				+ " | spell: " + client.getCastSpell() + " | prayers: " + client.getActivePrayers()
				+ " | items used: " + client.getInventory().stream().filter(item -> item.getInteractions() > 0)
						.map(Item::getName).collect(Collectors.toList()));
	}
}
