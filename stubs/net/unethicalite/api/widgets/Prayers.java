/* Stand-in for the game client's API (not the real client): prayer points (the boosted prayer level) and the prayers switched on. */
package net.unethicalite.api.widgets;

import java.util.List;

import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.client.Static;

public class Prayers
{
	public static int getPoints()
	{
		return Skills.getBoostedLevel(Skill.PRAYER);
	}

	// Switches exactly these prayers on; nothing can be prayed without points
	public static boolean flick(List<Prayer> prayers)
	{
		if (getPoints() <= 0)
		{
			return false;
		}
		disableAll();
		Static.getClient().getActivePrayers().addAll(prayers);
		return true;
	}

	public static void disableAll()
	{
		Static.getClient().getActivePrayers().clear();
	}
}
