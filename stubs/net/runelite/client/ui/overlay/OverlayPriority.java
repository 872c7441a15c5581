/* Stand-in for the game client's API (not the real client): which overlay is drawn on top. */
package net.runelite.client.ui.overlay;

public enum OverlayPriority
{
	MED
}
