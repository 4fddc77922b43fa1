// Stand-in for the Bukkit API: the chat colours that QuickSmelt sends.
package org.bukkit;

public enum ChatColor
{
	GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	public String toString()
	{
		return "\u00a7" + code;
	}
}
