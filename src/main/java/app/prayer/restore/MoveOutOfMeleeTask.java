package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Comparator;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Moving out of melee range", blocking = true, priority = 50, register = true)
public class MoveOutOfMeleeTask extends BaseTask
{
	private static final int reach = 2;
	private static String[] messages;
	private int waitTicks;

	static
	{
		messages = new String[1];
		messages[0] = decodeXor("", "");
	}

	@Subscribe
	public void onChatMessage(ChatMessage event)
	{
		if (isNonZero(event.getMessage().contains(messages[0]) ? 1 : 0))
		{
			// Skip moving for a few ticks after this message
			waitTicks = 5;
		}
	}

	private static String decodeXor(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = 0;

		while (isLess(i, length))
		{
			char c = chars[i];
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			i++;
		}

		return String.valueOf(builder);
	}

	@Override
	public boolean performTask()
	{
		if (isNonZero(context.isOutsideLoadedArena() ? 1 : 0))
		{
			return false;
		}

		if (isPositive(waitTicks))
		{
			waitTicks -= 1;

			return false;
		}

		var nearestTarget = context.getNearestTarget();
		var area = nearestTarget.getWorldArea();

		// This NPC id gets a wider margin around its area
		var margin = equalsValue(nearestTarget.getId(), WHISPERER_ATTACKING) ? 6 : 2;
		var tooClose = (isZero(area.offset(margin).isInMeleeDistance(Players.getLocal().getWorldArea()) ? 1 : 0) && !isNonZero(area.offset(margin).contains(Players.getLocal().getWorldLocation()) ? 1 : 0)) ? 0 : 1;

		if (isZero(tooClose))
		{
			return false;
		}

		// Find the walkable point outside melee range farthest from the target area
		var destination = Players.getLocal()
				.getWorldLocation()
				.createWorldArea(reach)
				.toWorldPointList()
				.stream()
				.filter(pos -> isZero(area.offset(margin).isInMeleeDistance(pos) ? 1 : 0))
				.filter(Reachable::isWalkable)
				.max(Comparator.comparingInt(pos -> pos.distanceTo2D(area.offset(margin).getCenter())))
				.orElse(null);

		if (isNull(destination))
		{
			return false;
		}
		else
		{
			Movement.setDestination(destination);

			return true;
		}
	}

	private static boolean isZero(int a)
	{
		return a == 0;
	}

	private static boolean equalsValue(int a, int b)
	{
		return a == b;
	}

	private static boolean isNull(Object a)
	{
		return a == null;
	}

	private static boolean isPositive(int a)
	{
		return a > 0;
	}

	private static boolean isNonZero(int a)
	{
		return a != 0;
	}

	private static boolean isLess(int a, int b)
	{
		return a < b;
	}

}
