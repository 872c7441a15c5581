/*
 * Walks toward the configured bank location until the player counts as near it, then returns
 * false; while still walking it returns true.
 */
package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.movement.Movement;

@TaskDesc(
    name = "Walking to the bank"
)
public class WalkToBankTask extends BankTask {
   @Override
   protected boolean runBankStep() {
      if (isNonZero(this.isNearBank() ? 1 : 0)) {
         return constants2[0] != 0;
      }

      Movement.walkTo(config.bank().getLocation());
      "".length();
      return constants2[1] != 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static void initConstants2() {
      constants2 = new int[2];
      // constants2 evaluates to {0, 1}, which runBankStep reads as false and true.
      constants2[0] = " ".length() & (" ".length() ^ -" ".length());
      constants2[1] = " ".length();
   }

   static {
      initConstants2();
   }

   private static int[] constants2;
}
