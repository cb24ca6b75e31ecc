// Stand-in for the Bukkit API's PluginManager: the loaded plug-ins, and the @EventHandler methods of the
// listeners they register, called by the event's exact class, NORMAL before HIGHEST.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private record Handler(Listener listener, Method method, EventPriority priority, Plugin plugin) {
	}

	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final Consumer<String> log;

	/** A manager that reports each listener it registers to the log. */
	public PluginManager(Consumer<String> log) {
		this.log = log;
	}

	public void addPlugin(JavaPlugin plugin) {
		plugins.add(plugin);
	}

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	/** The plug-in with this name, or null. */
	public Plugin getPlugin(String name) {
		for (JavaPlugin plugin : plugins) {
			if (plugin.getName().equals(name)) {
				return plugin;
			}
		}
		return null;
	}

	/** Takes each method marked @EventHandler that has one event parameter, whatever it returns. */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler mark = method.getAnnotation(EventHandler.class);
			if (mark != null && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Handler(listener, method, mark.priority(), plugin));
			}
		}
		log.accept(plugin.getName() + " registered " + listener.getClass().getSimpleName());
	}

	/** Runs the handlers whose parameter is the event's class, by priority; a handler's exception is logged. */
	public void callEvent(Event event) {
		List<Handler> called = new ArrayList<Handler>();
		for (Handler handler : handlers) {
			if (handler.method().getParameterTypes()[0] == event.getClass()) {
				called.add(handler);
			}
		}
		called.sort(Comparator.comparing(Handler::priority));
		for (Handler handler : called) {
			try {
				handler.method().invoke(handler.listener(), event);
			} catch (InvocationTargetException error) {
				Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass event "
						+ event.getClass().getSimpleName() + " to " + handler.plugin().getName(), error.getCause());
			} catch (IllegalAccessException error) {
				throw new IllegalStateException(error);
			}
		}
	}
}
