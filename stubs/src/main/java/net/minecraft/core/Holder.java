// Stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public record Holder<T>(ResourceKey<T> key, T value) {
  public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }
  public boolean is(ResourceKey<?> other) { return other.equals(key); }
}