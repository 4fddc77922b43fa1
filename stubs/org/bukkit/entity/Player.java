// Stand-in for the Bukkit API: a player, its permissions, inventory and messages.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender
{
	public final List<String> permissions = new ArrayList<String>();
	public final List<String> messages = new ArrayList<String>();
	private final PlayerInventory inventory = new PlayerInventory();

	public void sendMessage(String message)
	{
		messages.add(message);
	}

	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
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
