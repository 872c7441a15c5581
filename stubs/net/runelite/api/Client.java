/* Stand-in for the game client's API (not the real client): the one game state the plugin reads and what the plugin did, readable back. */
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.magic.Spell;

@Getter
@Setter
public class Client
{
	/**
	 * Unlike RuneLite's Client, an interface over the live game, this stub is plain fields a test
	 * sets and reads back; nothing changes on its own.
	 */
	private Player localPlayer;
	private final List<NPC> npcs = new ArrayList<>();
	private final List<TileObject> tileObjects = new ArrayList<>();
	private final List<TileItem> tileItems = new ArrayList<>();
	private final List<Projectile> projectiles = new ArrayList<>();
	private final List<Item> inventory = new ArrayList<>();
	private final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
	private final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
	private final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
	private final Map<Integer, Integer> varbits = new HashMap<>();
	private final Map<Integer, Integer> itemPrices = new HashMap<>();
	private final Set<WorldPoint> blockedTiles = new HashSet<>();
	private final List<String> dialogOptions = new ArrayList<>();
	private int[] mapRegions = new int[0];
	private int tickCount;
	private int plane;
	private int runEnergy = 100;
	private boolean runEnabled;
	private boolean staminaBoosted;
	private boolean inInstancedRegion;
	private boolean insideHouse;

	// What the plugin did
	private WorldPoint walkedTo;
	private WorldPoint destination;
	private Spell castSpell;
	private Actor spellTarget;
	private final List<Prayer> activePrayers = new ArrayList<>();
	private String chosenOption;
}
