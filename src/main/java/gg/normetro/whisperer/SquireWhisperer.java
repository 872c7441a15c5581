package gg.normetro.whisperer;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.client.util.Log;
import gg.normetro.whisperer.config.SquireWhispererConfig;
import gg.normetro.whisperer.overlay.WhispererInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

import app.prayer.restore.ImbuedHeartTask;
import app.prayer.restore.RealmEntryTask;
import app.prayer.restore.OrbWalkTask;
import app.prayer.restore.GhostKillTask;
import app.prayer.restore.PillarHideTask;
import app.prayer.restore.ToggleState;
import app.prayer.restore.PrayerTracker;
import app.prayer.restore.StaminaPotionTask;
import app.prayer.restore.StatsSource;
import app.prayer.restore.WalkToBankTask;
import app.prayer.restore.ScoutTask;
import app.prayer.restore.SetupTask;
import app.prayer.restore.HealTask;
import app.prayer.restore.OddFigureTask;
import app.prayer.restore.TentacleDodgeTask;
import app.prayer.restore.PrayerFlickTask;
import app.prayer.restore.MoveOutOfMeleeTask;
import app.prayer.restore.LootTask;
import app.prayer.restore.DrinkBrewTask;
import app.prayer.restore.DropVialsTask;
import app.prayer.restore.EatFoodTask;
import app.prayer.restore.PrayerRestoreTask;
import app.prayer.restore.WhispererAttackTask;

@SquireUtil
@PluginDescriptor(
        name = "Squire Whisperer",
        enabledByDefault = false
)
public class SquireWhisperer extends SquirePlugin
{
    @Inject private OverlayManager overlayManager;
    @Inject private WhispererInfoBox infoBox;

    @Inject private EventBus eventBus;
    @Inject private PrayerTracker prayerTracker;
    private boolean finished = false;

    @Getter
    private int whisperCount;
    @Inject private ToggleState bankingState;

    @Override
    protected Class<?>[] tasks() {
        Class<?>[] taskList = new Class[21];
        taskList[0] = SetupTask.class;
        taskList[1] = WalkToBankTask.class;
        taskList[2] = StaminaPotionTask.class;
        taskList[3] = ScoutTask.class;
        taskList[4] = EatFoodTask.class;
        taskList[5] = OddFigureTask.class;
        taskList[6] = TentacleDodgeTask.class;
        taskList[7] = PrayerFlickTask.class;
        taskList[8] = WhispererAttackTask.class;
        taskList[9] = MoveOutOfMeleeTask.class;
        taskList[10] = ImbuedHeartTask.class;
        taskList[11] = PrayerRestoreTask.class;
        taskList[12] = DropVialsTask.class;
        taskList[13] = LootTask.class;
        taskList[14] = DrinkBrewTask.class;
        taskList[15] = RealmEntryTask.class;
        taskList[16] = HealTask.class;
        taskList[17] = StatsSource.class;
        taskList[18] = OrbWalkTask.class;
        taskList[19] = GhostKillTask.class;
        taskList[20] = PillarHideTask.class;
        return taskList;
    }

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
            SecretKeySpec desSpec = new SecretKeySpec(Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, desSpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String[] strings;

    static {
        strings = new String[3];
        strings[0] = decrypt("", "");
        strings[1] = decodeDES("", "");
        strings[2] = decodeDES("", "");
    }


    @Override
    protected void onStart()
    {
        overlayManager.add(infoBox);
        this.prayerTracker.clearPrayers();
        bankingState.setEnabled(false);
        finished = false;
        eventBus.register(prayerTracker);
    }

    @Override
    protected void onStop()
    {
        overlayManager.remove(infoBox);
        eventBus.unregister(prayerTracker);
    }

    @Subscribe
    public void onChatMessage(ChatMessage event)
    {
        if (event.getMessage().contains(strings[0]))
            whisperCount += 1;
        // Stop the plugin when the stop message shows up in chat
        if (event.getMessage().contains(strings[1])) {
            finished = true;
            Log.info(strings[2]);
            forceStop();
        }
    }

    @Provides
    SquireWhispererConfig provideConfig(ConfigManager configManager){
        return configManager.getConfig(SquireWhispererConfig.class);
    }
}
