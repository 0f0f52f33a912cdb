// Stand-in for Minecraft.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    LOAD, COMMAND, TRIGGERED
}