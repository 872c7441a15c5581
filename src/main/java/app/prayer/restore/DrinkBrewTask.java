package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking brews", priority = 25)
public class DrinkBrewTask extends BaseTask
{
    // [0] interact action, [1] brew item name part, [2] restore item name part
    private static String[] strings;

    private BrewState state = BrewState.NONE;

    static {
        strings = new String[3];
        strings[0] = decryptCipher("", "");
        strings[1] = decryptCipher("", "");
        strings[2] = decryptXor("", "");
    }

    @Override
    public boolean performTask() {
        if (Combat.getCurrentHealth() < config.eatAt()) {
            state = BrewState.BREWING;
        } else if (Combat.getMissingHealth() <= 0
                && Skills.getLevel(Skill.STRENGTH) > Skills.getBoostedLevel(Skill.STRENGTH)) {
            // Full health but drained stats: restore them
            state = BrewState.RESTORING;
        } else if (state == BrewState.RESTORING) {
            state = BrewState.NONE;
        }
        if (state == BrewState.NONE) {
            return false;
        }
        Item item = Inventory.getFirst(candidate -> {
            String name = candidate.getName();
            String namePart;
            if (state == BrewState.BREWING) {
                namePart = strings[1];
            } else {
                namePart = strings[2];
            }
            return name.contains(namePart);
        });
        if (item == null) {
            return false;
        }
        item.interact(strings[0]);
        return true;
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

    private static String decryptCipher(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
