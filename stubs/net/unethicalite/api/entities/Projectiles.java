/* Stand-in for the game client's API (not the real client): the projectiles in flight. */
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.function.Predicate;

import net.runelite.api.Projectile;
import net.unethicalite.client.Static;

public class Projectiles
{
	public static Projectile getNearest(Predicate<Projectile> filter)
	{
		return Static.getClient().getProjectiles().stream().filter(filter)
				.min(Comparator.comparingInt(projectile -> projectile.distanceTo(Players.getLocal()))).orElse(null);
	}
}
