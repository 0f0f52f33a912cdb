/*
 * Ally roles; ranged() counts casters and healers as ranged too.
 */
package tn.nightbeam.better_with_gold.core;

public enum Role {
    TANK, MELEE, RANGED, CASTER, HEALER;

    public boolean ranged() {
        return this == RANGED || this == CASTER || this == HEALER;
    }
}
