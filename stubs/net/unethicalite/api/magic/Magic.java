/* Stand-in for the game client's API (not the real client): casting; the spell and its target are recorded. */
package net.unethicalite.api.magic;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Magic
{
	public static void cast(Spell spell, Actor target)
	{
		Client client = Static.getClient();
		client.setCastSpell(spell);
		client.setSpellTarget(target);
	}
}
