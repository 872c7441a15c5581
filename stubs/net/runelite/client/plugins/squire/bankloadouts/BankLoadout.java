/* Stand-in for the game client's API (not the real client): a saved bank loadout: the ids it wears and the ids it carries. */
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.stream.IntStream;

import lombok.Getter;

import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

public class BankLoadout
{
	@Getter
	private final BankLoadoutSetup equipmentSetup;
	private final BankLoadoutSetup inventorySetup;

	public BankLoadout(int[] equipmentIds, int[] inventoryIds)
	{
		this.equipmentSetup = new BankLoadoutSetup(equipmentIds);
		this.inventorySetup = new BankLoadoutSetup(inventoryIds);
	}

	// Some of its items are neither worn nor carried
	public boolean needsToBank()
	{
		return IntStream.concat(IntStream.of(equipmentSetup.getIds()), IntStream.of(inventorySetup.getIds()))
				.anyMatch(id -> !Equipment.contains(id) && Inventory.getFirst(id) == null);
	}
}
