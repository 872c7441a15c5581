/* Stand-in for the game client's API (not the real client): skill levels; a boosted level not set is the real one. */
package net.unethicalite.api.game;

import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public class Skills
{
	public static int getLevel(Skill skill)
	{
		return Static.getClient().getLevels().getOrDefault(skill, 1);
	}

	public static int getBoostedLevel(Skill skill)
	{
		return Static.getClient().getBoostedLevels().getOrDefault(skill, getLevel(skill));
	}
}
