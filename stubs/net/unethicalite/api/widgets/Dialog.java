/* Stand-in for the game client's API (not the real client): the dialog's options; the one chosen is recorded. */
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public class Dialog
{
	public static boolean isViewingOptions()
	{
		return !Static.getClient().getDialogOptions().isEmpty();
	}

	public static void chooseOption(String option)
	{
		Static.getClient().setChosenOption(option);
	}
}
