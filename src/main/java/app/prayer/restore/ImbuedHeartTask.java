package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Item;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Using imbued heart"
)
public class ImbuedHeartTask extends BaseTask {
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        ImbuedHeartTask.initIntConstants();
        ImbuedHeartTask.initStringConstants();
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decryptXor(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = intConstants[1];
        char[] cArray2 = string.toCharArray();
        int n2 = cArray2.length;
        int n3 = intConstants[1];
        while (ImbuedHeartTask.isLessThan(n3, n2)) {
            char c = cArray2[n3];
            stringBuilder.append((char) (c ^ cArray[n % cArray.length]));
            "".length();
            ++n;
            ++n3;
            "".length();
            if (null == null) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }

    @Override
    public boolean performTask() {
        int[] itemIds = new int[intConstants[0]];
        itemIds[intConstants[1]] = intConstants[2];
        itemIds[intConstants[3]] = intConstants[4];
        Item item = Inventory.getFirst(itemIds);
        if (ImbuedHeartTask.isNull(item)) {
            return intConstants[1] != 0;
        }
        if (ImbuedHeartTask.isPositive(Vars.getBit(intConstants[5]))) {
            return intConstants[1] != 0;
        }
        item.interact(stringConstants[intConstants[1]]);
        return intConstants[3] != 0;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[3]];
        ImbuedHeartTask.stringConstants[intConstants[1]] = ImbuedHeartTask.decryptXor("", "");
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static void initIntConstants() {
        intConstants = new int[6];
        ImbuedHeartTask.intConstants[0] = "  ".length();
        ImbuedHeartTask.intConstants[1] = (0xeb ^ 0xb5 ^ (0x39 ^ 0x5f))
                & (113 + 138 - 117 + 119 ^ 181 + 36 - 161 + 141 ^ -" ".length());
        ImbuedHeartTask.intConstants[2] = -(~0x24 & 0x2f2e) & (~0 & 0x7ffd);
        ImbuedHeartTask.intConstants[3] = " ".length();
        ImbuedHeartTask.intConstants[4] = ~0x406 & 0x6fff;
        ImbuedHeartTask.intConstants[5] = ~0x2A06 & 0x3EF7;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }
}
