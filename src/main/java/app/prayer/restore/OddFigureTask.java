package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.widgets.Dialog;

import static java.nio.charset.StandardCharsets.UTF_8;

@TaskDesc(name = "Disturbing Odd Figure")
public class OddFigureTask extends BaseWhispererTask {

    @Inject
    private PrayerTracker prayerTracker;

    public boolean run() {
        final NPC oddFigure = NPCs.getNearest(strings[0]);

        if (Objects.isNull(oddFigure)) return false;

        if (Dialog.isViewingOptions()) {
            Dialog.chooseOption(strings[1]);
            return true;
        }

        prayerTracker.clearPrayers();
        oddFigure.interact(strings[2]);
        return true;
    }

    private static final int NO_INDEX = -1;

    static {
        initIntTable();
        initStringTable();
    }

    private static String[] strings;
    private static int[] i;

    private static void initStringTable() {
        strings = new String[i[4]];
        strings[0] = xor5("", "");
        strings[1] = DESede("", "");
        strings[2] = xor5("", "");
    }

    // decodes an encrypted string constant
    private static String DESede(String key, String hash) {
		try {
			String demod;
			byte[] key5 = MessageDigest.getInstance(demod = "").digest(hash.getBytes(UTF_8));
			SecretKeySpec secretKeySpec5 = new SecretKeySpec(key5, demod = "");
			Cipher cipher5 = Cipher.getInstance(demod);
			cipher5.init(i[2], secretKeySpec5);
			return new String(cipher5.doFinal(Base64.getDecoder().decode(key.getBytes(UTF_8))), UTF_8);
		} catch (Exception bug) {
			bug.printStackTrace();
		}
		return null;
	}

	private static boolean isLessThan(int first, int second) {
		return first < second;
	}

	// decodes a Base64 string and XORs it with the repeating key
	private static String xor5(String hash, String nonce) {
        hash = new String(Base64.getDecoder().decode(hash.getBytes(UTF_8)), UTF_8);
        StringBuilder demod = new StringBuilder();
        char[] nonce5 = nonce.toCharArray();
        int demod3 = 0;
        char[] demod4 = hash.toCharArray();
        int demod5 = demod4.length;
        int demod6 = 0;
        while (isLessThan(demod6, demod5)) {
            char demod7 = demod4[demod6];
            demod.append((char) (demod7 ^ nonce5[demod3 % nonce5.length]));
            demod3++;
            demod6++;
        }
        return String.valueOf(demod);
    }

	private static void initIntTable() {
        i = new int[0x5];
        i[0] = 1;
        i[1] = 0;
        i[2] = 2;
        i[0x3] = -1;
        i[0x4] = 3;
    }


}
