package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eating food")
public class EatFoodTask extends BaseTask
{
    // [0] interact action, [1] action that marks an item as food
    private static String[] strings;

    static {
        strings = new String[2];
        strings[0] = decryptDes("", "");
        strings[1] = decryptXor("", "");
    }

    @Override
    public boolean performTask() {
        if (Combat.getCurrentHealth() > config.eatAt()) {
            return false;
        }
        Item item = Inventory.getFirst(candidate -> {
            String foodAction = strings[1];
            return candidate.hasAction(action -> foodAction.equals(action));
        });
        if (item == null) {
            return false;
        }
        item.interact(strings[0]);
        return true;
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the data, then XORs it with the repeating key
    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedString = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int k = 0;
        char[] dataCharArray = encoded.toCharArray();
        int dataLength = dataCharArray.length;
        int i = 0;
        while (i < dataLength) {
            char c = dataCharArray[i];
            decodedString.append((char) (c ^ keyChars[k % keyChars.length]));
            k++;
            i++;
        }
        return String.valueOf(decodedString);
    }
}
