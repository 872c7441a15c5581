package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Actor;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Locatable;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(
        name = "Killing set of ghosts",
        priority = 50,
        register = true,
        blocking = true
)
public class GhostKillTask extends BaseTask
{
    private final Set<NPC> attackedGhosts = new HashSet<>();

    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned event)
    {
        Actor target = event.getProjectile().getInteracting();
        if (isNotNull(target) && equalsInt(target.getId(), intTable[10]))
        {
            attackedGhosts.add((NPC)target);

            Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
            if (isNotNull(weapon) && isNonZero(weapon.getName().contains(stringTable[intTable[3]]) ? 1 : 0))
            {
                attackedGhosts.addAll(NPCs.getAll(npc ->
                        (equalsInt(npc.getId(), intTable[10]) && lessOrEqual(npc.distanceTo(target), intTable[7]))));
            }
        }
    }

    @Subscribe
    public void onNpcSpawned(NpcSpawned event)
    {
        event.getNpc();
    }

    private NPC findTarget()
    {
        Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
        if (isNotNull(weapon) && isNonZero(weapon.getName().contains(stringTable[intTable[7]]) ? 1 : 0))
        {
            return NPCs.getAll(npc ->
                            (isZero(attackedGhosts.contains(npc) ? 1 : 0) && equalsInt(npc.getId(), intTable[10])
                                    && isZero(npc.isDead() ? 1 : 0)
                                    && isNotNull(npc.getOverheadText())))
                    .stream()
                    .max(Comparator.comparingInt(Locatable::getWorldY))
                    .orElse(NPCs.getNearest(npc ->
                            (isZero(attackedGhosts.contains(npc) ? 1 : 0) && equalsInt(npc.getId(), intTable[10])
                                    && isZero(npc.isDead() ? 1 : 0)
                                    && isNotNull(npc.getOverheadText()))));
        }

        NPC rightStyle = NPCs.getNearest(npc ->
                (isZero(attackedGhosts.contains(npc) ? 1 : 0) && equalsInt(npc.getId(), intTable[10])
                        && isZero(npc.isDead() ? 1 : 0)
                        && isNotNull(npc.getOverheadText())
                        && isNonZero(npc.getOverheadText().contains(stringTable[intTable[12]]) ? 1 : 0)));
        if (isNotNull(rightStyle))
        {
            return rightStyle;
        }

        NPC neMonster = NPCs.getNearest(npc ->
                (isZero(attackedGhosts.contains(npc) ? 1 : 0) && equalsInt(npc.getId(), intTable[10])
                        && isZero(npc.isDead() ? 1 : 0)
                        && isNotNull(npc.getOverheadText())
                        && isNonZero(npc.getOverheadText().contains(stringTable[intTable[11]]) ? 1 : 0)));
        if (isNotNull(neMonster))
        {
            return neMonster;
        }

        return NPCs.getNearest(npc ->
                (isZero(attackedGhosts.contains(npc) ? 1 : 0) && equalsInt(npc.getId(), intTable[10])));
    }

    private Item findInventoryItem()
    {
        Item scim = Inventory.getFirst(item -> item.getName().toLowerCase().contains(stringTable[intTable[14]]));
        if (isNotNull(scim))
        {
            return scim;
        }
        return Inventory.getFirst(item -> item.getName().toLowerCase().contains(stringTable[intTable[13]]));
    }

    @Override
    public boolean performTask()
    {
        NPC target = findTarget();
        if (isNull(target))
        {
            attackedGhosts.clear();
            return intTable[0] != 0;
        }

        Item item = findInventoryItem();
        if (isNotNull(item))
        {
            item.interact(stringTable[intTable[0]], stringTable[intTable[2]]);
        }

        if (isNonZero(Equipment.contains(intTable[4], intTable[5], intTable[6], intTable[8]) ? 1 : 0))
        {
            SpellBook.Ancient spell = greaterOrEqual(Skills.getBoostedLevel(Skill.MAGIC), intTable[9])
                    ? SpellBook.Ancient.ICE_BARRAGE
                    : SpellBook.Ancient.ICE_BLITZ;
            Magic.cast(spell, target);
        }
        else
        {
            target.interact(stringTable[intTable[1]]);
        }
        return intTable[2] != 0;
    }

    private static int[] intTable;

    private static void initIntTable()
    {
        intTable = new int[16];
        intTable[0] = "  ".length() & ~"  ".length();
        intTable[1] = "  ".length();
        intTable[2] = " ".length();
        intTable[3] = 0x22 ^ 0xD ^ (0x43 ^ 0x68);
        intTable[4] = ~0x24B4 & 0x3FB6;
        intTable[5] = ~0x2602 & 0x7652;
        intTable[6] = -(~0x30 & 0x20F2) & (~0xD30 & 0x7FFF);
        intTable[7] = "   ".length();
        intTable[8] = -(~0x1C88 & 0x3E9A) & (~0 & 0x7E5B);
        intTable[9] = 0xD8 ^ 0x86;
        intTable[10] = ~0x4001 & 0x6FB5;
        intTable[11] = 0xAD ^ 0xA8;
        intTable[12] = 0x2A ^ 0x2C;
        intTable[13] = 0x38 ^ 0x3F;
        intTable[14] = 0x4C ^ 0xE ^ (0x5C ^ 0x16);
        intTable[15] = 121 + 105 - 221 + 149 ^ 56 + 137 - 67 + 21;
    }

    private static String[] stringTable;

    private static void initStringTable()
    {
        stringTable = new String[intTable[15]];
        stringTable[intTable[0]] = decodeXor("", "");
        stringTable[intTable[2]] = decodeXor("", "");
        stringTable[intTable[1]] = decryptHashedKey("", "");
        stringTable[intTable[7]] = decodeXor("", "");
        stringTable[intTable[3]] = decryptDes("", "");
        stringTable[intTable[11]] = decryptDes("", "");
        stringTable[intTable[12]] = decodeXor("", "");
        stringTable[intTable[13]] = decodeXor("", "");
        stringTable[intTable[14]] = decryptDes("", "");
    }

    // Base64-decodes the text, then XORs it with the repeating key.
    private static String decodeXor(String text, String key)
    {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIdx = intTable[0];

        for (char c : text.toCharArray())
        {
            sb.append((char)(c ^ keyChars[keyIdx % keyChars.length]));
            "".length();
            keyIdx++;
            "".length();
            if ((72 + 99 - -4 + 1 ^ 16 + 68 - -78 + 18) == 0)
            {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static String decryptHashedKey(String data, String key)
    {
        try
        {
            MessageDigest md = MessageDigest.getInstance("");
            SecretKeySpec keySpec = new SecretKeySpec(md.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[1], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String data, String key)
    {
        try
        {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] keyBytes = Arrays.copyOf(md.digest(key.getBytes(StandardCharsets.UTF_8)), intTable[14]);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[1], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean equalsInt(int lhs, int rhs)
    {
        return lhs == rhs;
    }
    private static boolean isZero(int b)
    {
        return b == 0;
    }
    private static boolean isNonZero(int b)
    {
        return b != 0;
    }
    private static boolean isNull(Object obj)
    {
        return obj == null;
    }
    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }
    private static boolean greaterOrEqual(int lhs, int rhs)
    {
        return lhs >= rhs;
    }
    private static boolean lessOrEqual(int lhs, int rhs)
    {
        return lhs <= rhs;
    }
    static
    {
        initIntTable();
        initStringTable();
    }

}
