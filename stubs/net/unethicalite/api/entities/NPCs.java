/* Stand-in for the game client's API (not the real client): the NPCs in the scene. */
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

/**
 * Filters the stub client's NPCs; getNearest picks least distance to the local player, or null.
 */
public class NPCs
{
	public static List<NPC> getAll(Predicate<NPC> filter)
	{
		return Static.getClient().getNpcs().stream().filter(filter).collect(Collectors.toList());
	}

	public static List<NPC> getAll(int... ids)
	{
		return getAll(npc -> Arrays.stream(ids).anyMatch(id -> id == npc.getId()));
	}

	public static NPC getNearest(Predicate<NPC> filter)
	{
		return getAll(filter).stream().min(Comparator.comparingInt(npc -> npc.distanceTo(Players.getLocal()))).orElse(null);
	}

	public static NPC getNearest(String... names)
	{
		return getNearest(npc -> Arrays.asList(names).contains(npc.getName()));
	}
}
