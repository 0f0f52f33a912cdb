// Stand-in for Minecraft.
package net.minecraft.core.component;

import net.minecraft.network.chat.*;
import net.minecraft.world.item.equipment.*;
import net.minecraft.world.level.block.entity.*;

public final class DataComponents {
    public static final DataComponentType<Boolean> WEAPON = new DataComponentType<>("weapon");
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>("custom_name");
    public static final DataComponentType<Equippable> EQUIPPABLE = new DataComponentType<>("equippable");
    public static final DataComponentType<BannerPatternLayers> BANNER_PATTERNS = new DataComponentType<>("banner_patterns");
}