// Stand-in.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public final class BuiltInRegistries {
  public static final Registry<Item> ITEM = new Registry<>();
  public static final Registry<Block> BLOCK = new Registry<>();
  public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>();
  public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
  static {
    // Loads these classes so their static initialisers run first.
    Objects.hash(Items.AIR, Blocks.AIR, SoundEvents.PLAYER_HURT, EntityTypes.PLAYER);
  }
}
