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
        if (OrbWalkTask.isZero2(ActivityState.isInRealm() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        Player player = Players.getLocal();
        List<WorldPoint> list = player.getWorldLocation().dx(intConstants[1]).dy(intConstants[1]).createWorldArea(intConstants[2], intConstants[2]).toWorldPointList().stream().filter(Reachable::isWalkable).collect(Collectors.toList());
        int[] nArray2 = new int[intConstants[3]];
        nArray2[intConstants[0]] = intConstants[4];
        // Prefer the reachable orb farthest from the hazard.
        Optional<TileObject> optional2 = TileObjects.getAll(nArray2).stream().filter(tileObject -> list.contains(tileObject.getWorldLocation())).max(Comparator.comparingDouble(tileObject -> tileObject.getWorldLocation().distanceTo2DHypotenuse(ActivityState.getHazard().getWorldLocation())));
        int[] nArray3 = new int[intConstants[3]];
        nArray3[intConstants[0]] = intConstants[4];
        TileObject tileObject2 = optional2.orElse(TileObjects.getNearest(nArray3));
        if (OrbWalkTask.isNull4(tileObject2)) {
            return intConstants[0] != 0;
        }
        if (OrbWalkTask.isAtMost(tileObject2.distanceTo(player), intConstants[5])) {
            WorldPoint destination = tileObject2.getWorldLocation();
            if (OrbWalkTask.isNonZero3(Players.getLocal().isMoving() ? 1 : 0)) {
                int[] nArray = new int[intConstants[3]];
                nArray[intConstants[0]] = intConstants[4];
                destination = TileObjects.getAll(nArray).stream().filter(tileObject -> list.contains(tileObject.getWorldLocation())).filter(object -> OrbWalkTask.isNotSame(object, tileObject2)).max(Comparator.comparingDouble(tileObject -> tileObject.getWorldLocation().distanceTo2DHypotenuse(ActivityState.getHazard().getWorldLocation()))).orElse(tileObject2).getWorldLocation();
            }
            Movement.setDestination(destination);
            return intConstants[3] != 0;
        }
        // Step onto the free tile closest to the orb.
        WorldPoint freePoint = list.stream().filter(worldPoint -> TileObjects.getAll(tileObject -> tileObject.getWorldLocation().equals(worldPoint)).isEmpty()).min(Comparator.comparingDouble(worldPoint -> worldPoint.distanceTo2DHypotenuse(tileObject2.getWorldLocation()))).orElse(null);
        if (OrbWalkTask.isNull4(freePoint)) {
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

    private static boolean isNull4(Object object) {
        return object == null;
    }

    private static boolean isAtMost(int n, int n2) {
        return n <= n2;
    }

    private static boolean isNonZero3(int n) {
        return n != 0;
    }

    private static boolean isZero2(int n) {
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
