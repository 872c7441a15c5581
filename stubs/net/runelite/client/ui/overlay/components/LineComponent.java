/* Stand-in for the game client's API (not the real client): a row with text on the left and on the right. */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class LineComponent implements PanelRow
{
	private final String left;
	private final String right;

	@Override
	public void render(Graphics2D graphics, int x, int baseline, int width)
	{
		String shownRight = Objects.toString(right, "");
		graphics.setColor(Color.WHITE);
		graphics.drawString(Objects.toString(left, ""), x, baseline);
		graphics.drawString(shownRight, x + width - graphics.getFontMetrics().stringWidth(shownRight), baseline);
	}
}
