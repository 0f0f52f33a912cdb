// Stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.Holder;
import net.minecraft.world.item.DyeColor;

public record BannerPatternLayers() {
  public static final class Builder {
    /**
     * Layers are discarded.
     */
    public Builder add(Holder<?> pattern, DyeColor color) { return this; }
    public BannerPatternLayers build() { return new BannerPatternLayers(); }
  }
}
