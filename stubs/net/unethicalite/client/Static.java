/* Stand-in for the game client's API (not the real client): the one client whose state every helper reads. */
package net.unethicalite.client;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.Client;

public class Static
{
	@Getter
	@Setter
	private static Client client = new Client();
}
