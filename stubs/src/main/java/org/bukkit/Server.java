/* Stand-in for the Minecraft server (see README): one plugin, one world, console lines as ticks. */
package org.bukkit;

import static java.lang.Integer.parseInt;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final World world = new World();
    private final Map<String, HelpTopic> topics = new HashMap<>();
    private final List<Runnable> tasks = new ArrayList<>();

    // Enables the main class named in the loader's plugin.yml.
    public Server(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Plugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance())
                .enable(this, description);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new URLClassLoader(
                new URL[] {Path.of(args[0]).toUri().toURL()}, Server.class.getClassLoader()));
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine())
            server.tick(console.nextLine());
    }

    /**
     * The server itself stands in for both the help map and the scheduler, unlike Bukkit, which
     * has a separate HelpMap and BukkitScheduler.
     */
    public Server getHelpMap() { return this; }

    public Server getScheduler() { return this; }

    public List<World> getWorlds() { return List.of(world); }

    public void addTopic(HelpTopic topic) { topics.put(topic.getName(), topic); }

    public HelpTopic getHelpTopic(String name) { return topics.get(name); }

    /**
     * Queued tasks run at the end of the current tick() in this stub, unlike Bukkit, whose runTask
     * runs them on the next server tick.
     */
    public void runTask(Plugin plugin, Runnable task) { tasks.add(task); }

    // Runs one console line (see README), then the queued tasks.
    public void tick(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "help" -> {
                HelpTopic topic = getHelpTopic(words[1]);
                CommandSender sender = words.length > 2
                        ? new Player(Arrays.copyOfRange(words, 3, words.length)) : permission -> true;
                System.out.println(topic != null && topic.canSee(sender)
                        ? topic.getFullText(sender) : "No help for " + words[1]);
            }
            case "set" -> world.setType(parseInt(words[1]), parseInt(words[2]), parseInt(words[3]),
                    Material.valueOf(words[4]));
            case "generate" -> world.getPopulators().forEach(populator -> populator.populate(
                    world, new Random(), parseInt(words[1]), parseInt(words[2]), world));
            case "get" -> System.out.println(
                    world.getType(parseInt(words[1]), parseInt(words[2]), parseInt(words[3])));
        }
        List<Runnable> due = List.copyOf(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
    }
}
