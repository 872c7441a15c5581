/* Stand-in for the game client's API (not the real client): a player or an NPC. */
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
public abstract class Actor extends Interactable implements Locatable
{
	private WorldPoint worldLocation;
	private int size = 1;
	private int healthRatio;
	private boolean dead;
	private boolean moving;
	private String overheadText;
	private Actor interacting;

	protected Actor(int id, String name, WorldPoint worldLocation, String... actions)
	{
		super(id, name, actions);
		this.worldLocation = worldLocation;
	}

	public WorldArea getWorldArea()
	{
		return worldLocation.createWorldArea(size, size);
	}
}
