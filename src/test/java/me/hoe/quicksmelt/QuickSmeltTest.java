/*
 * Runs the QuickSmelt plug-in through the stub server, giving items as TYPE[:data]=amount with the
 * first one held and -noperm withholding the permission, and compares the printed message and
 * inventory with what smelting, the 64 cap, refusals and ignored senders should leave.
 */
package me.hoe.quicksmelt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.Test;

import server.Server;

public class QuickSmeltTest
{
	// What the server prints between enabling and disabling the plug-in.
	private static String run(String... args) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		Server.main(args);
		System.setOut(out);
		// Index 1 is the piece after the first line containing [QuickSmelt]; if the output has no
		// such line, it throws.
		return printed.toString().split("\\[QuickSmelt\\].*\n")[1];
	}

	@Test
	public void smeltsTheWholeHeldStackThatTheCoalCovers() throws Exception
	{
		// Ten ore leave 1 of 3 coal, which matches one coal per eight items, rounded up.
		assertEquals(ChatColor.GREEN + "10 iron ore successfully smelted.\nslot 0 (held): IRON_INGOT:0 x10\nslot 1: COAL:0 x1\n", run("IRON_ORE=10", "COAL=3"));
		for (String[] recipe : new String[][] {{"CLAY_BALL", "CLAY_BRICK"}, {"NETHERRACK", "NETHER_BRICK_ITEM"}, {"SPONGE:1", "SPONGE"}})
			assertTrue(run(recipe[0] + "=10", "COAL=2").endsWith("(held): " + recipe[1] + ":0 x10\n"));
	}

	@Test
	public void smeltsAtMost64IntoTheInventoryAndGivesFixedDataValues() throws Exception
	{
		assertEquals(ChatColor.GREEN + "64 sand successfully smelted.\nslot 0 (held): SAND:0 x36\nslot 1: COAL:0 x1\nslot 2: GLASS:0 x64\n", run("SAND=100", "COAL=9"));
		assertEquals(ChatColor.GREEN + "8 log successfully smelted.\nslot 0 (held): LOG:0 x2\nslot 2: COAL:1 x9\n", run("LOG=10", "COAL=1", "COAL:1=1"));
		// 2172 glass fills slots 2 to 34 and leaves slot 35 at 60, so only 4 sand fit: 96 stay and
		// one coal is used.
		assertTrue(run("SAND=100", "COAL=9", "GLASS=2172").contains("(held): SAND:0 x96\nslot 1: COAL:0 x8\n"));
	}

	@Test
	public void refusesWithARedMessageAndTakesNothing() throws Exception
	{
		// A refusal must leave the inventory as a run without the permission does; plain SPONGE
		// and charcoal-only fuel are refused.
		for (String[] items : new String[][] {{"STONE=8", "COAL=1"}, {"AIR=0", "COAL=1"}, {"SPONGE=8", "COAL=1"}, {"IRON_ORE=8", "COAL:1=1"}})
			assertEquals(ChatColor.RED + "Sorry, but you don't have sufficient materials to smelt this item.\n" + run("-noperm", items[0], items[1]), run(items));
	}

	@Test
	public void ignoresSendersThatAreNotPlayersWithThePermission() throws Exception
	{
		assertEquals("slot 0 (held): IRON_ORE:0 x8\nslot 1: COAL:0 x1\n", run("-noperm", "IRON_ORE=8", "COAL=1"));
		// This sender is not a Player, has every permission and passes null args; any message it
		// receives fails the test.
		new QuickSmelt().onCommand(new CommandSender()
		{
			public void sendMessage(String message)
			{
				fail(message);
			}

			public boolean hasPermission(String permission)
			{
				return true;
			}
		}, new Command("smelt"), "smelt", null);
	}
}
