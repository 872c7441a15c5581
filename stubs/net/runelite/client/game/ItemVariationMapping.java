/* Stand-in for the game client's API (not the real client): groups the variants of an item (charged, coloured, ...) under one base id. */
package net.runelite.client.game;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ItemVariationMapping
{
	private static final Map<Integer, Integer> baseIds = new HashMap<>();

	public static void map(int baseId, int variantId)
	{
		baseIds.put(variantId, baseId);
	}

	public static Collection<Integer> getVariations(int itemId)
	{
		int baseId = baseIds.getOrDefault(itemId, itemId);
		Set<Integer> variations = new HashSet<>(Set.of(baseId));
		baseIds.forEach((variant, base) -> {
			if (base == baseId)
			{
				variations.add(variant);
			}
		});
		return variations;
	}
}
