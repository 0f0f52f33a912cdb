// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;

public record BannerPatternLayers(List<String> layers) {
    public static final class Builder {
        private final List<String> layers = new ArrayList<>();
        public Builder add(Holder<?> pattern, DyeColor color) {
            layers.add(pattern.key().identifier() + " " + color);
            return this;
        }
        public BannerPatternLayers build() { return new BannerPatternLayers(layers); }
    }
}