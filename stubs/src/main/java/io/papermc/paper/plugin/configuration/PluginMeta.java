/* Stand-in for the Paper API (see README). */
package io.papermc.paper.plugin.configuration;

public interface PluginMeta {
    String getDescription();
}
