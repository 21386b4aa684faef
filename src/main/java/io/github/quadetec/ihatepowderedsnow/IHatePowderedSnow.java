/* The main class: registers the help topic and adds the snow populator to every world. */
package io.github.quadetec.ihatepowderedsnow;

import org.bukkit.plugin.java.JavaPlugin;

public final class IHatePowderedSnow extends JavaPlugin {

    @Override
    public void onEnable() {
        HelpGuide.register(this, getName());
        getServer().getWorlds().forEach(world -> world.getPopulators().add(new SnowPopulator()));
    }
}
