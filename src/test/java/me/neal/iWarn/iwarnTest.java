/*
 * Drives the plug-in through the stub server by feeding it command lines and checking the saved
 * config text followed by printed output. Players, ops and bans are static stub state that
 * persists between tests.
 */
package me.neal.iWarn;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.*;

public class iwarnTest {
	
	Path config = Paths.get("plugins/iWarn/config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	
	@Before
	public void start() throws Exception {
		Files.deleteIfExists(config);
		System.setOut(new PrintStream(out));
		Bukkit.load();
	}
	
	String run(String... lines) throws Exception {
		for(String line : lines)
			Bukkit.command(line);
		// Config text comes first, then all output printed since this test began.
		return new String(Files.readAllBytes(config)) + out;
	}
	
	@Test
	public void warnClimbsTheLadder() throws Exception {
		Files.write(config, "time: 1\n".getBytes());
		Bukkit.load();
		assertTrue(run("join Bob", "warn Bob a", "warn Bob a", "warn Bob a").contains("Bob: 2"));
		assertTrue(run("join Bob", "warn Bob a").contains("Bob: 3"));
		assertTrue(Bukkit.banned.contains("Bob"));
		Thread.sleep(1500);
		assertTrue(run("join Bob", "warn Bob a", "warn Bob a").contains("Bob: 5"));
		assertTrue(Bukkit.banned.contains("Bob"));
	}
	
	@Test
	public void warntimeSetsTime() throws Exception {
		assertTrue(run("join Al", "op Al", "Al warntime 2").startsWith("time: 2\n"));
	}
	
	@Test
	public void warnRefuses() throws Exception {
		// Carl is not op, so his permission checks fail; the other two lines come from the
		// console, which passes every check.
		assertTrue(run("join Carl", "Carl warn Carl x", "warn", "warn Dan x").matches("time: 60\n(?s).*Or nahhh.*/warn <player>.*Can't find Dan.*"));
	}
}
