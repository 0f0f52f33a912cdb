// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSources {
    public DamageSource indirectMagic(Entity direct, Entity cause) { return new DamageSource("indirectMagic", cause); }
    public DamageSource mobAttack(LivingEntity attacker) { return new DamageSource("mob", attacker); }
    public DamageSource arrow(Entity arrow, Entity shooter) { return new DamageSource("arrow", shooter); }
    public DamageSource generic() { return new DamageSource("generic", null); }
}