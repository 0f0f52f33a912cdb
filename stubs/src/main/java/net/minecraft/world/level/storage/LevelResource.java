// Stand-in.
package net.minecraft.world.level.storage;

/**
 * ROOT is null here.
 */
public final class LevelResource { public static final LevelResource ROOT = null; }
