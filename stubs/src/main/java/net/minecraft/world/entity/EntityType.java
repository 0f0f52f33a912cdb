// Stand-in.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
  public AttributeSupplier.Builder attributes;
  private final EntityFactory<T> factory;
  private EntityType(EntityFactory<T> factory) { this.factory = factory; }
  public T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }
  public Component getDescription() {
    Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
    return Component.translatable("entity." + id.namespace() + "." + id.getPath());
  }
  public static Entity loadEntityRecursive(CompoundTag tag, Level level, EntitySpawnRequest request, Function<Entity, Entity> after) {
    Identifier id = Identifier.tryParse(tag.json.get("id").getAsString());
    // Loads no passengers here, unlike the game, which also loads riding entities.
    Entity entity = BuiltInRegistries.ENTITY_TYPE.getValue(id).create(level, request.reason());
    entity.load(tag);
    return after.apply(entity);
  }
  public interface EntityFactory<T extends Entity> {
    T create(EntityType<T> type, Level level);
  }
  public static final class Builder<T extends Entity> {
    private final EntityFactory<T> factory;
    private Builder(EntityFactory<T> factory) { this.factory = factory; }
    public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
    /**
     * Width and height are ignored here; the game uses them for the entity's dimensions.
     */
    public Builder<T> sized(float width, float height) { return this; }
    public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(factory); }
  }
}
