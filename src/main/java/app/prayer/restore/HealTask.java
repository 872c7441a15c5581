package app.prayer.restore;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Leaving to heal")
public class HealTask extends BaseTask
{
    @Inject
    private ToggleState state;

    @Override
    public boolean performTask()
    {
        if (Combat.getCurrentHealth() > config.eatAt())
        {
            return false;
        }

        // Out of supplies: switch banking on so the bank tasks restock
        if (!loadoutChecker.needsToBank())
        {
            return false;
        }

        state.setEnabled(true);
        return true;
    }
}
