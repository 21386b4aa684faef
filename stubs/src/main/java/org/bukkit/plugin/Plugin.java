/* Stand-in for the Paper API (see README): a plugin enabled with its plugin.yml. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import io.papermc.paper.plugin.configuration.PluginMeta;
import org.bukkit.Server;

public abstract class Plugin {

    private Server server;
    private Map<String, Object> description;

    public final void enable(Server server, Map<String, Object> description) {
        this.server = server;
        this.description = description;
        onEnable();
    }

    public void onEnable() {}

    public String getName() { return (String) description.get("name"); }

    public PluginMeta getPluginMeta() { return () -> (String) description.get("description"); }

    public Server getServer() { return server; }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    /**
     * Stays true once enable has run, as this stub has no way to disable.
     */
    public boolean isEnabled() { return server != null; }
}
