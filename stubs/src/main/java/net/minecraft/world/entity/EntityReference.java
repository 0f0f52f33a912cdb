// Stand-in.
package net.minecraft.world.entity;

import java.util.*;

public record EntityReference<T extends Entity>(UUID getUUID) {
  public static <T extends Entity> EntityReference<T> of(UUID id) { return new EntityReference<>(id); }
}