package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;

@TaskDesc(name = "Setting up gear")
public class SetupTask extends BankTask
{
    @Override
    protected boolean runBankStep()
    {
        if (!isNearBank())
        {
            return false;
        }

        int[] ids = loadoutChecker.getLoadoutIds();
        if (!loadoutChecker.isEquipped(ids))
        {
            return loadoutChecker.inventoryHasVariants(ids);
        }

        // Geared and restocked: banking is done
        if (!loadoutChecker.needsToBank())
        {
            state.setEnabled(false);
            return true;
        }
        return false;
    }
}
