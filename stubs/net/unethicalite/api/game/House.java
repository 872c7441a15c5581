/* Stand-in for the game client's API (not the real client): the player's house. */
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class House
{
	public static boolean isInside()
	{
		return Static.getClient().isInsideHouse();
	}
}
