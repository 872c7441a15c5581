/* Stand-in for the game client's API (not the real client): an overlay that lays out its panel's rows; each frame starts with no rows, and the rows of the last frame stay readable. */
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.runelite.client.ui.overlay.components.PanelComponent;
import net.runelite.client.ui.overlay.components.PanelRow;

public abstract class OverlayPanel
{
	@Getter
	protected final PanelComponent panelComponent = new PanelComponent();
	@Setter
	private OverlayPosition position;
	@Setter
	private OverlayPriority priority;
	@Getter
	private List<PanelRow> lastFrame = List.of();

	public Dimension render(Graphics2D graphics)
	{
		Dimension size = panelComponent.render(graphics);
		lastFrame = List.copyOf(panelComponent.getChildren());
		panelComponent.getChildren().clear();
		return size;
	}
}
