/* Stand-in for the Paper API (see README). */
package org.bukkit.help;

import org.bukkit.command.CommandSender;

public abstract class HelpTopic {

    protected String name, shortText, fullText, amendedPermission;

    public String getName() { return name; }

    /**
     * Returns fullText alone in this stub, whereas Bukkit's HelpTopic returns shortText, a
     * newline, then fullText.
     */
    public String getFullText(CommandSender forWho) { return fullText; }

    public abstract boolean canSee(CommandSender sender);
}
