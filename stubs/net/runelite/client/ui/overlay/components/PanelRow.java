/* Stand-in for the game client's API (not the real client): one text row of a panel. */
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface PanelRow
{
	void render(Graphics2D graphics, int x, int baseline, int width);
}
