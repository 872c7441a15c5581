/* Stand-in for the game client's API (not the real client): the items worn, by slot. */
package net.unethicalite.api.items;

import java.util.Arrays;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Equipment
{
	public static Item fromSlot(EquipmentInventorySlot slot)
	{
		return Static.getClient().getEquipment().get(slot);
	}

	public static boolean contains(int... ids)
	{
		return Static.getClient().getEquipment().values().stream().anyMatch(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}

	public static boolean containsAllOf(int... ids)
	{
		return Arrays.stream(ids).allMatch(Equipment::contains);
	}
}
