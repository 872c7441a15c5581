/*
 * Lists the banks to restock at. Each one has the area that counts as being at it and the tile to
 * walk to.
 */
package gg.normetro.whisperer.config;

import lombok.Getter;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

@Getter
public enum Bank
{
    /**
     * WorldArea takes x, y, width, height and plane. Ferox Enclave therefore covers x 3126 to 3135
     * and y 3627 to 3636, which holds its tile (3130, 3631).
     */
    FEROX_ENCLAVE(new WorldArea(3126, 3627, 10, 10, 0), new WorldPoint(3130, 3631, 0)),
    CASTLE_WARS(new WorldArea(2435, 3081, 12, 18, 0), new WorldPoint(2443, 3083, 0)),
    GRAND_EXCHANGE(new WorldArea(3155, 3480, 20, 20, 0), new WorldPoint(3164, 3487, 0));

    // The bank's area and the tile to walk to inside it
    private final WorldArea area;
    private final WorldPoint location;

    Bank(WorldArea area, WorldPoint location)
    {
        this.area = area;
        this.location = location;
    }
}
