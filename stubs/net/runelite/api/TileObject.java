/* Stand-in for the game client's API (not the real client): an object on a tile. */
package net.runelite.api;

import lombok.Getter;

import net.runelite.api.coords.WorldPoint;

@Getter
public class TileObject extends Interactable implements Locatable
{
	private final WorldPoint worldLocation;

	public TileObject(int id, String name, WorldPoint worldLocation)
	{
		super(id, name);
		this.worldLocation = worldLocation;
	}
}
