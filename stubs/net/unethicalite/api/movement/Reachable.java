/* Stand-in for the game client's API (not the real client): which tiles can be stood on: all but the blocked ones. */
package net.unethicalite.api.movement;

import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Reachable
{
	public static boolean isWalkable(WorldPoint point)
	{
		return !Static.getClient().getBlockedTiles().contains(point);
	}

	public static boolean isInteractable(Locatable locatable)
	{
		return isWalkable(locatable.getWorldLocation());
	}
}
