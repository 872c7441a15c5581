package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Entering Realm",
        priority = 100
)
public class RealmEntryTask extends BaseTask {
    private static int[] intConstants;
    private static String[] stringConstants;
    private static final int entryItemId;

    @Override
    public boolean performTask() {
        int[] itemIds = new int[intConstants[0]];
        itemIds[intConstants[1]] = intConstants[2];
        Item item = Inventory.getFirst(itemIds);
        if (RealmEntryTask.isNull(item)) {
            return intConstants[1] != 0;
        }
        if (RealmEntryTask.isNonZero(ActivityState.isInRealm() ? 1 : 0)) {
            return intConstants[1] != 0;
        }
        item.interact(stringConstants[intConstants[1]]);
        return intConstants[0] != 0;
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = " ".length();
        intConstants[1] = (0x13 ^ 0xb) & ~(0x17 ^ 0xf);
        intConstants[2] = ~0x39 & 0x6efd;
        intConstants[3] = "  ".length();
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[0]];
        RealmEntryTask.stringConstants[intConstants[1]] = RealmEntryTask.decryptBlowfish("", "");
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    // Decrypts a Base64 Blowfish payload with a key derived from the digest of the second argument.
    private static String decryptBlowfish(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    static {
        RealmEntryTask.initIntConstants();
        RealmEntryTask.initStringConstants();
        entryItemId = intConstants[2];
    }
}
