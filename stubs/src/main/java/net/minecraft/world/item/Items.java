// Stand-in.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.equipment.*;

public final class Items {
  public static final Item AIR = register("air", new Item());
  public static final Item STICK = register("stick", new Item());
  public static final Item BOOK = register("book", new Item());
  public static final Item BLAZE_ROD = register("blaze_rod", new Item());
  public static final Item ARROW = register("arrow", new Item());
  public static final Item GOLD_INGOT = register("gold_ingot", new Item());
  public static final Item NAME_TAG = register("name_tag", new Item());
  /**
   * A bare ProjectileWeaponItem; the game's bow is a BowItem subclass.
   */
  public static final Item BOW = register("bow", new ProjectileWeaponItem());
  public static final Item SHIELD = register("shield", new Item());
  public static final Item IRON_SWORD = register("iron_sword", new Item().with(DataComponents.WEAPON, true));
  public static final Item IRON_AXE = register("iron_axe", new Item().with(DataComponents.WEAPON, true));
  /**
   * This Equippable holds only the HEAD slot, with none of the game's sound or asset data.
   */
  public static final Item GOLDEN_HELMET = register("golden_helmet", new Item().with(DataComponents.EQUIPPABLE, new Equippable(EquipmentSlot.HEAD)));
  private static Item register(String path, Item item) { return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(path), item); }
}
