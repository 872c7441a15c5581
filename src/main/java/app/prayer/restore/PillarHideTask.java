package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.Comparator;
import java.util.List;

import net.runelite.api.Actor;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Hiding behind pillar",
        priority = 50,
        blocking = true,
        register = true
)
public class PillarHideTask extends BaseTask
{
    private static final int targetNpcId;
    private int lastGraphicTick;

    @Subscribe
    public void onGraphicsObjectCreated(GraphicsObjectCreated event)
    {
        if (equalsInt(event.getGraphicsObject().getId(), intTable[3]))
        {
            lastGraphicTick = client.getTickCount();
        }
    }

    private List<NPC> getTargetNpcs()
    {
        return NPCs.getAll(intTable[4]);
    }

    @Override
    public boolean performTask()
    {
        List<NPC> boneheads = getTargetNpcs();

        if (isNonZero(boneheads.isEmpty() ? 1 : 0))
        {
            return intTable[0] != 0;
        }

        NPC preTarget = boneheads.stream()
                .filter(n -> isZero(n.isDead() ? 1 : 0))
                .max(Comparator.comparingInt(Actor::getHealthRatio))
                .orElse(null);

        if (isNull(preTarget))
        {
            return intTable[0] != 0;
        }

        NPC minHpNpc = boneheads.stream()
                .filter(n -> isZero(n.isDead() ? 1 : 0))
                .min(Comparator.comparingInt(Actor::getHealthRatio)
                        .thenComparingInt(a -> a.distanceTo(preTarget)))
                .orElse(null);

        if (isNull(minHpNpc))
        {
            return intTable[0] != 0;
        }

        NPC target = minHpNpc;

        if (lessThan(client.getTickCount() - lastGraphicTick, intTable[1])) {
            target = boneheads.stream()
                    .filter(n -> isZero(n.isDead() ? 1 : 0))
                    .filter(other -> greaterThan(other.getHealthRatio(), minHpNpc.getHealthRatio()))
                    .min(Comparator.comparingInt(Actor::getHealthRatio)
                            .thenComparingInt(a -> a.distanceTo(preTarget)))
                    .orElse(minHpNpc);
        }

        WorldPoint originalTile = target.getWorldLocation();
        WorldPoint safeTile = originalTile.dy(intTable[1]);

        if (isNonZero(Players.getLocal().getWorldLocation().equals(safeTile) ? 1 : 0))
        {
            return intTable[2] != 0;
        }

        Movement.setDestination(safeTile);
        return intTable[2] != 0;
    }

    private static int[] intTable;

    private static void initIntTable()
    {
        intTable = new int[5];
        intTable[0] = (0x77 ^ 0x66 ^ (0x17 ^ 0x48)) & (0x1C ^ 0x53 ^ " ".length() ^ -" ".length());
        intTable[1] = "  ".length();
        intTable[2] = " ".length();
        intTable[3] = -(~0x1800 & 0x3E69) & (~0 & 0x2FFB);
        intTable[4] = ~0x44 & 0x2FF5;
    }

    private static boolean isZero(int b)
    {
        return b == 0;
    }
    private static boolean isNonZero(int b)
    {
        return b != 0;
    }
    private static boolean isNull(Object obj)
    {
        return obj == null;
    }
    private static boolean equalsInt(int lhs, int rhs)
    {
        return lhs == rhs;
    }
    private static boolean lessThan(int lhs, int rhs)
    {
        return lhs < rhs;
    }
    private static boolean greaterThan(int lhs, int rhs)
    {
        return lhs > rhs;
    }
    static
    {
        initIntTable();
        targetNpcId = intTable[4];
    }

}
