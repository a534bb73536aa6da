// Stand-in for the Bukkit API (the Minecraft server's): only what the Strobe plugin calls.
package org.bukkit.command;

/**
 * Whoever typed a command.
 */
public interface CommandSender {

	void sendMessage(String message);
}
