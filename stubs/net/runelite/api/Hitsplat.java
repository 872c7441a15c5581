/* Stand-in for the game client's API (not the real client): a hit landed on an actor. */
package net.runelite.api;

import lombok.Value;

@Value
public class Hitsplat
{
	int amount;
}
