/*
 * Stateless functions mapping traits, role and morale to stat multipliers, and levels to XP costs
 * and titles.
 */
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

    public static double damageMultiplier(List<Trait> traits, Role role) {
        // Ranged roles gain from MARKSMAN and the others from STRONG; only the fitting trait gives
        // the 15% bonus.
        Trait fitting = role.ranged() ? Trait.MARKSMAN : Trait.STRONG;
        return traits.contains(fitting) ? 1.15 : 1.0;
    }

    public static double speedMultiplier(List<Trait> traits) {
        return traits.contains(Trait.SWIFT) ? 1.1 : 1.0;
    }

    public static double moraleDamageMultiplier(int morale) {
        // Linear from 0.9 at morale 0 to 1.1 at 100, with 50 giving 1.0.
        return 0.9 + 0.2 * morale / 100.0;
    }

    public static int drift(int morale) {
        // One step toward 50 per call: 80 becomes 79, 20 becomes 21, and 50 stays.
        return morale + Integer.signum(50 - morale);
    }

    /// STEADFAST allies never sink below 40; the owner's presence may raise the floor.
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

    public static String title(int level) {
        // Level 5 gives Blooded, 10 Veteran, and from 25 up always Legend, because the index is
        // capped at the last title.
        return level < 5 ? "" : TITLES[Math.min(level / 5, TITLES.length) - 1];
    }
}
