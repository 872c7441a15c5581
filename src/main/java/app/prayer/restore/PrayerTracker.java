package app.prayer.restore;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.events.HitsplatApplied;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Vars;

@Singleton
public class PrayerTracker {
    private static final int magicProjectileId = 2445;
    private static final int missileProjectileId = 2444;
    static final int arenaRegionId = 10595;
    static final int hazardNpcId = 12208;

    private final Queue<Prayer> prayerQueue = new LinkedList<>();

    @Inject
    protected RegionTracker regionTracker;

    public NPC getNearestTarget() {
        return NPCs.getNearest(
                targetName
        );
    }

    public int getPrayerVarbit() {
        return Vars.getBit(6099);
    }

    public int getSentinel() {
        return -1;
    }

    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned event) {
        int id = event.getProjectile().getId();

        if (intEquals(id, magicProjectileId)) {
            prayerQueue.add(Prayer.PROTECT_FROM_MAGIC);
        } else if (intEquals(id, missileProjectileId)) {
            prayerQueue.add(Prayer.PROTECT_FROM_MISSILES);
        }
    }

    @Subscribe
    public void onHitsplatApplied(HitsplatApplied event) {
        if (notSame(event.getActor(), Players.getLocal())) {
            return;
        }

        if (isPositive(event.getHitsplat().getAmount())) {
            return;
        }

        prayerQueue.poll();
    }

    public List<NPC> getNpcs() {
        return NPCs.getAll(hazardNpcId);
    }

    public Prayer getNearestProjectilePrayer() {
        Projectile p = Projectiles.getNearest(x ->
                isGreater(x.getRemainingCycles(), 25)
                        && (intEquals(x.getId(), magicProjectileId) || intEquals(x.getId(), missileProjectileId))
        );

        if (isNull(p)) {
            return Prayer.PROTECT_FROM_MELEE;
        }

        int projectileId = p.getId();
        if (intEquals(projectileId, magicProjectileId)) {
            return Prayer.PROTECT_FROM_MAGIC;
        } else {
            return Prayer.PROTECT_FROM_MISSILES;
        }
    }

    public boolean isOutsideLoadedArena() {
        return !regionTracker.isInRegion(arenaRegionId)
                && regionTracker.hasMapRegion(arenaRegionId);
    }

    public boolean isArenaClear() {
        return regionTracker.isInRegion(arenaRegionId)
                && isNull(getNearestTarget());
    }

    public void clearPrayers() {
        prayerQueue.clear();
    }

    private static String targetName;

    static {
        targetName = decryptDes("C+i62Aqq+NPB+0UWQRdlwQ==", "eJWEc");
    }

    private static boolean intEquals(int a, int b) {
        return a == b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean notSame(Object a, Object b) {
        return a != b;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    // Decodes an obfuscated string constant.
    private static String decryptDes(String cipherText, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
