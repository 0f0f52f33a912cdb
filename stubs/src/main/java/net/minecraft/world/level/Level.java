// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;

public abstract class Level {
  protected final List<Entity> entities = new ArrayList<>();
  protected long gameTime;
  public boolean isClientSide() { return false; }
  public long getGameTime() { return gameTime; }
  public long getOverworldClockTime() { return gameTime; }
  public ResourceKey<Level> dimension() { return ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld")); }
  public Holder<?> getBiome(BlockPos pos) { return new Holder<>(ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("plains")), null); }
  public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    // Prints the sound id instead of playing it.
    System.out.println("sound " + sound.location());
  }
  public Level registryAccess() { return this; }
  /**
   * Always throws, because no registries exist here.
   */
  public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { throw new IllegalStateException("No registry " + key); }
  /**
   * Every position reads as air, and setBlock changes nothing and returns false.
   */
  public Block getBlockState(BlockPos pos) { return Blocks.AIR; }
  public boolean setBlock(BlockPos pos, Block state, int flags) { return false; }
  public Entity getEntity(int id) { return entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null); }
  public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
  public void removeEntity(Entity entity) { entities.remove(entity); }
  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, Entity.AABB box, Predicate<? super T> filter) {
    return entities.stream().filter(e -> type.isInstance(e) && box.intersects(e.getBoundingBox()))
      .map(type::cast).filter(filter).toList();
  }
}
