// Stand-in for the Bukkit API (the Minecraft server's): only what the Strobe plugin calls.
package org.bukkit;

/**
 * A chat colour, written into a message as the section sign and its code.
 */
public enum ChatColor {
	BLUE('9'), AQUA('b'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + this.code;
	}
}
