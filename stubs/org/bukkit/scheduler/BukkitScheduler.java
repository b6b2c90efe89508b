// Stand-in for the Bukkit API (stubs/): runs each task once it is due, on the stand-in server's ticks.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private record Task(long dueTick, Runnable task) {}

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public void runTask(Plugin plugin, Runnable task) { runTaskLater(plugin, task, 1); }

    /**
     * The plugin argument is ignored here, whereas Bukkit rejects a null or disabled plugin.
     */
    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Task(currentTick + Math.max(1, delay), task));
    }

    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.dueTick <= currentTick) {
                tasks.remove(task);
                task.task.run();
            }
        }
    }
}
