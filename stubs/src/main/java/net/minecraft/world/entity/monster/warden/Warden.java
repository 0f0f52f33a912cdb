// Stand-in.
package net.minecraft.world.entity.monster.warden;

/**
 * Only a marker interface here; the game's is a class.
 */
public interface Warden {
}
