// Stand-in.
package net.minecraft.world.entity.ai.memory;

public enum MemoryStatus {
  /**
   * The game's VALUE_ABSENT status is missing here.
   */
  REGISTERED, VALUE_PRESENT
}
