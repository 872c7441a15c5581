/* Stand-in for the game client's API (not the real client): an event posted on the event bus. */
package net.runelite.api.events;

import lombok.Value;

import net.runelite.api.Actor;
import net.runelite.api.Hitsplat;

@Value
public class HitsplatApplied
{
	Actor actor;
	Hitsplat hitsplat;
}
