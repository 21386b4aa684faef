/* Stand-in for the Paper API (see README). */
package org.bukkit.generator;

import org.bukkit.Material;

public interface LimitedRegion {
    Material getType(int x, int y, int z);
    void setType(int x, int y, int z, Material type);
}
