// Stand-in for Minecraft: the stand-in has none of these mobs, so only the type is kept.
package net.minecraft.world.entity.monster.warden;

public interface Warden {
}
