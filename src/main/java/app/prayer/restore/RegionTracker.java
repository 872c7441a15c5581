/*
 * Answers region questions for the local player and maps region points into instances. The current
 * region id resolves instanced positions back to their template region. Map-region membership is a
 * scan of the client's loaded regions. A region point is placed at the instance copy on the
 * player's plane that is nearest the player.
 */
package app.prayer.restore;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class RegionTracker {
    @Inject
    private Client client;

    public int getCurrentRegionId() {
        WorldPoint worldPoint = client.getLocalPlayer().getWorldLocation();
        LocalPoint localPoint = client.getLocalPlayer().getLocalLocation();

        // Inside an instance the raw world location holds instance coordinates, so the local point
        // is mapped back through the instance template to get a stable region id.
        return client.isInInstancedRegion() ? WorldPoint.fromLocalInstance(client, localPoint).getRegionID() : worldPoint.getRegionID();
    }

    public boolean isInRegion(int region) {
        return getCurrentRegionId() == region;
    }

    public boolean hasMapRegion(int region) {
        int[] mapRegions = client.getMapRegions();
        // Linear scan that returns on the first match, so a repeated region id makes no
        // difference.
        for (int mapRegion : mapRegions) {
            if (mapRegion == region) {
                return true;
            }
        }
        return false;
    }

    public WorldPoint toNearestWorldPoint(RegionPoint regionPoint) {
        // Uses the static client rather than the injected field.
        Client client = Static.getClient();

        // One template point can map to several instance copies. Only those on the player's
        // current plane are kept, the closest to the player wins, and null is returned when no
        // copy lies on that plane.
        return WorldPoint.toLocalInstance(client, regionPoint.toWorld()).stream()
                .filter(worldPoint -> worldPoint.getPlane() == client.getPlane())
                .min(Comparator.comparingInt(candidate -> candidate.distanceTo(Players.getLocal())))
                .orElse(null);
    }
}
