/* Stand-in for the game client's API (not the real client): the item ids of one part of a bank loadout. */
package net.runelite.client.plugins.squire.bankloadouts;

import lombok.Value;

@Value
public class BankLoadoutSetup
{
	int[] ids;
}
