// Stand-in for the Bukkit API (the Minecraft server's): only what the Strobe plugin calls.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

/**
 * The player. It holds every permission while it is an operator, and its messages are printed
 * without colour codes.
 */
public class Player implements CommandSender {

	private final PrintStream out;
	private boolean op = true;

	public Player(PrintStream out) {
		this.out = out;
	}

	public void sendMessage(String message) {
		this.out.println(message.replaceAll("\u00a7.", ""));
	}

	public boolean hasPermission(String name) {
		// Ignores the name, where Bukkit also weighs granted permissions and declared defaults.
		return this.op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}
}
