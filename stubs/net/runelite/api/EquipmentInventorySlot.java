/* Stand-in for the game client's API (not the real client): the slots an item is worn in. */
package net.runelite.api;

public enum EquipmentInventorySlot
{
	HEAD, CAPE, AMULET, WEAPON, BODY, SHIELD, LEGS, GLOVES, BOOTS, RING, AMMO
}
