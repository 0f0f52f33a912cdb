// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.resources.*;

public final class DamageTypeTags {
    public static final TagKey<Object> BYPASSES_INVULNERABILITY =
        new TagKey<>(null, Identifier.withDefaultNamespace("bypasses_invulnerability"));
}