/*
 * Runs ally cooldowns and role abilities each tick, and rewards hired allies for kills. tick
 * counts both cooldowns down. When the ability cooldown is zero and the ally is in combat on a
 * server level, useAbility runs the role's effect. Only a use that did something resets the
 * cooldown to 200 ticks, so a failed attempt is tried again on the next tick. onDeath is the death
 * hook the main entrypoint registers.
 */
package tn.nightbeam.better_with_gold.ally;

import java.util.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;

import tn.nightbeam.better_with_gold.compat.Compat;

public final class AllyCombat {
    private static final int ABILITY_COOLDOWN = 200;

    private AllyCombat() {
    }

    public static void tick(AllyEntity ally) {
        if (ally.attackCooldown > 0) ally.attackCooldown--;
        if (ally.abilityCooldown > 0) {
            ally.abilityCooldown--;
        } else if (ally.inCombat() && ally.level() instanceof ServerLevel server && useAbility(server, ally)) {
            ally.abilityCooldown = ABILITY_COOLDOWN;
        }
    }

    /**
     * Returns whether anything happened. TANK taunts each mob within 10 blocks whose current
     * target the ally protects, other than the ally itself. HEALER heals the most hurt protected
     * entity, or itself, within 8 blocks. CASTER strikes its living target. Every other role has
     * no ability.
     */
    private static boolean useAbility(ServerLevel server, AllyEntity ally) {
        switch (ally.role()) {
            case TANK -> {
                List<Mob> mobs = server.getEntitiesOfClass(Mob.class, ally.getBoundingBox().inflate(10), m -> {
                    LivingEntity t = Compat.currentTarget(m);
                    return t != ally && Fellowship.protects(ally, t);
                });
                mobs.forEach(m -> Threat.taunt(ally, m));
                return !mobs.isEmpty();
            }
            case HEALER -> {
                // The lowest health fraction wins: between 6/20 (0.3) and 10/40 (0.25), the second
                // is healed. Entities at full health are never chosen.
                LivingEntity hurt = server.getEntitiesOfClass(LivingEntity.class, ally.getBoundingBox().inflate(8),
                        e -> (e == ally || Fellowship.protects(ally, e)) && e.getHealth() < e.getMaxHealth())
                    .stream().min(Comparator.comparingDouble(e -> e.getHealth() / e.getMaxHealth())).orElse(null);
                // The heal is 4 plus half a point per level, so a level 5 ally heals 6.5.
                if (hurt != null) hurt.heal(4.0F + ally.record().level * 0.5F);
                return hurt != null;
            }
            case CASTER -> {
                LivingEntity target = ally.getTarget();
                if (target == null || !target.isAlive()) return false;
                Compat.visualLightning(server, target.getX(), target.getY(), target.getZ());
                // Deals twice the ally's ranged damage as magic damage; the lightning is only
                // visual.
                Compat.hurt(target, Compat.magic(ally), ally.rangedDamage() * 2.0F);
                return true;
            }
            default -> {
                return false;
            }
        }
    }

    public static void onDeath(LivingEntity victim, DamageSource source) {
        // The ally != victim check keeps an ally from being rewarded for its own death.
        if (source.getEntity() instanceof AllyEntity ally && ally.isHired() && ally != victim) {
            ally.onKill(victim, Compat.isBoss(victim));
            // XP is the victim's rounded max health, with a floor of 1: a 20-health victim gives
            // 20, and a 0.4-health victim rounds to 0 and so gives 1.
            ally.gainXp(Math.max(1, Math.round(victim.getMaxHealth())));
        }
    }
}
