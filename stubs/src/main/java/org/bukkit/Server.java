//Stand-in for a Minecraft server: loads plugins/*.jar, then reads console lines
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, Player> players = new HashMap<>();
	public final Map<String, JavaPlugin> plugins = new HashMap<>();
	public final Map<String, Command> commands = new HashMap<>();
	final BanList banList = new BanList();
	final CommandSender console = new CommandSender(null, true);
	private final File folder;
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Runnable, long[]> tasks = new HashMap<>();

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for(File jar : jars) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.dispatch(line);
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}

	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(folder, "plugins/" + yml.get("name"));
		plugins.put((String) yml.get("name"), plugin);
		for(String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
			commands.put(name, new Command());
		}
		plugin.onEnable();
	}

	public void dispatch(String line) throws Exception {
		String[] words = line.trim().split(" +");
		Player player = words.length > 1 ? Bukkit.getPlayer(words[1]) : null;
		switch(words[0]) {
		case "join":
			if(banList.isBanned(words[1])) {
				System.out.println(words[1] + " is banned");
			}else {
				players.put(words[1].toLowerCase(), new Player(words[1]));
			}
			break;
		case "op":
			player.op = true;
			break;
		case "boat":
			new Entity(EntityType.BOAT, player);
			break;
		case "move":
			Location to = new Location(Double.parseDouble(words[2]));
			PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation(), to);
			for(Listener listener : listeners) {
				for(Method method : listener.getClass().getMethods()) {
					if(method.isAnnotationPresent(EventHandler.class)) {
						// Every @EventHandler method gets this event whatever its parameter type;
						// Bukkit matches handlers to event types.
						method.invoke(listener, event);
					}
				}
			}
			// The move always goes through; in Bukkit a cancelled move event keeps the player in
			// place.
			player.teleport(to);
			break;
		case "tick":
			//Runs due tasks on this thread: {ticks left, period}
			tasks.forEach((task, due) -> {
				// tick 5 on {3, 20} runs the task once, leaving 18; Bukkit spreads runs over real
				// ticks.
				for(due[0] -= Long.parseLong(words[1]); due[0] <= 0; due[0] += Math.max(due[1], 1)) {
					task.run();
				}
			});
			break;
		case "as":
			command(player, Arrays.copyOfRange(words, 2, words.length));
			break;
		default:
			command(console, words);
		}
	}

	private void command(CommandSender sender, String[] words) {
		Command command = commands.get(words[0]);
		if(command == null) {
			System.out.println("Unknown command: " + words[0]);
		}else {
			command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public Server getPluginManager() {
		return this;
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		// Ignores the plugin and returns nothing, unlike Bukkit, which returns a task.
		tasks.put(task, new long[] {delay, period});
	}

	public void stop() {
		for(JavaPlugin plugin : plugins.values()) {
			plugin.onDisable();
		}
	}
}
