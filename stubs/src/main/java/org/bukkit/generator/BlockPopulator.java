/* Stand-in for the Paper API (see README). */
package org.bukkit.generator;

import java.util.Random;

public abstract class BlockPopulator {
    public abstract void populate(WorldInfo world, Random random, int chunkX, int chunkZ, LimitedRegion region);
}
