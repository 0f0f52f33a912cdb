// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class PoiTypes {
    public static final ResourceKey<Object> MEETING =
        ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, Identifier.withDefaultNamespace("meeting"));
}