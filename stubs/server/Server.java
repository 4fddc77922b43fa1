// Stand-in for the Minecraft server: loads the plug-in that plugin.yml names; one player types /smelt.
package server;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Instantiates the class plugin.yml names as main, fills one player's inventory from the
 * arguments, runs /smelt once without arguments, then prints filled slots and disables the
 * plug-in.
 */
public class Server
{
	public static void main(String[] args) throws Exception
	{
		Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		Player player = new Player();
		int first = args.length > 0 && args[0].equals("-noperm") ? 1 : 0;
		if (first == 0)
			player.permission = "quicksmelt.smelt";
		for (int i = first; i < args.length; i++)
		{
			String[] item = args[i].split("[:=]");
			ItemStack stack = new ItemStack(Material.valueOf(item[0]), Integer.parseInt(item[item.length - 1]), item.length > 2 ? Short.parseShort(item[1]) : 0);
			if (i == first)
				player.setItemInHand(stack);
			else
				player.getInventory().addItem(stack);
		}
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		if (commands != null && commands.containsKey("smelt"))
			plugin.onCommand(player, new Command("smelt"), "smelt", new String[0]);
		else
			player.sendMessage("Unknown command.");
		ItemStack[] slots = player.getInventory().slots;
		for (int slot = 0; slot < slots.length; slot++)
			if (slots[slot] != null)
				System.out.println("slot " + slot + (slot == PlayerInventory.HELD ? " (held): " : ": ") + slots[slot]);
		plugin.onDisable();
	}
}
