package me.ixrozo.noboatfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class NoBoatFlyTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Creates the data folder if needed, so files can be written before the plugin first starts.
	 */
	private Path file(String name) throws Exception {
		return Files.createDirectories(folder.getRoot().toPath().resolve("plugins/NoBoatFly")).resolve(name);
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(file(name)));
	}

	private void write(String name, String text) throws Exception {
		Files.write(file(name), text.getBytes());
	}

	//Types console lines; the first call starts the stand-in server with NoBoatFly
	private String run(String... lines) throws Exception {
		out.reset();
		if(server == null) {
			System.setOut(new PrintStream(out, true));
			server = new Server(folder.getRoot());
			server.load(getClass().getClassLoader());
		}
		for(String line : lines) {
			server.dispatch(line);
		}
		return out.toString();
	}

	private String fly() throws Exception {
		return run("join Steve", "boat Steve", "move Steve 64");
	}

	//'.' stands for a colour code's sign
	private static void assertShows(String output, String regex) {
		// (?s) lets . match newlines so a pattern can span printed lines; the whole output serves
		// as the failure message.
		assertTrue(output, output.matches("(?s).*" + regex + ".*"));
	}

	@Test
	public void startWritesDefaultsAndStopDisables() throws Exception {
		assertShows(run(), "NoBoatFly enabled!");
		// Compared as parsed YAML, so layout and comments in the files don't matter.
		assertEquals((Object) new Yaml().load(getClass().getResourceAsStream("/config.yml")), new Yaml().load(read("config.yml")));
		assertEquals("{}\n", read("checks.yml"));
		server.stop();
		assertShows(out.toString(), "disabled!");
	}

	@Test
	public void helpIsForOps() throws Exception {
		assertShows(run("nbf"), "/nbf reload.*/nbf info");
		assertShows(run("join Steve", "as Steve nbf", "as Steve nbf reload"), "permission!\n.*permission!");
	}

	@Test
	public void reloadRereadsConfigAndChecks() throws Exception {
		fly();
		write("config.yml", read("config.yml").replace("banAfterCheck: 3", "banAfterCheck: 2"));
		write("checks.yml", read("checks.yml").replace(": 1", ": 2"));
		// fly kicked Steve out of the player map, so he rejoins before info is asked.
		assertShows(run("nbf reload", "join Steve", "nbf info Steve"), "Reloaded!.*Checked: .c2\n");
		assertShows(fly(), "Banned Steve");
	}

	@Test
	public void infoShowsNameAndCount() throws Exception {
		fly();
		assertShows(run("join Steve", "nbf info steve"), "name: .cSteve\n.7Checked: .c1\n");
	}

	@Test
	public void infoNeedsOnePlayerWithChecks() throws Exception {
		assertShows(run("join Alex", "nbf info Alex", "nbf info Bob", "nbf info", "nbf info Alex x", "nbf x"), "not found!\n.*not found!\n.*False.*False.*Command not found!");
	}

	@Test
	public void eachFlightKicksAndCounts() throws Exception {
		assertShows(fly(), "Kicked Steve: .cBoatFly is not allowed! Checks: 1\n\\[broadcast\\] .cSteve was kicked");
		assertTrue(read("checks.yml").endsWith(": 1\n"));
		assertShows(fly(), "Checks: 2");
	}

	@Test
	public void onlyRisingBoatOverAirCounts() throws Exception {
		// run clears the buffer before it starts the server, so this keeps the enable message out
		// of the output compared next.
		run();
		//No boat, moving down, level, over water, and an op
		assertEquals("", run("join Steve", "move Steve 66", "boat Steve", "move Steve 65", "move Steve 65", "move Steve 62", "move Steve 63", "op Steve", "move Steve 64"));
	}

	@Test
	public void flightAtLimitBansForTheSetTimeOrForGood() throws Exception {
		write("config.yml", "values:\n  banAfterCheck: 1\n  ban:\n    seconds: 1\n");
		fly();
		assertShows(fly(), "Kicked Steve: .cYou are temporarily.*\\[broadcast\\] .cSteve was temporarily");
		assertEquals("{}\n", read("checks.yml"));
		assertEquals("Steve is banned\n", run("join Steve"));
		Thread.sleep(1100);
		write("config.yml", read("config.yml").replace("permanently: false", "permanently: true"));
		run("nbf reload");
		fly();
		assertShows(fly(), "until forever.*You are permanently.*\\[broadcast\\] .cSteve was permanently");
	}

	@Test
	public void clearingEmptiesChecksAndBroadcastsOnce() throws Exception {
		write("checks.yml", "a: 1\nb: 2\n");
		run();
		assertEquals("", run("tick 12095999"));
		run("tick 1", "tick 12096000");
		assertEquals("{}\n", read("checks.yml"));
		// One 'cleared' splits the last run's output into two pieces.
		assertEquals(2, out.toString().split("cleared").length);
	}
}
