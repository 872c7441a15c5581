/* Stand-in for the game client's API (not the real client): the skills the plugin reads. */
package net.runelite.api;

public enum Skill
{
	HITPOINTS, PRAYER, MAGIC, STRENGTH
}
