// Stand-in.
package net.minecraft.world.entity.animal.golem;

/**
 * Only a marker interface here; the game's is a class.
 */
public interface AbstractGolem {
}
