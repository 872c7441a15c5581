/* Stand-in for the game client's API (not the real client): what an item, NPC, object or ground item offers, and the last action the plugin took on it. */
package net.runelite.api;

import java.util.Arrays;
import java.util.function.Predicate;

import lombok.Getter;

@Getter
public abstract class Interactable
{
	private final int id;
	private final String name;
	private final String[] actions;
	private String lastAction;
	private int interactions;

	protected Interactable(int id, String name, String... actions)
	{
		this.id = id;
		this.name = name;
		this.actions = actions;
	}

	public boolean hasAction(String... wanted)
	{
		return hasAction(action -> Arrays.asList(wanted).contains(action));
	}

	public boolean hasAction(Predicate<String> filter)
	{
		return Arrays.stream(actions).anyMatch(filter);
	}

	public void interact(String... wanted)
	{
		record(wanted.length == 0 ? null : wanted[0]);
	}

	public void interact(Predicate<String> filter)
	{
		Arrays.stream(actions).filter(filter).findFirst().ifPresent(this::record);
	}

	private void record(String action)
	{
		lastAction = action;
		interactions++;
	}
}
