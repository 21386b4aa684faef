/* Stand-in for the Paper API (see README). */
package org.bukkit.command;

public interface CommandSender {
    boolean hasPermission(String name);
}
