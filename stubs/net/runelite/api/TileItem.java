/* Stand-in for the game client's API (not the real client): an item lying on the ground. */
package net.runelite.api;

import lombok.Getter;

import net.runelite.api.coords.WorldPoint;

@Getter
public class TileItem extends Interactable implements Locatable
{
	private final int quantity;
	private final boolean tradable;
	private final WorldPoint worldLocation;

	public TileItem(int id, String name, int quantity, boolean tradable, WorldPoint worldLocation)
	{
		super(id, name);
		this.quantity = quantity;
		this.tradable = tradable;
		this.worldLocation = worldLocation;
	}
}
