package app.prayer.restore;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.TileObjects;

public class ActivityState
{
    private static final int greenOrbObjectId = 47573;

    // The realm's green orbs are only around the player inside it
    public static boolean isInRealm()
    {
        return !TileObjects.getAll(greenOrbObjectId).isEmpty();
    }

    public static NPC getHazard()
    {
        return NPCs.getNearest(npc -> npc.getId() == PrayerTracker.hazardNpcId);
    }
}
