package tn.nightbeam.better_with_gold.core;

/** What an ally does in a fight; decides its goals and its ability. */
public enum Role {
    TANK, MELEE, RANGED, CASTER, HEALER;

    /** The last three keep their distance and fight from range. */
    public boolean ranged() {
        return this == RANGED || this == CASTER || this == HEALER;
    }
}
