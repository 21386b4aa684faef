/* Stand-in for the Paper API (see README). */
package org.bukkit;

public enum Material { AIR, STONE, POWDER_SNOW, SNOW_BLOCK }
