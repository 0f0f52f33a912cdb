// Stand-in.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
  /**
   * Only three of the game's spawn reasons.
   */
  LOAD, COMMAND, TRIGGERED
}
