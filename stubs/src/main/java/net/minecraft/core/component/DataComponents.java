// Stand-in.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

public final class DataComponents {
  public static final Type<Boolean> WEAPON = new Type<>();
  public static final Type<Component> CUSTOM_NAME = new Type<>();
  public static final Type<Equippable> EQUIPPABLE = new Type<>();
  public static final Type<BannerPatternLayers> BANNER_PATTERNS = new Type<>();
  public static final class Type<T> {
  }
}