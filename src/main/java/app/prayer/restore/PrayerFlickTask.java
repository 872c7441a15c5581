package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.ArrayList;

import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Handling prayers", priority = Integer.MAX_VALUE)
public class PrayerFlickTask extends BaseTask
{
	@Override
	public boolean performTask()
	{
		var prayers = new ArrayList<Prayer>();
		prayers.add(context.getNearestProjectilePrayer());
		prayers.add(selectPrayer());

		if (isNonZero(Prayers.flick(prayers) ? 1 : 0))
		{
			sleep(1);
		}

		return true;
	}

	@Override
	public boolean run()
	{
		var result = super.run() ? 1 : 0;

		if (isZero(result))
		{
			Prayers.disableAll();
		}

		return result != 0;
	}

	private Prayer selectPrayer()
	{
		// Augury needs its unlock varbit set and enough prayer level
		if (isPositive(Vars.getBit(5452)) && isAtLeast(Skills.getLevel(Skill.PRAYER), 77))
		{
			return Prayer.AUGURY;
		}

		return Prayer.MYSTIC_MIGHT;
	}

	private static boolean isZero(int a)
	{
		return a == 0;
	}

	private static boolean isPositive(int a)
	{
		return a > 0;
	}

	private static boolean isAtLeast(int a, int b)
	{
		return a >= b;
	}

	private static boolean isNonZero(int a)
	{
		return a != 0;
	}
}
