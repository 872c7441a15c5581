package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.events.NpcChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.Spell;
import net.unethicalite.api.magic.SpellBook;

import static java.nio.charset.StandardCharsets.UTF_8;

@TaskDesc(name = "Attacking Whisperer", register = true)
public class WhispererAttackTask extends BaseTask {

	private boolean spellCast;
	private int cooldown;
	
    @Override
    public boolean performTask() {
        NPC npc = context.getNearestTarget();
        if (!spellCast && npc.getId() == WHISPERER_ATTACKING) {
            if (--cooldown > 0) {
                return true;
            }
			Spell spell = Skills.getBoostedLevel(Skill.MAGIC) >= 94 ? SpellBook.Ancient.ICE_BARRAGE : SpellBook.Ancient.ICE_BLITZ;

            if (spell.canCast()) {
                Log.info(strings[0]);
                Magic.cast(spell, npc);
                spellCast = true;
                return true;
            }
        }

        if (Objects.nonNull(Players.getLocal().getInteracting())) {
            return false;
        }

        SanityCheck.sanity(SanityCheck.sane());
        Spell spell = Equipment.contains(6914, 20560, 21006, 23626) ? Skills.getBoostedLevel(Skill.MAGIC) >= 94 ? SpellBook.Ancient.ICE_BARRAGE : SpellBook.Ancient.ICE_BLITZ : null;
        if (spell == null) {
            npc.interact(strings[1]);
        } else {
            Magic.cast(spell, npc);
        }
        return true;
    }

	@Subscribe
	public void onNpcChanged(NpcChanged event) {
		if (event.getNpc().getId() == WHISPERER_ATTACKING) {
			spellCast = false;
			cooldown = 4;
		}
	}
	
	@Override
	public void onIdle() {
		spellCast = false;
		cooldown = 0;
	}

	static {
		initIntTable();
		initStringTable();
	}
	private static String[] strings;
	private static int[] i;

	private static void initStringTable() {
		strings = new String[i[7]];
		strings[0] = DESede("", "");
		strings[1] = Blowfish("", "");
	}

	// decodes an encrypted string constant
	private static String Blowfish(String key, String hash) {
		try {
			String demod;
			byte[] key7 = MessageDigest.getInstance(demod = "").digest(hash.getBytes(UTF_8));
			SecretKeySpec secretKeySpec7 = new SecretKeySpec(key7, demod = "");
			Cipher cipher7 = Cipher.getInstance(demod);
			cipher7.init(i[7], secretKeySpec7);
			return new String(cipher7.doFinal(Base64.getDecoder().decode(key.getBytes(UTF_8))), UTF_8);
		} catch (Exception bug) {
			bug.printStackTrace();
		}
		return null;
	}

	private static void initIntTable() {
		i = new int[0xC];
		i[0] = 0;
		i[1] = 12205;
		i[2] = 1;
		i[0x3] = 94;
		i[0x4] = 4;
		i[0x5] = 6914;
		i[0x6] = 20560;
		i[0x7] = 2;
		i[0x8] = 21006;
		i[0x9] = 3;
		i[0xA] = 23626;
		i[0xB] = 8;
	}


	// decodes an encrypted string constant with a DES key cut to 8 bytes
	private static String DESede(String key, String hash) {
		try {
			String demod;
			byte[] key5 = MessageDigest.getInstance(demod = "").digest(hash.getBytes(UTF_8));
			key5 = Arrays.copyOf(key5, i[0xB]);
			SecretKeySpec secretKeySpec5 = new SecretKeySpec(key5, demod = "DES");
			Cipher cipher5 = Cipher.getInstance(demod);
			cipher5.init(i[7], secretKeySpec5);
			return new String(cipher5.doFinal(Base64.getDecoder().decode(key.getBytes(UTF_8))), UTF_8);
		} catch (Exception bug) {
			bug.printStackTrace();
		}
		return null;
	}

}
