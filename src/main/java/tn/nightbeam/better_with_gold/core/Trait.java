package tn.nightbeam.better_with_gold.core;

/** A trait an ally is born with or earns at a title level; stat multipliers are in {@link Progression}. */
public enum Trait {
    HARDY, LUCKY, STOUT, KEEN_EYED, TENACIOUS, STRONG, MARKSMAN, SWIFT, STEADFAST;

    public double dodgeChance() {
        return this == LUCKY ? 0.1 : 0.0;
    }

    public double knockbackBonus() {
        return this == STOUT ? 0.25 : 0.0;
    }

    public double rangeBonus() {
        return this == KEEN_EYED ? 4.0 : 0.0;
    }

    public double bleedOutMultiplier() {
        return this == TENACIOUS ? 1.5 : 1.0;
    }
}
