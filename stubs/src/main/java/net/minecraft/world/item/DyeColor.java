// Stand-in for Minecraft.
package net.minecraft.world.item;

public enum DyeColor {
    YELLOW, BLACK
}