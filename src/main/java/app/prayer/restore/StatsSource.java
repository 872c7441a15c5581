/*
 * A singleton task that counts trips by spotting each change of the banking toggle from off to on
 * between runs. It always returns false, so it never takes the tick from the tasks after it.
 */
package app.prayer.restore;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import lombok.Getter;

@Singleton
@TaskDesc(name = "Counting trips")
public class StatsSource extends Task
{
    @Inject
    private ToggleState state;

    /**
     * The toggle as seen on the previous run. Without it, every run with banking on would add to
     * the count.
     */
    private boolean banking;

    @Getter
    private int count;

    @Override
    public boolean run()
    {
        // A trip starts each time banking switches on
        if (state.getEnabled() && !banking)
        {
            count += 1;
        }
        banking = state.getEnabled();
        return false;
    }
}
