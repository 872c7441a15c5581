/* Stand-in for the game client's API (not the real client): item prices. */
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Prices
{
	public static int getItemPrice(int id)
	{
		return Static.getClient().getItemPrices().getOrDefault(id, 0);
	}
}
