/*
 * Adds a smelt command that turns the stack in the player's hand into its smelted form, paid for
 * with plain coal from the inventory at one coal per eight items, rounded up. onCommand checks the
 * command and the sender, canSmelt checks the held item and that coal exists, getMaxSmelt sizes
 * the batch from the coal count, and doSmelt swaps or splits the stack. The static table is read
 * by both canSmelt and doSmelt.
 */
package me.hoe.quicksmelt;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class QuickSmelt extends JavaPlugin
{
	/**
	 * Maps each input type to its output type; canSmelt checks its keys and doSmelt builds the
	 * output from its values.
	 */
	private static Map<Material, Material> recipeMap = new HashMap<Material, Material>();
	
	static
	{
		recipeMap.put(Material.PORK, Material.GRILLED_PORK);
		recipeMap.put(Material.RAW_BEEF, Material.COOKED_BEEF);
		recipeMap.put(Material.RAW_CHICKEN, Material.COOKED_CHICKEN);
		recipeMap.put(Material.RAW_FISH, Material.COOKED_FISH);
		recipeMap.put(Material.POTATO, Material.BAKED_POTATO);
		recipeMap.put(Material.MUTTON, Material.COOKED_MUTTON);
		recipeMap.put(Material.RABBIT, Material.COOKED_RABBIT);
		recipeMap.put(Material.IRON_ORE, Material.IRON_INGOT);
		recipeMap.put(Material.GOLD_ORE, Material.GOLD_INGOT);
		recipeMap.put(Material.SAND, Material.GLASS);
		recipeMap.put(Material.COBBLESTONE, Material.STONE);
		recipeMap.put(Material.CLAY_BALL, Material.CLAY_BRICK);
		recipeMap.put(Material.NETHERRACK, Material.NETHER_BRICK_ITEM);
		recipeMap.put(Material.CLAY, Material.HARD_CLAY);
		recipeMap.put(Material.SMOOTH_BRICK, Material.SMOOTH_BRICK);
		recipeMap.put(Material.DIAMOND_ORE, Material.DIAMOND);
		recipeMap.put(Material.LAPIS_ORE, Material.INK_SACK);
		recipeMap.put(Material.REDSTONE_ORE, Material.REDSTONE);
		recipeMap.put(Material.COAL_ORE, Material.COAL);
		recipeMap.put(Material.EMERALD_ORE, Material.EMERALD);
		recipeMap.put(Material.QUARTZ_ORE, Material.QUARTZ);
		recipeMap.put(Material.LOG, Material.COAL);
		recipeMap.put(Material.CACTUS, Material.INK_SACK);
		recipeMap.put(Material.SPONGE, Material.SPONGE);
	}

	public void onEnable()
	{
		System.out.println("[QuickSmelt] Plugin successfully enabled.");
	}

	public void onDisable()
	{
		System.out.println("[QuickSmelt] Plugin successfully disabled.");
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// The checks run left to right, so canSmelt runs only for permitted players and sends its
		// own failure message; other failures send no message. Returning true on every path stops
		// Bukkit from printing the command usage.
		if (cmd.getName().equalsIgnoreCase("smelt") && sender.hasPermission("quicksmelt.smelt") && sender instanceof Player && canSmelt((Player) sender))
		{
			doSmelt((Player) sender, getMaxSmelt((Player) sender));
		}
		return true;
	}
	
	private int getMaxSmelt(Player player)
	{
		// Only coal with damage value 0 counts, at 8 items per coal, capped at 64; for example 3
		// coal gives 24 and 10 coal gives 80, which is capped to 64.
		int maxSmelt = 0;
		for (ItemStack i : player.getInventory())
		{
			if (i != null && i.getType().equals(Material.COAL) && i.getDurability() == 0)
				maxSmelt += 8 * i.getAmount();
		}
		if (maxSmelt > 64)
		{
			maxSmelt = 64;
		}
		return maxSmelt;
	}
	
	private void doSmelt(Player player, int maxSmelt)
	{
		ItemStack inHand = player.getItemInHand();
		int stackSize = inHand.getAmount();
		short damageValue = getDamageValue(inHand);
		// If the coal covers the whole stack, the output replaces the held item; 20 items remove
		// (20+8-1)/8 = 3 coal.
		if (maxSmelt >= stackSize)
		{
			ItemStack smeltedItem = new ItemStack(recipeMap.get(inHand.getType()), stackSize, damageValue);
			player.setItemInHand(smeltedItem);
			player.getInventory().removeItem(new ItemStack(Material.COAL, (stackSize + 8 - 1) / 8));
			player.sendMessage(ChatColor.GREEN + "" + stackSize + " " + inHand.getType().name().replace("_", " ").toLowerCase() + " successfully smelted.");
		}
		else
		{
			// Otherwise a partial batch goes into the inventory, and addItem returns the overflow
			// that did not fit. Subtracting it keeps the coal cost and the raw amount left in hand
			// in line with what was added: with maxSmelt 16 and 4 overflowing, 12 are smelted, 2
			// coal are taken and the hand keeps stackSize minus 12.
			ItemStack smeltedItem = new ItemStack(recipeMap.get(inHand.getType()), maxSmelt, damageValue);
			for (ItemStack left : player.getInventory().addItem(smeltedItem).values())
				maxSmelt -= left.getAmount();
			player.getInventory().removeItem(new ItemStack(Material.COAL, (maxSmelt + 8 - 1) / 8));
			inHand.setAmount(stackSize - maxSmelt);
			player.sendMessage(ChatColor.GREEN + "" + maxSmelt + " " + inHand.getType().name().replace("_", " ").toLowerCase() + " successfully smelted.");
		}
	}
	
	/**
	 * Gives a fixed output damage value for five input types; any other type keeps the input's own
	 * durability.
	 */
	private short getDamageValue(ItemStack inHand)
	{
		if (inHand.getType() == Material.LOG)
			return 1;
		if (inHand.getType() == Material.SMOOTH_BRICK)
			return 2;
		if (inHand.getType() == Material.LAPIS_ORE)
			return 4;
		if (inHand.getType() == Material.CACTUS)
			return 2;
		if (inHand.getType() == Material.SPONGE)
			return 0;
		return inHand.getDurability();
	}

	private boolean canSmelt(Player player)
	{
		ItemStack inHand = player.getItemInHand();
		// Rejects types missing from the table, sponge with damage 0, smooth brick with any damage
		// value but 0, and raw fish with damage other than 0 or 1.
		if (!recipeMap.keySet().contains(inHand.getType()) || (inHand.getType() == Material.SPONGE && inHand.getDurability() == 0) || (inHand.getType() == Material.SMOOTH_BRICK && inHand.getDurability() != 0) || (inHand.getType() == Material.RAW_FISH && inHand.getDurability() != 0 && inHand.getDurability() != 1))
		{
			player.sendMessage(ChatColor.RED + "Sorry, but you don't have sufficient materials to smelt this item.");
			return false;
		}
		// At least one stack of plain coal must be present, and getMaxSmelt uses the same test.
		for (ItemStack i : player.getInventory())
			if (i != null && i.getType() == Material.COAL && i.getDurability() == 0)
				return true;
		player.sendMessage(ChatColor.RED + "Sorry, but you don't have sufficient materials to smelt this item.");
		return false;
	}
}
