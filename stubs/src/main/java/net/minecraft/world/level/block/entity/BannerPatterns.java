// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class BannerPatterns {
    public static final ResourceKey<Object> RHOMBUS_MIDDLE = key("rhombus");
    public static final ResourceKey<Object> CIRCLE_MIDDLE = key("circle");
    public static final ResourceKey<Object> BORDER = key("border");
    public static final ResourceKey<Object> STRIPE_BOTTOM = key("stripe_bottom");
    private static ResourceKey<Object> key(String path) { return ResourceKey.create(Registries.BANNER_PATTERN, Identifier.withDefaultNamespace(path)); }
}