// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public record DamageSource(String getMsgId, Entity getEntity) {
    public boolean is(TagKey<?> tag) { return false; }
}