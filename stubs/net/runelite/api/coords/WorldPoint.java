/* Stand-in for the game client's API (not the real client): a tile in the world, with real tile arithmetic. Instances map one to one: an instance point is its template point. */
package net.runelite.api.coords;

import java.util.Collection;
import java.util.List;

import lombok.Value;

import net.runelite.api.Client;
import net.runelite.api.Locatable;

@Value
public class WorldPoint implements Locatable
{
	int x;
	int y;
	int plane;

	public static WorldPoint fromRegion(int regionId, int regionX, int regionY, int plane)
	{
		return new WorldPoint(((regionId >> 8) << 6) + regionX, ((regionId & 0xFF) << 6) + regionY, plane);
	}

	public static WorldPoint fromLocalInstance(Client client, LocalPoint localPoint)
	{
		return new WorldPoint(localPoint.getX(), localPoint.getY(), client.getPlane());
	}

	public static Collection<WorldPoint> toLocalInstance(Client client, WorldPoint worldPoint)
	{
		return List.of(worldPoint);
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return this;
	}

	public int getRegionID()
	{
		return ((x >> 6) << 8) | (y >> 6);
	}

	public WorldPoint dx(int dx)
	{
		return new WorldPoint(x + dx, y, plane);
	}

	public WorldPoint dy(int dy)
	{
		return new WorldPoint(x, y + dy, plane);
	}

	public int distanceTo(WorldPoint other)
	{
		return plane != other.plane ? Integer.MAX_VALUE : distanceTo2D(other);
	}

	public int distanceTo2D(WorldPoint other)
	{
		return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
	}

	public double distanceTo2DHypotenuse(WorldPoint other)
	{
		return Math.hypot(x - other.x, y - other.y);
	}

	public WorldArea createWorldArea(int width, int height)
	{
		return new WorldArea(x, y, width, height, plane);
	}

	// The square of tiles within the given reach of this one
	public WorldArea createWorldArea(int reach)
	{
		return dx(-reach).dy(-reach).createWorldArea(2 * reach + 1, 2 * reach + 1);
	}
}
