// Stand-in for the Bukkit API (the Minecraft server's): only what the Strobe plugin calls.
package org.bukkit;

/**
 * A dye colour and the data value that wool of that colour has.
 */
public enum DyeColor {
	RED(14), ORANGE(1), YELLOW(4), LIME(5), LIGHT_BLUE(3), BLUE(11), PURPLE(10), PINK(6), MAGENTA(2);

	private final byte woolData;

	DyeColor(int woolData) {
		this.woolData = (byte) woolData;
	}

	public byte getWoolData() {
		return this.woolData;
	}
}
