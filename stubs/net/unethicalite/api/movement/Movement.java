/* Stand-in for the game client's API (not the real client): running and walking; where the plugin was sent is recorded, nobody walks by themselves. */
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Movement
{
	public static boolean isRunEnabled()
	{
		return Static.getClient().isRunEnabled();
	}

	public static void toggleRun()
	{
		Client client = Static.getClient();
		client.setRunEnabled(!client.isRunEnabled());
	}

	public static boolean isStaminaBoosted()
	{
		return Static.getClient().isStaminaBoosted();
	}

	public static int getRunEnergy()
	{
		return Static.getClient().getRunEnergy();
	}

	public static void walkTo(WorldPoint destination)
	{
		Static.getClient().setWalkedTo(destination);
	}

	public static void setDestination(WorldPoint destination)
	{
		Static.getClient().setDestination(destination);
	}
}
