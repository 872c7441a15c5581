/* Stand-in for the game client's API (not the real client): the loadout chosen in a setting; nothing when none is chosen. */
package net.runelite.client.plugins.squire.bankloadouts;

public class BankLoadoutSelection
{
	private final Object selected;

	public BankLoadoutSelection(Object selected)
	{
		this.selected = selected;
	}

	public <T> T selected(Class<T> type)
	{
		return type.isInstance(selected) ? type.cast(selected) : null;
	}
}
