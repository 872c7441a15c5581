/*
 * Uses an inventory item when the stamina boost is off and run energy is below 30, and returns
 * true only when it interacted with an item. Item names and actions come from a string table built
 * by the static initializer after the int table, because every table index and the table size are
 * read from constants. The lookup first tries a name-prefix match, then falls back to an item that
 * offers a given action and whose name contains a given substring.
 */
package app.prayer.restore;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
    name = "Drinking Stamina Potion"
)
public class StaminaPotionTask extends Task {
   public boolean run() {
      // constants[0] is 30, so energy 29 with no boost goes on to the lookup, while energy 30 or
      // an active boost returns false.
      if (isZero(Movement.isStaminaBoosted() ? 1 : 0) && !isGreaterOrEqual(Movement.getRunEnergy(), constants[0])) {
         Item potion = Inventory.getFirst((item) -> {
            // First choice is any item whose name starts with stringTable[3].
            return item.getName().startsWith(stringTable[constants[2]]);
         });
         if (isNull(potion)) {
            potion = Inventory.getFirst((item) -> {
               int matches;
               // The fallback needs both the action stringTable[1] and the substring
               // stringTable[2] in the item name.
               if (isNonZero(item.hasAction(new String[]{stringTable[constants[3]]}) ? 1 : 0) && isNonZero(item.getName().contains(stringTable[constants[4]]) ? 1 : 0)) {
                  matches = constants[3];
                  "".length();
                  if (-" ".length() > 0) {
                     return ((0x6e ^ 0x33) & ~(0x58 ^ 5) & 1) != 0;
                  }
               } else {
                  matches = constants[1];
               }

               return (matches & 1) != 0;
            });
            if (isNull(potion)) {
               // Neither lookup found an item, so the method reports that nothing was done.
               return constants[1] != 0;
            }
         }

         // Uses the item with action stringTable[0], pauses through sleep(3), and returns true to
         // signal that work was done.
         potion.interact(stringTable[constants[1]]);
         sleep(constants[2]);
         return constants[3] != 0;
      }

      return constants[1] != 0;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   // Base64-decodes the input and XORs it with the repeating key.
   private static String decryptString(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[1];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = constants[1];

      while(isLessThan(index, length)) {
         char current = chars[index];
         result.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         ++index;
         "".length();
         if ("  ".length() != "  ".length()) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   private static void initIntTable() {
      constants = new int[6];
      // The table evaluates to {30, 0, 3, 1, 2, 4}: 30 is the run-energy threshold, 0 and 1 serve
      // as false/true and as string indices, and 4 sizes the string table.
      constants[0] = 0xdb ^ 0xaf ^ (0xd1 ^ 0xbb);
      constants[1] = (0x53 ^ 0x46) & ~(0x56 ^ 0x43);
      constants[2] = "   ".length();
      constants[3] = " ".length();
      constants[4] = "  ".length();
      constants[5] = 1 ^ 5;
   }

   private static void initStringTable() {
      // Must run after initIntTable, since the array size and every index here are read from
      // constants.
      stringTable = new String[constants[5]];
      stringTable[constants[1]] = decryptString("", "");
      stringTable[constants[3]] = decryptString("", "");
      stringTable[constants[4]] = decryptString("", "");
      stringTable[constants[2]] = decryptString("", "");
   }

   static {
      initIntTable();
      initStringTable();
   }

   private static String[] stringTable;
   private static int[] constants;
}
