// Stand-in.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
  private final Map<Identifier, T> byId = new HashMap<>();
  private final Map<T, Identifier> ids = new HashMap<>();
  public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
    // Duplicate ids overwrite here; the game's registries throw instead.
    registry.byId.put(id, value);
    registry.ids.put(value, id);
    return value;
  }
  public Optional<T> getOptional(Identifier id) { return Optional.ofNullable(byId.get(id)); }
  public T getValue(Identifier id) { return byId.get(id); }
  public Identifier getKey(T value) { return ids.get(value); }
  public Holder<T> getOrThrow(ResourceKey<T> key) { return new Holder<>(key, getOptional(key.identifier()).orElseThrow()); }
}
