/*
 * Abstract task base that gives each subclass field-injected access to the client, config, region
 * tracker and loadout checker.
 */
package app.prayer.restore;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.whisperer.config.SquireWhispererConfig;

import net.runelite.api.Client;

public abstract class BaseWhispererTask extends Task {
    @Inject
    protected Client client;

    @Inject
    protected SquireWhispererConfig config;

    @Inject
    protected RegionTracker regionTracker;

    @Inject
    protected BankLoadoutChecker loadoutChecker;
}
