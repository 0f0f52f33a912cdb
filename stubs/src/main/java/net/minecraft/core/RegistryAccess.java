// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.*;

public class RegistryAccess {
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { throw new IllegalStateException("No registry " + key.identifier()); }
}