/* Stand-in for the Paper API (see README): messages print as the JSON a client gets. */
package org.bukkit.entity;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.gson.GsonComponentSerializer;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final List<String> permissions;

    public Player(String... permissions) { this.permissions = List.of(permissions); }

    @Override
    public boolean hasPermission(String name) { return permissions.contains(name); }

    public boolean isOnline() { return true; }

    public void sendMessage(Component message) {
        System.out.println(GsonComponentSerializer.gson().serialize(message));
    }
}
