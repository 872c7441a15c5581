/*
 * Gates a bank step behind a shared toggle. run turns the toggle on when the player is near the
 * configured bank and loadoutChecker.needsToBank() holds. While the toggle is on, run hands
 * control to the subclass's runBankStep; otherwise it returns false. Near means inside the
 * configured bank area and at a distance under 12 from the bank location.
 */
package app.prayer.restore;

import com.google.inject.Inject;

import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.Players;

public abstract class BankTask extends BaseWhispererTask {
   @Inject
   protected ToggleState state;

   /**
    * Called by run only while the shared toggle is enabled, and its result becomes run's result.
    */
   protected abstract boolean runBankStep();

   protected BankLoadout getBankLoadout() {
      return config.bankLoadout().selected(BankLoadout.class);
   }

   protected boolean isNearBank() {
      int nearBank;
      // Both checks must hold; with constants[2] = 12, a distance of 11 counts as near and 12 does
      // not.
      if (isNonZero(Areas.isInside(config.bank().getArea()) ? 1 : 0) && isLessThan(config.bank().getLocation().distanceTo(Players.getLocal()), constants[2])) {
         nearBank = constants[0];
         "".length();
         if (" ".length() >= "   ".length()) {
            return ((0x23 ^ 0x1f) & ~(0x50 ^ 0x6c) & 1) != 0;
         }
      } else {
         nearBank = constants[1];
      }

      return (nearBank & 1) != 0;
   }

   public boolean run() {
      if (isNonZero(this.isNearBank() ? 1 : 0)) {
         if (isNonZero(loadoutChecker.needsToBank() ? 1 : 0)) {
            // run only ever turns the toggle on, so once it is set, later calls keep delegating
            // even after the player leaves the bank.
            this.state.setEnabled(constants[0] != 0);
         }
      }

      if (isZero(this.state.getEnabled() ? 1 : 0)) {
         return constants[1] != 0;
      } else {
         return this.runBankStep();
      }
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   /**
    * constants becomes {1, 0, 12}: index 0 and index 1 act as true and false, and index 2 is the
    * distance limit.
    */
   private static void initConstants() {
      constants = new int[3];
      constants[0] = " ".length();
      constants[1] = "   ".length() & ("   ".length() ^ -" ".length());
      constants[2] = 0x19 ^ 0x15;
   }

   static {
      initConstants();
   }

   /**
    * Declared without an initializer, so the static block above keeps the array it assigned.
    */
   private static int[] constants;
}
