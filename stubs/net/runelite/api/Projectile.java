/* Stand-in for the game client's API (not the real client): a projectile in flight. */
package net.runelite.api;

import lombok.Value;

import net.runelite.api.coords.WorldPoint;

@Value
public class Projectile implements Locatable
{
	int id;
	WorldPoint worldLocation;
	int remainingCycles;
	Actor interacting;
}
