// Stand-in for the Bukkit API: 36 slots, the first one held; an empty one is null.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class PlayerInventory implements Iterable<ItemStack>
{
	public static final int HELD = 0;
	public final ItemStack[] slots = new ItemStack[36];

	public Iterator<ItemStack> iterator()
	{
		return Arrays.asList(slots).iterator();
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack item)
	{
		int left = item.getAmount();
		for (int pass = 0; pass < 2; pass++)
			for (int slot = 0; slot < slots.length && left > 0; slot++)
			{
				if (pass == 1 && slots[slot] == null)
					slots[slot] = new ItemStack(item.getType(), 0, item.getDurability());
				if (same(slots[slot], item))
				{
					// Every material stacks to 64 here; Bukkit uses each material's own maximum
					// stack size.
					int moved = Math.min(left, 64 - slots[slot].getAmount());
					slots[slot].setAmount(slots[slot].getAmount() + moved);
					left -= moved;
				}
			}
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		if (left > 0)
			leftover.put(0, new ItemStack(item.getType(), left, item.getDurability()));
		return leftover;
	}

	/**
	 * Returns nothing; Bukkit's removeItem returns a map of what could not be removed.
	 */
	public void removeItem(ItemStack item)
	{
		int left = item.getAmount();
		for (int slot = 0; slot < slots.length && left > 0; slot++)
			if (same(slots[slot], item))
			{
				int taken = Math.min(left, slots[slot].getAmount());
				slots[slot].setAmount(slots[slot].getAmount() - taken);
				left -= taken;
				if (slots[slot].getAmount() == 0)
					slots[slot] = null;
			}
	}

	private static boolean same(ItemStack stack, ItemStack item)
	{
		return stack != null && stack.getType() == item.getType() && stack.getDurability() == item.getDurability();
	}
}
