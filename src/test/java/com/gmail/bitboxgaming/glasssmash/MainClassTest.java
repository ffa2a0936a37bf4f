/*
 * Runs the plugin through the stub server's console. Each test scripts input lines, captures what
 * is printed, and checks the block changes, particles, sounds and messages. Glass is preset at z 2
 * and stone at z 5.
 */
package com.gmail.bitboxgaming.glasssmash;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class MainClassTest {

	private final File config = new File("plugins/GlassSmash/config.yml");

	private String run(String shots) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		System.setIn(new ByteArrayInputStream(("set 0 64 2 GLASS\nset 0 64 5 STONE\n" + shots).getBytes()));
		Server.main(new String[0]);
		return out.toString();
	}

	@Test
	public void arrowBreaksGlassNotStone() {
		// Deleting the config first means the exists check proves that the run writes it.
		config.delete();
		String out = run("hit 0 64 0 0 0 1\nshoot 0 64 1 0 0 1\nshoot 0 64 4 0 0 1");
		assertTrue(config.exists());
		assertTrue(out.contains("500 TILE_BREAK of 20:0"));
		assertTrue(out.endsWith("GLASS -> AIR\nArrow removed\nsound GLASS at 0.0 64.0 1.0, volume 1.0\n"));
	}

	@Test
	public void worldGuardKeepsGlass() throws IOException {
		config.getParentFile().mkdirs();
		// The stub config reads this flat line as a property, and it overrides the bundled
		// default.
		Files.write(config.toPath(), "Use-Worldguard: true".getBytes());
		assertTrue(run("shoot 0 64 1 0 0 1\nprotect 0 64 2\ngsreload\nshoot 0 64 1 0 0 1")
				.matches("(?s).*reloaded!\n.cYou cannot break glasssmash here!\n"));
	}
}
