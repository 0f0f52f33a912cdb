package tn.nightbeam.better_with_gold.core;

/**
 * A trait an ally is born with or earns at a title level. The flat bonuses live here; the
 * multipliers on stats are in {@link Progression}.
 */
public enum Trait {
    HARDY, LUCKY, STOUT, KEEN_EYED, TENACIOUS, STRONG, MARKSMAN, SWIFT, STEADFAST;

    /** Chance to sidestep a blow outright. */
    public double dodgeChance() {
        return this == LUCKY ? 0.1 : 0.0;
    }

    public double knockbackBonus() {
        return this == STOUT ? 0.25 : 0.0;
    }

    /** Blocks added to the preferred fighting range. */
    public double rangeBonus() {
        return this == KEEN_EYED ? 4.0 : 0.0;
    }

    /** Stretches the time a downed ally lasts before it bleeds out. */
    public double bleedOutMultiplier() {
        return this == TENACIOUS ? 1.5 : 1.0;
    }
}
