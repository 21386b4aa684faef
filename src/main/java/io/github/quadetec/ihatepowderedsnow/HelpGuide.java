/*
 * Registers a server help topic for the plugin whose body comes from the bundled help.txt, read
 * once at registration with CRLF line endings normalized and '&' color codes translated. register
 * builds the topic and adds it to the server's help map. When the topic is shown, textFor removes
 * admin sections whose permission the sender lacks. Players then receive a clickable links message
 * one tick later, while other senders get the same links appended as plain colored lines.
 */
package io.github.quadetec.ihatepowderedsnow;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.event.ClickEvent;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.Plugin;

final class HelpGuide extends HelpTopic {

    static final String REPOSITORY = "https://git.example/plugins";
    // Matches "[admin:<permission>] ... [/admin]" sections shown only to senders with that permission.
    private static final Pattern ADMIN_BLOCK =
            Pattern.compile("(?s)\\[admin:([^\\]]+)]\\R?(.*?)\\[/admin]\\R?");

    private final Plugin plugin;
    private final String guideUrl;
    private final String text;

    /**
     * Name is the plugin name and the short text is the plugin description, or empty when it has
     * none; fullText keeps the unfiltered text, but getFullText below always returns a filtered
     * copy.
     */
    private HelpGuide(Plugin plugin, String folder, String text) {
        this.plugin = plugin;
        this.guideUrl = REPOSITORY + "/tree/main/" + folder;
        this.text = text;
        this.name = plugin.getName();
        this.shortText = Objects.requireNonNullElse(plugin.getPluginMeta().getDescription(), "");
        this.fullText = text;
    }

    static HelpGuide register(Plugin plugin, String folder) {
        HelpGuide guide = new HelpGuide(plugin, folder, load(plugin));
        plugin.getServer().getHelpMap().addTopic(guide);
        return guide;
    }

    private static String load(Plugin plugin) {
        // A missing resource or a failed read becomes an IllegalStateException, so register fails
        // instead of adding an empty topic.
        try (InputStream in = plugin.getResource("help.txt")) {
            if (in == null)
                throw new IllegalStateException("Missing help.txt in plugin jar");
            String raw = new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("\r\n", "\n").strip();
            return ChatColor.translateAlternateColorCodes('&', raw);
        } catch (IOException exception) {
            throw new IllegalStateException("Could not read help.txt", exception);
        }
    }

    String guideUrl() { return guideUrl; }

    @Override
    public boolean canSee(CommandSender sender) {
        // With no amended permission set on the topic, every sender can see it.
        return amendedPermission == null || sender.hasPermission(amendedPermission);
    }

    @Override
    public String getFullText(CommandSender sender) {
        String visible = textFor(sender);
        if (sender instanceof Player player) {
            // The task is only scheduled while the plugin is enabled, because the scheduler
            // rejects disabled plugins; the online check covers a player who left before the next
            // tick.
            if (plugin.isEnabled())
                plugin.getServer().getScheduler().runTask(plugin, () -> {
                    if (player.isOnline()) player.sendMessage(links());
                });
            return visible;
        }
        return visible + "\n" + ChatColor.GOLD + "Full guide: " + ChatColor.WHITE + guideUrl
                + "\n" + ChatColor.GOLD + "Report an issue: " + ChatColor.WHITE
                + REPOSITORY + "/issues";
    }

    String textFor(CommandSender sender) {
        Matcher matcher = ADMIN_BLOCK.matcher(text);
        StringBuilder result = new StringBuilder();
        // Example: "A\n[admin:x]\nB\n[/admin]\nC" gives "A\nC" without permission x and "A\nB\nC"
        // with it, since each tag also consumes its line break; quoteReplacement keeps '$' and '\'
        // in section text literal.
        while (matcher.find()) {
            matcher.appendReplacement(result, sender.hasPermission(matcher.group(1).strip())
                    ? Matcher.quoteReplacement(matcher.group(2)) : "");
        }
        matcher.appendTail(result);
        // The final strip drops blank edges left behind when a block at the start or end is
        // removed.
        return result.toString().strip();
    }

    Component links() {
        return Component.text(plugin.getName() + ": ", NamedTextColor.GOLD)
                .append(link("[Full guide on GitHub]", guideUrl, NamedTextColor.AQUA))
                .append(Component.text(" "))
                .append(link("[Report an issue]", REPOSITORY + "/issues", NamedTextColor.YELLOW));
    }

    /**
     * Builds underlined text that opens the URL on click and shows the URL on hover.
     */
    private static Component link(String label, String url, NamedTextColor color) {
        return Component.text(label, color)
                .decorate(TextDecoration.UNDERLINED)
                .clickEvent(ClickEvent.openUrl(url))
                .hoverEvent(Component.text(url));
    }
}
