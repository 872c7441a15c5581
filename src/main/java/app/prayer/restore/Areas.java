/*
 * Checks whether the local player's current tile lies inside a given world area.
 */
package app.prayer.restore;

import net.runelite.api.coords.WorldArea;
import net.unethicalite.api.entities.Players;

public class Areas
{
    public static boolean isInside(WorldArea area)
    {
        return area.contains(Players.getLocal().getWorldLocation());
    }
}
