// Stand-in for a Minecraft server running Bukkit, which can't be had here: it loads the plug-in
// from plugin.yml and plays players, the world "world" and its ticks from console lines.
package standin;

import java.io.*;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer implements Server, PluginManager {
    public JavaPlugin plugin;
    private final PrintStream out;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private final Map<String, Person> online = new LinkedHashMap<>();
    private final Sender console = new Sender("CONSOLE");
    private final Overworld world = new Overworld();
    private long ticks;

    /** Starts a server that prints to out and enables the plug-in that plugin.yml names. */
    public StandInServer(PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Bukkit.setServer(this);
        enable();
    }

    /** Drops the plug-in's listeners and tasks, then loads and enables it anew. */
    private void enable() throws ReflectiveOperationException {
        listeners.clear();
        tasks.clear();
        Map<String, Object> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        ((Map<?, ?>) yml.get("commands")).keySet().forEach(name -> commands.put((String) name, new PluginCommand()));
        plugin.onEnable();
        out.println("Enabled " + yml.get("name") + " " + yml.get("version"));
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            server.run(line);
        }
    }

    /** Carries out one console line; gives the event that it fired, if any. */
    public Event run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "reload":
                    enable();
                    return null;
                case "time":
                    world.setTime(Long.parseLong(words[1]));
                    return null;
                case "tick":
                    for (long n = words.length > 1 ? Long.parseLong(words[1]) : 1; n > 0; n--) {
                        tick();
                    }
                    return null;
                case "join":
                    Person joined = new Person(words[1]);
                    online.put(words[1], joined);
                    return fire(new PlayerJoinEvent(joined));
                case "quit":
                    Event quit = fire(new PlayerQuitEvent(find(words[1])));
                    online.remove(words[1]);
                    return quit;
                case "click":
                    Person clicker = find(words[1]);
                    return fire(new InventoryClickEvent(clicker, clicker.open, clicker.open.items[Integer.parseInt(words[2])]));
                case "bed":
                    return fire(new PlayerBedEnterEvent(find(words[1]), words.length > 2 && words[2].equals("cancelled")));
                default:
                    if (words.length > 1 && words[1].startsWith("/")) {
                        Sender sender = words[0].equals("console") ? console : find(words[0]);
                        String label = words[1].substring(1);
                        PluginCommand command = commands.get(label);
                        if (command == null) {
                            sender.sendMessage("Unknown command");
                        } else {
                            command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
                        }
                    } else {
                        out.println("Unknown line: " + line);
                    }
                    return null;
            }
        } catch (RuntimeException | ReflectiveOperationException e) {
            report(e);
            return null;
        }
    }

    private Person find(String name) {
        return Objects.requireNonNull(online.get(name), () -> name + " is not online");
    }

    public Player getPlayer(String name) {
        return online.get(name);
    }

    /** Moves the world's time on, then runs the tasks that fall due. */
    private void tick() {
        ticks++;
        world.time++;
        for (Task task : new ArrayList<>(tasks)) {
            if (ticks >= task.first && (ticks - task.first) % task.period == 0) {
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    report(e);
                }
            }
        }
    }

    /** Hands the event to every @EventHandler method that takes it, in the order registered. */
    private Event fire(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        report(e instanceof InvocationTargetException ? e.getCause() : e);
                    }
                }
            }
        }
        return event;
    }

    private void report(Throwable e) {
        out.print("Error: ");
        e.printStackTrace(out);
    }

    public BukkitTask schedule(Runnable runnable, long delay, long period) {
        Task task = new Task(runnable, ticks + Math.max(delay, 1), Math.max(period, 1));
        tasks.add(task);
        return task;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    @Override
    public World getWorld(String name) {
        return name.equals("world") ? world : null;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        listeners.add(listener);
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return online.values();
    }

    @Override
    public int broadcastMessage(String message) {
        out.println("[broadcast] " + message);
        return online.size();
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Menu(size, title);
    }

    private record Task(Runnable runnable, long first, long period) implements BukkitTask {
    }

    private static final class Overworld implements World {
        long time;

        @Override
        public long getTime() {
            return Math.floorMod(time, 24000L);
        }

        @Override
        public void setTime(long time) {
            this.time = time;
        }
    }

    private static final class Menu extends InventoryView implements Inventory {
        final String title;
        ItemStack[] items;

        Menu(int size, String title) {
            this.title = title;
            items = new ItemStack[size];
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void setContents(ItemStack[] contents) {
            items = Arrays.copyOf(contents, items.length);
        }
    }

    private class Sender implements CommandSender {
        final String name;

        Sender(String name) {
            this.name = name;
        }

        @Override
        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        @Override
        public String getName() {
            return name;
        }
    }

    private final class Person extends Sender implements Player {
        Menu open;

        Person(String name) {
            super(name);
        }

        @Override
        public InventoryView openInventory(Inventory inventory) {
            open = (Menu) inventory;
            sendMessage("Menu " + open.title + ":");
            for (int slot = 0; slot < open.items.length; slot++) {
                ItemStack item = open.items[slot];
                ItemMeta meta = item == null ? null : item.getItemMeta();
                sendMessage(" " + slot + ": " + (item == null ? "empty" : item.getType() + " " + meta.getDisplayName()
                        + (meta.getLore() == null ? "" : " " + meta.getLore())));
            }
            return open;
        }

        @Override
        public void closeInventory() {
            if (open != null) {
                sendMessage("Menu closed");
            }
            open = null;
        }
    }
}
