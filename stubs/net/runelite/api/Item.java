/* Stand-in for the game client's API (not the real client): an item carried or worn. */
package net.runelite.api;

public class Item extends Interactable
{
	public Item(int id, String name, String... actions)
	{
		super(id, name, actions);
	}
}
