// Stand-in.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.resources.ResourceKey;

public final class PoiTypes {
  /**
   * Null here, unlike the game's key.
   */
  public static final ResourceKey<Object> MEETING = null;
}
