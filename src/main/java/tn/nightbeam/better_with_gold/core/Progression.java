package tn.nightbeam.better_with_gold.core;

import java.util.List;

/** The pure rules of growth: stat multipliers, morale, XP and titles. */
public final class Progression {
    private static final String[] TITLES = {"Blooded", "Veteran", "Elite", "Champion", "Legend"};

    private Progression() {
    }

    public static double healthMultiplier(List<Trait> traits) {
        return traits.contains(Trait.HARDY) ? 1.1 : 1.0;
    }

    /// STRONG helps only melee roles and MARKSMAN only ranged ones.
    public static double damageMultiplier(List<Trait> traits, Role role) {
        Trait fitting = role.ranged() ? Trait.MARKSMAN : Trait.STRONG;
        return traits.contains(fitting) ? 1.15 : 1.0;
    }

    public static double speedMultiplier(List<Trait> traits) {
        return traits.contains(Trait.SWIFT) ? 1.1 : 1.0;
    }

    /// 0.9 at morale 0, 1.0 at 50, 1.1 at 100.
    public static double moraleDamageMultiplier(int morale) {
        return 0.9 + 0.2 * morale / 100.0;
    }

    /// One step toward the resting morale of 50.
    public static int drift(int morale) {
        return morale + Integer.signum(50 - morale);
    }

    /// STEADFAST allies never sink below 40; the floor given by the owner's presence may be higher.
    public static int clampMorale(int morale, List<Trait> traits, int floor) {
        int min = Math.max(floor, traits.contains(Trait.STEADFAST) ? 40 : 0);
        return Math.max(min, Math.min(100, morale));
    }

    public static int xpToNext(int level) {
        return 20 * level;
    }

    public static boolean titleLevel(int level) {
        return level > 0 && level % 5 == 0;
    }

    /// The title held at a level: Blooded from 5, then one every 5 levels, Legend from 25 on.
    public static String title(int level) {
        return level < 5 ? "" : TITLES[Math.min(level / 5, TITLES.length) - 1];
    }
}
