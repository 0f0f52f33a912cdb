// Stand-in.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.entity.*;

public final class MemoryModuleType<U> {
  /**
   * Only ATTACK_TARGET exists here.
   */
  public static final MemoryModuleType<LivingEntity> ATTACK_TARGET = new MemoryModuleType<>();
}
