// Stand-in for the Bukkit API: a player; its messages go to the console.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender
{
	public String permission;
	private final PlayerInventory inventory = new PlayerInventory();

	public void sendMessage(String message)
	{
		System.out.println(message);
	}

	public boolean hasPermission(String name)
	{
		// Only the one stored name counts; Bukkit also grants permissions through defaults and
		// attachments.
		return name.equals(permission);
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	public ItemStack getItemInHand()
	{
		ItemStack held = inventory.slots[PlayerInventory.HELD];
		return held == null ? new ItemStack(Material.AIR, 0) : held;
	}

	public void setItemInHand(ItemStack item)
	{
		inventory.slots[PlayerInventory.HELD] = item;
	}
}
