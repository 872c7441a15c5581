/* Stand-in for the game client's API (not the real client): a graphic shown on the ground. */
package net.runelite.api;

import lombok.Value;

@Value
public class GraphicsObject
{
	int id;
}
