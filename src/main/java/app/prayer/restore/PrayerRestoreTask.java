package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Restoring prayer", priority = 50)
public class PrayerRestoreTask extends BaseTask
{
    private static String[] stringTable;
    private static int[] intTable;

    static
    {
        initIntTable();
        initStringTable();
    }

    private static void initIntTable()
    {
        intTable = new int[6];
        intTable[0] = (0x96 ^ 0xA2 ^ (0x13 ^ 0)) & (150 + 26 - 117 + 123 ^ 55 + 144 - 195 + 141 ^ -" ".length());
        intTable[1] = 0x68 ^ 0x6C;
        intTable[2] = " ".length();
        intTable[3] = "  ".length();
        intTable[4] = "   ".length();
        intTable[5] = 0xBC ^ 0xB4;
    }

    private static boolean isNonZero(final int n)
    {
        return n != 0;
    }

    @Override
    public boolean performTask() {
        if (isGreater(Prayers.getPoints(), config.drinkPrayerAt()))
        {
            return intTable[0] != 0;
        }
        // First inventory item that has the drink action and a matching name
        final Item potion = Inventory.getFirst(item -> {
            String[] actions = new String[intTable[2]];
            actions[intTable[0]] = stringTable[intTable[2]];
            int matches;
            if (isNonZero(item.hasAction(actions) ? 1 : 0) && (!isZero(item.getName().toLowerCase()
                    .contains(stringTable[intTable[3]]) ? 1 : 0)
                    || isNonZero(item.getName().toLowerCase().contains(stringTable[intTable[4]]) ? 1 : 0))) {
                matches = intTable[2];
                "".length();
                if ("  ".length() < 0) {
                    return ((0x63 ^ 1) & ~(0x57 ^ 0x35) & 1) != 0;
                }
            } else {
                matches = intTable[0];
            }
            return (matches & 1) != 0;
        });
        if (isNull(potion)) {
            return intTable[0] != 0;
        }
        potion.interact(stringTable[intTable[0]]);
        sleep(intTable[1]);
        return intTable[2] != 0;
    }

    private static boolean isGreater(final int n, final int n2)
    {
        return n > n2;
    }

    private static boolean isZero(final int n)
    {
        return n == 0;
    }

    // Decrypts a Base64 DES ciphertext with a key derived from the digest of s2
    private static String decryptDesKeyed(String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), intTable[5]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(intTable[3], key);
            s = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            s = null;
        }
        return s;
    }

    private static boolean isNull(final Object o)
    {
        return o == null;
    }

    private static void initStringTable()
    {
        (stringTable = new String[intTable[1]])[intTable[0]] = decryptDesBlank("", "");
        PrayerRestoreTask.stringTable[intTable[2]] = xorDecode("", "");
        PrayerRestoreTask.stringTable[intTable[3]] = decryptDesKeyed("", "");
        PrayerRestoreTask.stringTable[intTable[4]] = decryptDesBlank("", "");
    }

    // Base64-decodes s and XORs it with the repeating characters of s2
    private static String xorDecode(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int i = intTable[0];
        for (final char c : s3.toCharArray()) {
            sb.append((char)(c ^ charArray[i % charArray.length]));
            "".length();
            ++i;
            "".length();
            if (" ".length() == ((79 + 30 - -45 + 14 ^ 59 + 11 - -76 + 31) & (0x19 ^ 0x41 ^ (2 ^ 0x43) ^ -" ".length()))) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    // Decrypts a Base64 ciphertext with a key taken from the digest of s2
    private static String decryptDesBlank(String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(intTable[3], key);
            s = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            s = null;
        }
        return s;
    }
}
