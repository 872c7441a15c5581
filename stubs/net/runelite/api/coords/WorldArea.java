/* Stand-in for the game client's API (not the real client): a rectangle of tiles, from its south-west corner. */
package net.runelite.api.coords;

import java.util.ArrayList;
import java.util.List;

import lombok.Value;

@Value
public class WorldArea
{
	int x;
	int y;
	int width;
	int height;
	int plane;

	public boolean contains(WorldPoint point)
	{
		return point.getPlane() == plane && point.getX() >= x && point.getX() < x + width
				&& point.getY() >= y && point.getY() < y + height;
	}

	public WorldArea offset(int distance)
	{
		return new WorldArea(x - distance, y - distance, width + 2 * distance, height + 2 * distance, plane);
	}

	// Touching on a side, not a corner, without overlapping
	public boolean isInMeleeDistance(WorldArea other)
	{
		// A null area throws here, where RuneLite's version returns false.
		if (other.plane != plane)
		{
			return false;
		}
		boolean xOverlap = other.x < x + width && x < other.x + other.width;
		boolean yOverlap = other.y < y + height && y < other.y + other.height;
		boolean xTouch = other.x + other.width == x || x + width == other.x;
		boolean yTouch = other.y + other.height == y || y + height == other.y;
		return (xOverlap && yTouch) || (yOverlap && xTouch);
	}

	public boolean isInMeleeDistance(WorldPoint point)
	{
		return isInMeleeDistance(point.createWorldArea(1, 1));
	}

	public WorldPoint getCenter()
	{
		return new WorldPoint(x + width / 2, y + height / 2, plane);
	}

	public List<WorldPoint> toWorldPointList()
	{
		List<WorldPoint> points = new ArrayList<>();
		for (int dx = 0; dx < width; dx++)
		{
			for (int dy = 0; dy < height; dy++)
			{
				points.add(new WorldPoint(x + dx, y + dy, plane));
			}
		}
		return points;
	}
}
