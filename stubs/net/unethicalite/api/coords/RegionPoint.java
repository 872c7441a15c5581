/* Stand-in for the game client's API (not the real client): a tile given inside a map region. */
package net.unethicalite.api.coords;

import lombok.Value;

import net.runelite.api.coords.WorldPoint;

@Value
public class RegionPoint
{
	int regionId;
	int x;
	int y;
	int plane;

	public WorldPoint toWorld()
	{
		return WorldPoint.fromRegion(regionId, x, y, plane);
	}
}
