/* Stand-in for the game client's API (not the real client): the objects in the scene. */
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

/**
 * Filters stub client objects by id; nearest is closest to the local player or null.
 */
public class TileObjects
{
	public static List<TileObject> getAll(Predicate<TileObject> filter)
	{
		return Static.getClient().getTileObjects().stream().filter(filter).collect(Collectors.toList());
	}

	public static List<TileObject> getAll(int... ids)
	{
		return getAll(object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()));
	}

	public static TileObject getNearest(int... ids)
	{
		return getAll(ids).stream().min(Comparator.comparingInt(object -> object.distanceTo(Players.getLocal()))).orElse(null);
	}
}
