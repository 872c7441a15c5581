package app.prayer.restore;

import com.google.inject.Inject;

import net.unethicalite.api.game.House;
import net.unethicalite.api.movement.Movement;

public abstract class BaseTask extends BaseWhispererTask
{
	protected static final int minDistance = 12212;
	protected static final int WHISPERER_ATTACKING = 12205;

	@Inject
	protected PrayerTracker context;

	public abstract boolean performTask();

	public boolean run()
	{
		// Only act inside an instance and outside the house
		if (isNonZero(client.isInInstancedRegion() ? 1 : 0) && !isNonZero(House.isInside() ? 1 : 0))
		{
			if (isNull(context.getNearestTarget()))
			{
				onIdle();

				return false;
			}

			if (isZero(Movement.isRunEnabled() ? 1 : 0))
			{
				Movement.toggleRun();
			}

			return performTask();
		}
		else
		{
			onIdle();

			return false;
		}
	}

	public void onIdle()
	{
	}

	private static boolean isZero(int a)
	{
		return a == 0;
	}

	private static boolean isNull(Object a)
	{
		return a == null;
	}

	private static boolean isNonZero(int a)
	{
		return a != 0;
	}
}
