package tn.nightbeam.better_with_gold.ally;

import java.util.*;

import net.minecraft.world.entity.Mob;

import tn.nightbeam.better_with_gold.compat.Compat;

/** Mobs a tank has taunted, so they can be let go when the tank goes down. */
public final class Threat {
    private static final Map<Mob, AllyEntity> TAUNTED = new WeakHashMap<>();

    private Threat() {
    }

    public static void taunt(AllyEntity tank, Mob mob) {
        Compat.forceTarget(mob, tank);
        TAUNTED.put(mob, tank);
    }

    public static void forget(AllyEntity ally) {
        TAUNTED.entrySet().removeIf(e -> {
            if (e.getValue() != ally) return false;
            if (Compat.currentTarget(e.getKey()) == ally) Compat.forceTarget(e.getKey(), null);
            return true;
        });
    }
}
