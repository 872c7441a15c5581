/*
 * Tests that a local player exists and is not dead. It turns a failed test into an
 * IllegalStateException for callers that must not go on; the attack task throws this way when the
 * player is dead.
 */
package app.prayer.restore;

import net.runelite.api.Player;
import net.unethicalite.api.entities.Players;

public class SanityCheck
{
    public static boolean sane()
    {
        Player local = Players.getLocal();
        return local != null && !local.isDead();
    }

    public static void sanity(boolean sane)
    {
        if (!sane)
        {
            throw new IllegalStateException("The local player is missing or dead");
        }
    }
}
