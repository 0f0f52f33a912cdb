// Stand-in.
package net.minecraft.world.entity.boss.enderdragon;

/**
 * Only a marker interface here; the game's is a class.
 */
public interface EnderDragon {
}
