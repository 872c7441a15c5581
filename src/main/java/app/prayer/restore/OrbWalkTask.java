package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(
        name = "Walking on green orbs",
        priority = 50,
        blocking = true
)
public class OrbWalkTask extends BaseTask {
    private static final int greenOrbId;
    private static int[] intConstants;
    private static final int greenOrbObjectId;

    @Override
    public boolean performTask() {
        if (OrbWalkTask.isZero(ActivityState.isInRealm() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        Player player = Players.getLocal();
        List<WorldPoint> walkableTiles = player.getWorldLocation().dx(intConstants[1]).dy(intConstants[1]).createWorldArea(intConstants[2], intConstants[2]).toWorldPointList().stream().filter(Reachable::isWalkable).collect(Collectors.toList());
        int[] orbIds = new int[intConstants[3]];
        orbIds[intConstants[0]] = intConstants[4];
        // Prefer the reachable orb farthest from the hazard.
        Optional<TileObject> farthestOrb = TileObjects.getAll(orbIds).stream().filter(tileObject -> walkableTiles.contains(tileObject.getWorldLocation())).max(Comparator.comparingDouble(tileObject -> tileObject.getWorldLocation().distanceTo2DHypotenuse(ActivityState.getHazard().getWorldLocation())));
        int[] nearestOrbIds = new int[intConstants[3]];
        nearestOrbIds[intConstants[0]] = intConstants[4];
        TileObject orb = farthestOrb.orElse(TileObjects.getNearest(nearestOrbIds));
        if (OrbWalkTask.isNull(orb)) {
            return intConstants[0] != 0;
        }
        if (OrbWalkTask.isAtMost(orb.distanceTo(player), intConstants[5])) {
            WorldPoint destination = orb.getWorldLocation();
            if (OrbWalkTask.isNonZero(Players.getLocal().isMoving() ? 1 : 0)) {
                int[] otherOrbIds = new int[intConstants[3]];
                otherOrbIds[intConstants[0]] = intConstants[4];
                destination = TileObjects.getAll(otherOrbIds).stream().filter(tileObject -> walkableTiles.contains(tileObject.getWorldLocation())).filter(object -> OrbWalkTask.isNotSame(object, orb)).max(Comparator.comparingDouble(tileObject -> tileObject.getWorldLocation().distanceTo2DHypotenuse(ActivityState.getHazard().getWorldLocation()))).orElse(orb).getWorldLocation();
            }
            Movement.setDestination(destination);
            return intConstants[3] != 0;
        }
        // Step onto the free tile closest to the orb.
        WorldPoint freePoint = walkableTiles.stream().filter(worldPoint -> TileObjects.getAll(tileObject -> tileObject.getWorldLocation().equals(worldPoint)).isEmpty()).min(Comparator.comparingDouble(worldPoint -> worldPoint.distanceTo2DHypotenuse(orb.getWorldLocation()))).orElse(null);
        if (OrbWalkTask.isNull(freePoint)) {
            return intConstants[0] != 0;
        }
        Movement.setDestination(freePoint);
        return intConstants[3] != 0;
    }

    private static void initIntConstants() {
        intConstants = new int[6];
        OrbWalkTask.intConstants[0] = (0x24 ^ 0x62 ^ (0x5d ^ 0x15)) & (0x3f ^ 0x53 ^ (0xd0 ^ 0xb2) ^ -" ".length());
        OrbWalkTask.intConstants[1] = -"  ".length();
        OrbWalkTask.intConstants[2] = 0x2e ^ 0x2b;
        OrbWalkTask.intConstants[3] = " ".length();
        OrbWalkTask.intConstants[4] = ~0x622 & 0xbff7;
        OrbWalkTask.intConstants[5] = "  ".length();
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isAtMost(int n, int n2) {
        return n <= n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotSame(Object object, Object object2) {
        return object != object2;
    }

    static {
        OrbWalkTask.initIntConstants();
        greenOrbId = intConstants[4];
        greenOrbObjectId = intConstants[4];
    }
}
