/* Stand-in for the game client's API (not the real client): one step of a plugin's loop; run() answers whether it acted. */
package gg.normetro.client.plugins.fw;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public abstract class Task
{
	public abstract boolean run();

	// Waits the given number of game ticks
	protected void sleep(int ticks)
	{
		Client client = Static.getClient();
		client.setTickCount(client.getTickCount() + ticks);
	}
}
