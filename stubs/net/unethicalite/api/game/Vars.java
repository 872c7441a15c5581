/* Stand-in for the game client's API (not the real client): varbits. */
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Vars
{
	public static int getBit(int id)
	{
		return Static.getClient().getVarbits().getOrDefault(id, 0);
	}
}
