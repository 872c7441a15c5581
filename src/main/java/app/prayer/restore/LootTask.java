package app.prayer.restore;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Taking loot", blocking = true, priority = 10)
public class LootTask extends BaseTask
{
	private static final int MAX_VALUE = 5000;
	private static String[] strings;

	static
	{
		strings = new String[9];
		strings[0] = decryptCipher("", "");
		strings[1] = decryptCipher("", "");
		strings[2] = decodeXor("", "");
		strings[3] = decodeXor("", "");
		strings[4] = decryptDes("", "");
		strings[5] = decryptDes("", "");
		strings[6] = decryptDes("", "");
		strings[7] = decryptCipher("", "");
		strings[8] = decodeXor("", "");
	}

	private static String decryptDes(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isZero(int a)
	{
		return a == 0;
	}

	private static boolean isAtMost(int a, int b)
	{
		return a <= b;
	}

	private static String decodeXor(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = 0;

		while (isLess(i, length))
		{
			char c = chars[i];
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			i++;
		}

		return String.valueOf(builder);
	}

	private static boolean isNotNull(Object a)
	{
		return a != null;
	}

	private static boolean isLess(int a, int b)
	{
		return a < b;
	}

	@Override
	public boolean run()
	{
		if (isZero(context.isArenaClear() ? 1 : 0))
		{
			return false;
		}

		// Collect reachable ground items, skipping cheap tradables
		var items = TileItems.getAll(i -> {
			var condition = ((isNonZero(i.isTradable() ? 1 : 0) && isAtMost(Prices.getItemPrice(i.getId()) * i.getQuantity(), MAX_VALUE) &&
							  isZero(i.getName().toLowerCase().contains(strings[7]) ? 1 : 0) && !isNonZero(i.getName().toLowerCase().contains(strings[8]) ? 1 : 0)) ||
							 !isNonZero(Reachable.isInteractable(i) ? 1 : 0)) ? 0 : 1;

			return (condition & 1) != 0;
		});

		if (isNonZero(items.isEmpty() ? 1 : 0))
		{
			return false;
		}

		// Find the highest value item on the ground, untradables first
		var item = items.stream()
				.max(Comparator.comparingInt(i ->
				{
					if (isZero(i.isTradable() ? 1 : 0))
					{
						return Integer.MAX_VALUE;
					}

					return Prices.getItemPrice(i.getId()) * i.getQuantity();
				}))
				.orElse(null);

		// Check whether there is room to take this item
		if ((isZero(item.getName().toLowerCase().contains(strings[0]) ? 1 : 0) && !isNonZero(item.getName().toLowerCase().contains(strings[1]) ? 1 : 0)) || !isNonZero(hasAtMostFreeSlots(2) ? 1 : 0))
		{
			if (isNonZero(hasAtMostFreeSlots(1) ? 1 : 0))
			{
				// Use an inventory item when almost out of space
				var junk = Inventory.getFirst(f -> {
					var condition = (isNonZero(f.hasAction(strings[4]) ? 1 : 0) && (!isZero(f.getName().toLowerCase().contains(strings[5]) ? 1 : 0) || isNonZero(f.getName().toLowerCase().contains(strings[6]) ? 1 : 0))) ? 1 : 0;

					return (condition & 1) != 0;
				});

				if (isNotNull(junk))
				{
					junk.interact(strings[2]);
				}
			}

			// Take the item
			item.interact(strings[3]);

			return true;
		}

		return false;
	}

	private static boolean isNonZero(int a)
	{
		return a != 0;
	}

	private boolean hasAtMostFreeSlots(int i)
	{
		var condition = isAtMost(Inventory.getFreeSlots(), i) ? 1 : 0;

		return (condition & 1) != 0;
	}

	private static String decryptCipher(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean performTask()
	{
		return false;
	}

}
