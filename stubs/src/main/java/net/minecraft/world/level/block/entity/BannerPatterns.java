// Stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.resources.ResourceKey;

public final class BannerPatterns {
  /**
   * All four keys are null here.
   */
  public static final ResourceKey<Object> RHOMBUS_MIDDLE = null, CIRCLE_MIDDLE = null, BORDER = null, STRIPE_BOTTOM = null;
}
