package app.prayer.restore;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.whisperer.config.SquireWhispererConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.client.game.ItemVariationMapping;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@Singleton
public class BankLoadoutChecker {
    private final SquireWhispererConfig config;

    @Inject
    public BankLoadoutChecker(SquireWhispererConfig config) {
        this.config = config;
    }

    public boolean isEquipped(int[] ids) {
        return Equipment.containsAllOf(ids);
    }

    public int[] getLoadoutIds() {
        BankLoadout bankLoadout = config.bankLoadout().selected(BankLoadout.class);

        if (isNull(bankLoadout)) {
            return new int[0];
        }

        return bankLoadout.getEquipmentSetup().getIds();
    }

    // No loadout chosen means nothing to bank for
    public boolean needsToBank() {
        BankLoadout bankLoadout = config.bankLoadout().selected(BankLoadout.class);
        return !isNull(bankLoadout) && bankLoadout.needsToBank();
    }

    public List<Integer> getVariations(int itemId) {
        return new ArrayList<>(ItemVariationMapping.getVariations(itemId));
    }

    public boolean inventoryHasVariants(int[] itemIds) {
        List<Item> variantsInInventory = new ArrayList<>();
        for (int id : itemIds) {
            List<Integer> variantIds = getVariations(id);
            variantsInInventory.addAll(
                    Inventory.getAll(item -> variantIds.contains(item.getId()))
            );
        }

        if (variantsInInventory.isEmpty()) {
            return false;
        }

        int maxIndex = Math.min(variantsInInventory.size(), 7);

        for (int i = 0; i < maxIndex; i++) {
            variantsInInventory.get(i).interact(v ->
                    !isNull(v) && (v.equals(firstAction) || v.equals(secondAction) || v.equals(thirdAction)));
        }
        return true;
    }

    private static String firstAction, secondAction, thirdAction;

    static {
        firstAction = decryptDes("v9V5OuMFuCI=", "zMhkl");
        secondAction = decryptDes("UirWi42dcuM=", "OWvgJ");
        thirdAction = decryptBlowfish("+WnH03jR9bw=", "HLuNN");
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

    // Decodes an obfuscated string constant.
    private static String decryptBlowfish(String cipherText, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
