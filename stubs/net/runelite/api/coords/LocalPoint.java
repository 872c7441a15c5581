/* Stand-in for the game client's API (not the real client): a point in the loaded scene; with instances mapped one to one it holds the template tile. */
package net.runelite.api.coords;

import lombok.Value;

@Value
public class LocalPoint
{
	int x;
	int y;
}
