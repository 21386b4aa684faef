/* Stand-in for the Paper API (see README): y -64 up to 320, AIR unless set, its own region. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.LimitedRegion;
import org.bukkit.generator.WorldInfo;

public class World implements WorldInfo, LimitedRegion {

    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    private final List<BlockPopulator> populators = new ArrayList<>();

    public List<BlockPopulator> getPopulators() { return populators; }

    @Override
    public int getMinHeight() { return -64; }

    @Override
    public int getMaxHeight() { return 320; }

    @Override
    public Material getType(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), Material.AIR);
    }

    /**
     * Takes any coordinate, since this stub's region is the whole world, not one chunk's area.
     */
    @Override
    public void setType(int x, int y, int z, Material type) { blocks.put(List.of(x, y, z), type); }
}
