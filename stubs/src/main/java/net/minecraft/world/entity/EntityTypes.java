// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

public final class EntityTypes {
  public static final EntityType<Player> PLAYER = register("player", (type, level) -> null);
  public static final EntityType<LightningBolt> LIGHTNING_BOLT = register("lightning_bolt", LightningBolt::new);
  public static final EntityType<AbstractArrow> ARROW = register("arrow", AbstractArrow::new);
  /**
   * ZOMBIE creates a plain PathfinderMob here, not the game's Zombie.
   */
  public static final EntityType<PathfinderMob> ZOMBIE = register("zombie", (type, level) -> new PathfinderMob(type, level) { });
  private static <T extends Entity> EntityType<T> register(String path, EntityType.EntityFactory<T> factory) {
    Identifier id = Identifier.withDefaultNamespace(path);
    return Registry.register(BuiltInRegistries.ENTITY_TYPE, id,
      EntityType.Builder.of(factory, MobCategory.MISC).build(ResourceKey.create(Registries.ENTITY_TYPE, id)));
  }
}
