package gg.normetro.whisperer.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.whisperer.SquireWhisperer;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

import app.prayer.restore.ToggleState;
import app.prayer.restore.PrayerTracker;
import app.prayer.restore.StatsSource;
import app.prayer.restore.TentacleDodgeTask;

public class WhispererInfoBox extends OverlayPanel
{
    private final TentacleDodgeTask tentacleDodgeTask;
    private final SquireWhisperer plugin;

    private final StatsSource statsSource;
    private final ToggleState bankingState;
    private final TaskManager taskManager;
    private final PrayerTracker prayerTracker;

    @Inject
    public WhispererInfoBox(final SquireWhisperer plugin, final PrayerTracker prayerTracker, final TentacleDodgeTask tentacleDodgeTask, final ToggleState bankingState, final StatsSource statsSource)
    {
        this.plugin = plugin;
        this.prayerTracker = prayerTracker;
        this.taskManager = plugin.getManager();
        this.tentacleDodgeTask = tentacleDodgeTask;
        this.bankingState = bankingState;
        this.statsSource = statsSource;
        setPosition(OverlayPosition.BOTTOM_LEFT);
        setPriority(OverlayPriority.MED);
    }

    public long scaleToHour(int value) {
        Duration duration = Duration.between(plugin.getStarted(), Instant.now());
        if (!duration.isZero()) {
            return (int) ((double) value * Duration.ofHours(1).toMillis() / duration.toMillis());
        }
        return 0L;
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        if (plugin.isPaintDisabled())
            return null;

        panelComponent.setBorder(new Rectangle(10, 10, 10, 10));
        TitleComponent title = TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(strings[0]).build();

        panelComponent.getChildren().add(title);
        int width = 193;
        panelComponent.setPreferredSize(new Dimension(width + 20, 0));

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[1])
                .right(strings[2])
                .build());


        Duration duration = Duration.between(plugin.getStarted(), Instant.now());

        String timeFormatted = Time.format(duration);
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[3])
                .right(timeFormatted)
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[4])
                .right(taskManager.getCurrentTask())
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[5])
                .right(String.valueOf(plugin.getWhisperCount()))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[6])
                .right(String.valueOf(bankingState.getEnabled()))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[7])
                .right(String.valueOf(statsSource.getCount()))
                .build());

        return super.render(graphics);
    }

    private static String[] strings;

    private static String decrypt(String input, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    private static String decodeDES(String input, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // DES keys are the first 8 bytes of the digest
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    private static String decodeXOR(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char i : input.toCharArray()) {
            int keyChar = keyChars[keyIndex % keyChars.length];
            int xor = i ^ keyChar;
            builder.append((char) xor);
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    static {
        strings = new String[8];
        strings[0] = decodeDES("", "");
        strings[1] = decrypt("", "");
        strings[2] = decrypt("", "");
        strings[3] = decodeXOR("", "");
        strings[4] = decodeXOR("", "");
        strings[5] = decodeDES("", "");
        strings[6] = decodeXOR("", "");
        strings[7] = decodeXOR("", "");
    }
}
