/* Stand-in for the game client's API (not the real client): the local player. */
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public class Player extends Actor
{
	public Player(String name, WorldPoint worldLocation)
	{
		super(-1, name, worldLocation);
	}

	public LocalPoint getLocalLocation()
	{
		return new LocalPoint(getWorldLocation().getX(), getWorldLocation().getY());
	}
}
