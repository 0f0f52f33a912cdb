// Stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public final class Registries {
  public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE = key("entity_type");
  public static final ResourceKey<Registry<Level>> DIMENSION = key("dimension");
  /**
   * Null here, unlike the game, where it is a real registry key.
   */
  public static final ResourceKey<Registry<Object>> BANNER_PATTERN = null;
  private static <T> ResourceKey<Registry<T>> key(String path) { return new ResourceKey<>(Identifier.withDefaultNamespace("root"), Identifier.withDefaultNamespace(path)); }
}
