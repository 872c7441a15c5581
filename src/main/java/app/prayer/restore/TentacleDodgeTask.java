package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.Comparator;
import java.util.Objects;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Singleton;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

import static java.nio.charset.StandardCharsets.UTF_8;

@Singleton
@TaskDesc(name = "Dodging Tentacles", priority = 10, blocking = true, register = true)
public class TentacleDodgeTask extends BaseTask {

    private boolean dodging;

    @Override
    public boolean performTask() {
        if (context.getNpcs().isEmpty()) {
            dodging = false;
            return false;
        }
        if (!dodging) {
            return false;
        }
        WorldPoint bestTile = knightMoveTiles(Players.getLocal().getWorldLocation())
                .filter(Reachable::isWalkable)
                .filter(worldPoint -> worldPoint.distanceTo2D(context.getNearestTarget().getWorldLocation()) <= i[0xB])
                .max(Comparator.comparingInt(worldPoint -> worldPoint.distanceTo2D(context.getNearestTarget().getWorldLocation())))
                .orElse(null);
        if (Objects.isNull(bestTile)) {
            return false;
        }
        Movement.setDestination(bestTile);
        dodging = false;
        return true;
    }

    @Subscribe
    public void onNpcSpawned(NpcSpawned event) {
        final String name = event.getNpc().getName();
        if (Objects.nonNull(name) && name.contains(strings[0])) {
            dodging = true;
        }
    }

    static {
        initIntTable();
        initStringTable();
    }
    private static String[] strings;
    private static int[] i;

    private static void initStringTable() {
        strings = new String[i[1]];
        strings[0] = Blowfish("", "");
    }

    private static void initIntTable() {
        i = new int[0xC];
        i[0] = 0;
        i[1] = 1;
        i[2] = 8;
        i[0x3] = 2;
        i[0x4] = -2;
        i[0x5] = -1;
        i[0x6] = 3;
        i[0x7] = 4;
        i[0x8] = 5;
        i[0x9] = 6;
        i[0xA] = 7;
        i[0xB] = 9;
    }

    // knight-move offsets around the given tile
    private Stream<WorldPoint> knightMoveTiles(WorldPoint worldPoint) {
        WorldPoint[] tiles = new WorldPoint[i[2]];
        tiles[0] = worldPoint.dx(i[1]).dy(i[0x3]);
        tiles[1] = worldPoint.dx(i[1]).dy(i[0x4]);
        tiles[2] = worldPoint.dx(i[0x5]).dy(i[0x3]);
        tiles[0x3] = worldPoint.dx(i[0x5]).dy(i[0x4]);
        tiles[0x4] = worldPoint.dx(i[0x3]).dy(i[1]);
        tiles[0x5] = worldPoint.dx(i[0x3]).dy(i[0x5]);
        tiles[0x6] = worldPoint.dx(i[0x4]).dy(i[1]);
        tiles[0x7] = worldPoint.dx(i[0x4]).dy(i[0x5]);
        return Stream.of(tiles);
    }

    public boolean isDodging() {
        return dodging;
    }

    // decodes an encrypted string constant
    private static String Blowfish(String key, String hash) {
		try {
			String demod;
			byte[] key6 = MessageDigest.getInstance(demod = "").digest(hash.getBytes(UTF_8));
			SecretKeySpec secretKeySpec6 = new SecretKeySpec(key6, demod = "Blowfish");
			Cipher cipher6 = Cipher.getInstance(demod);
			cipher6.init(i[0x3], secretKeySpec6);
			return new String(cipher6.doFinal(Base64.getDecoder().decode(key.getBytes(UTF_8))), UTF_8);
		} catch (Exception bug) {
			bug.printStackTrace();
		}
		return null;
	}

}
