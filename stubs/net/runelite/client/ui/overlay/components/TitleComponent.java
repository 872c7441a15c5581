/* Stand-in for the game client's API (not the real client): a centred title row. */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class TitleComponent implements PanelRow
{
	private final String text;
	private final Color color;

	@Override
	public void render(Graphics2D graphics, int x, int baseline, int width)
	{
		String shown = Objects.toString(text, "");
		graphics.setColor(color);
		graphics.drawString(shown, x + (width - graphics.getFontMetrics().stringWidth(shown)) / 2, baseline);
	}
}
