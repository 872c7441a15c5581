/* Stand-in for the game client's API (not the real client): the items carried, 28 slots. */
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

/**
 * Searches the stub client's item list in order; free slots are 28 minus the items held.
 */
public class Inventory
{
	public static List<Item> getAll(Predicate<Item> filter)
	{
		return Static.getClient().getInventory().stream().filter(filter).collect(Collectors.toList());
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return Static.getClient().getInventory().stream().filter(filter).findFirst().orElse(null);
	}

	public static Item getFirst(int... ids)
	{
		return getFirst(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}

	public static Item getFirst(String... names)
	{
		return getFirst(item -> Arrays.asList(names).contains(item.getName()));
	}

	public static int getFreeSlots()
	{
		return 28 - Static.getClient().getInventory().size();
	}
}
