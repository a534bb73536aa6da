/*
 * Runs the Strobe plugin end to end through the Server class: each test feeds typed lines and
 * checks the printed output in order. A light is placed by arming a set command and hitting a
 * block, switched by the bare command and driven by tick. look prints a block's type and data
 * value.
 */
package net.lanvilio.plugins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the stand-in server with typed lines, as a player does, and reads what it printed.
 */
public class StrobeTest {

	@TempDir
	File dir;

	/**
	 * A new Server per call, so world, scheduler tick and plugin state start fresh for every run.
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new Server(this.dir, new PrintStream(out, true)).run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString();
	}

	/**
	 * Asserts that the lines stand in the output one after another.
	 */
	private static void assertLines(String out, String... lines) {
		// The trailing newline keeps WOOL 1 from matching inside WOOL 14.
		assertTrue(out.contains(String.join("\n", lines) + "\n"), out);
	}

	@Test
	public void startReadsConfigAndStops() throws Exception {
		File config = new File(this.dir, "plugins/Strobe/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "strobeIntervalInTicks: 4\n".getBytes());
		// Interval 4 from config.yml gives GLOWSTONE at the first switch, tick 20, and OBSIDIAN at
		// tick 24.
		String out = run("/strobe set", "hit 0 0 0", "/strobe", "tick 20", "look 0 0 0", "tick 4", "look 0 0 0");
		assertTrue(out.startsWith("[Strobe] Enabled.\n"), out);
		assertLines(out, "GLOWSTONE 0", "OBSIDIAN 0", "[Strobe] Disabled.");
		// The plugin saved its config, and the YAML dumper writes a one-key map in flow style, in
		// braces.
		assertEquals("{strobeIntervalInTicks: 4}\n", new String(Files.readAllBytes(config.toPath())));
	}

	@Test
	public void strobeBlockSwitchesAfterTwentyTicksAndStaysWhenOff() throws Exception {
		// Looks fall at ticks 19, 20, 35 and 50: the first switch comes at 20, then one every 15
		// ticks with no interval set. After OFF, 60 more ticks change nothing.
		String out = run("/strobe", "/strobe set", "hit 1 2 3", "look 1 2 3", "/strobe", "tick 19", "look 1 2 3", "tick 1",
				"look 1 2 3", "tick 15", "look 1 2 3", "tick 15", "look 1 2 3", "/strobe", "tick 60", "look 1 2 3");
		assertLines(out, "[Strobe] Couldn't load user! Did you set location yet?");
		assertLines(out, "OBSIDIAN 0", "[Strobe] Strobe light ON", "OBSIDIAN 0", "GLOWSTONE 0", "OBSIDIAN 0", "GLOWSTONE 0",
				"[Strobe] Strobe light OFF", "GLOWSTONE 0");
	}

	@Test
	public void rainbowBlockStepsThroughNineColoursAndWraps() throws Exception {
		ArrayList<String> lines = new ArrayList<String>();
		lines.add("/rainbow set");
		lines.add("hit 0 0 0");
		lines.add("/rainbow");
		lines.add("tick 20");
		// The looks run from tick 20 to tick 110: ten looks over nine colours, so the last one
		// wraps to 14.
		for (int i = 0; i < 10; i++) {
			lines.add("look 0 0 0");
			lines.add("tick 10");
		}
		String out = run(lines.toArray(new String[0]));
		assertLines(out, "WOOL 14", "WOOL 1", "WOOL 4", "WOOL 5", "WOOL 3", "WOOL 11", "WOOL 10", "WOOL 6", "WOOL 2", "WOOL 14");
	}

	@Test
	public void strobeRegionLightsTheWholeBox() throws Exception {
		// (1,1,2) and (2,0,3) lie in the box from (0,0,0) to (2,1,3), while (3,0,0) is one past
		// maxX and stays AIR.
		String out = run("/strobe 3d set", "hit 0 0 0", "hit 2 1 3", "look 0 0 0", "look 2 1 3", "/strobe 3d", "tick 20",
				"look 1 1 2", "look 2 0 3", "look 3 0 0", "tick 15", "look 1 1 2");
		assertLines(out, "[Strobe 3D] Region successful!", "OBSIDIAN 0", "OBSIDIAN 0", "[Strobe 3D] Strobe light ON",
				"GLOWSTONE 0", "GLOWSTONE 0", "AIR 0", "OBSIDIAN 0");
	}

	@Test
	public void rainbowRegionColoursTheWholeBox() throws Exception {
		// Only the hit corners turn WOOL. Each step sets just the data value over the box, so
		// inner blocks read AIR 14, then AIR 1.
		String out = run("/rainbow 3d set", "hit 0 0 0", "hit 2 1 3", "look 2 1 3", "/rainbow 3d", "tick 20", "look 0 0 0",
				"look 1 1 2", "tick 10", "look 2 1 3", "look 1 0 1");
		assertLines(out, "[Strobe 3D] Region successful!", "WOOL 0", "[Strobe 3D] Rainbow light ON", "WOOL 14", "AIR 14",
				"WOOL 1", "AIR 1");
	}

	@Test
	public void guardRefusesWithoutPermissionAndShowsUsage() throws Exception {
		// Arguments that match no form, as a b c or set up, make onCommand return false, so the
		// usage is printed.
		String out = run("deop", "/strobe set", "op", "/strobe a b c", "/rainbow set up");
		assertLines(out, "[Strobe 3D] You don't have permission to do that!", "/strobe [set | 3d | 3d set]",
				"/rainbow [set | 3d | 3d set]");
	}

	/**
	 * On at tick 0, off at 30, on again at 80: each light goes on with its one task, also at 100,
	 * when a second task would start.
	 */
	@Test
	public void pausedLightsGoOnWhereTheyStopped() throws Exception {
		// Each string becomes four lines once run joins the lines with newlines.
		String toggle = "/rainbow\n/strobe\n/rainbow 3d\n/strobe 3d";
		String look = "look 0 0 0\nlook 1 0 0\nlook 2 0 0\nlook 3 0 0";
		// The 3d regions are one block each, hit twice. From tick 20, rainbow runs every 10 ticks
		// and strobe every 15. At 95 the runs of ticks 90 and 95 give WOOL 4 and OBSIDIAN. At 100
		// only rainbow runs, to WOOL 5, since strobe is next due at 110.
		String out = run("/rainbow set", "hit 0 0 0", "/strobe set", "hit 1 0 0", "/rainbow 3d set", "hit 2 0 0", "hit 2 0 0",
				"/strobe 3d set", "hit 3 0 0", "hit 3 0 0", toggle, "tick 30", toggle, "tick 50", look, toggle, "tick 15",
				look, "tick 5", look);
		assertLines(out, "WOOL 1", "GLOWSTONE 0", "WOOL 1", "GLOWSTONE 0", "[Strobe] Rainbow light ON",
				"[Strobe] Strobe light ON", "[Strobe 3D] Rainbow light ON", "[Strobe 3D] Strobe light ON", "WOOL 4",
				"OBSIDIAN 0", "WOOL 4", "OBSIDIAN 0", "WOOL 5", "OBSIDIAN 0", "WOOL 5", "OBSIDIAN 0");
	}

	@Test
	public void regionCoversTheBoxWhateverTheCornerOrder() {
		World world = new World();
		// The loops reach one block past the box on each side, so the 36 blocks inside must be
		// GLOWSTONE and every neighbour AIR.
		new Region(new Location(world, 2, -1, 0), new Location(world, 0, 1, 3), null, null).setMaterial(Material.GLOWSTONE);
		for (int x = -1; x <= 3; x++) {
			for (int y = -2; y <= 2; y++) {
				for (int z = -1; z <= 4; z++) {
					boolean inside = x >= 0 && x <= 2 && y >= -1 && y <= 1 && z >= 0 && z <= 3;
					assertEquals(inside ? Material.GLOWSTONE : Material.AIR, world.getBlockAt(x, y, z).getType());
				}
			}
		}
	}

	@Test
	public void onlyTheFirstArmedSetModeTakesTheHit() throws Exception {
		// Hits are served in the order strobe, rainbow, then rainbow 3d's two corners, then strobe
		// 3d. Here that is the reverse of the arming order, and each mode lets go once it is done.
		String out = run("/strobe 3d set", "/rainbow 3d set", "/rainbow set", "/strobe set", "hit 0 0 0", "look 0 0 0",
				"hit 1 0 0", "look 1 0 0", "hit 2 0 0", "hit 3 0 0", "look 3 0 0", "hit 4 0 0", "look 4 0 0");
		assertLines(out, "OBSIDIAN 0", "WOOL 0", "[Strobe 3D] Now hit block 2!", "[Strobe 3D] Region successful!", "WOOL 0",
				"[Strobe 3D] Now hit block 2!", "OBSIDIAN 0");
	}

	@Test
	public void regionsNeedTwoCorners() throws Exception {
		// /strobe 3d after one corner fails but leaves set mode armed, so the next hit completes
		// the region.
		String out = run("/strobe 3d set", "hit 0 0 0", "/strobe 3d", "hit 1 1 1", "/strobe 3d", "/rainbow 3d set",
				"hit 0 0 0", "/rainbow 3d", "hit 1 1 1", "/rainbow 3d");
		assertLines(out, "[Strobe 3D] Now hit block 2!", "[Strobe 3D] Failure! Did you designate two locations?",
				"[Strobe 3D] Region successful!", "[Strobe 3D] Strobe light ON");
		assertLines(out, "[Strobe 3D] Now hit block 2!", "[Strobe 3D] Failure! Did you designate two locations?",
				"[Strobe 3D] Region successful!", "[Strobe 3D] Rainbow light ON");
	}
}
