/* Stand-in for the Paper API (see README). */
package org.bukkit.generator;

public interface WorldInfo {
    int getMinHeight();
    int getMaxHeight();
}
