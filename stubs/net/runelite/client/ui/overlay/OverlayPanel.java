/* Stand-in for the game client's API (not the real client): an overlay that lays out its panel's rows; the rows of the last frame stay readable. */
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

import lombok.Getter;
import lombok.Setter;

import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel
{
	@Getter
	protected final PanelComponent panelComponent = new PanelComponent();
	@Setter
	private OverlayPosition position;
	@Setter
	private OverlayPriority priority;

	public Dimension render(Graphics2D graphics)
	{
		return panelComponent.render(graphics);
	}
}
