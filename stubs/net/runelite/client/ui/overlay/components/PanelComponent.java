/* Stand-in for the game client's API (not the real client): draws its rows as text, one under another, on a dark box. */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
public class PanelComponent
{
	private static final Color BACKGROUND = new Color(45, 40, 35, 220);

	@Getter
	private final List<PanelRow> children = new ArrayList<>();
	private Rectangle border = new Rectangle();
	private Dimension preferredSize = new Dimension();

	public Dimension render(Graphics2D graphics)
	{
		FontMetrics metrics = graphics.getFontMetrics();
		int height = border.y + border.height + children.size() * metrics.getHeight();
		graphics.setColor(BACKGROUND);
		graphics.fillRect(0, 0, preferredSize.width, height);
		int top = border.y;
		for (PanelRow row : children)
		{
			row.render(graphics, border.x, top + metrics.getAscent(), preferredSize.width - border.x - border.width);
			top += metrics.getHeight();
		}
		return new Dimension(preferredSize.width, height);
	}
}
