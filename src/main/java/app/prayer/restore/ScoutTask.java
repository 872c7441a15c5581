package app.prayer.restore;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Scouting the arena")
public class ScoutTask extends BaseWhispererTask
{
    @Inject
    private PrayerTracker tracker;

    @Override
    public boolean run()
    {
        // In the instance with the arena loaded, but not yet in it
        if (!client.isInInstancedRegion() || !tracker.isOutsideLoadedArena())
        {
            return false;
        }

        WorldPoint middle = regionTracker.toNearestWorldPoint(new RegionPoint(PrayerTracker.arenaRegionId, 32, 32, 0));
        if (middle == null)
        {
            return false;
        }

        Movement.walkTo(middle);
        return true;
    }
}
