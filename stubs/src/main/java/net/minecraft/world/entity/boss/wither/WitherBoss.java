// Stand-in.
package net.minecraft.world.entity.boss.wither;

/**
 * Only a marker interface here; the game's is a class.
 */
public interface WitherBoss {
}
