package tn.nightbeam.better_with_gold.ally;

import java.util.UUID;

import net.minecraft.world.entity.Entity;

import tn.nightbeam.better_with_gold.compat.Compat;

/** Who an ally counts as a friend: never to be hurt or targeted. */
public final class Fellowship {
    private Fellowship() {
    }

    /// The ally's owner, or anything that owner owns: pets and comrade allies.
    public static boolean protects(AllyEntity ally, Entity other) {
        UUID owner = ally.ownerId();
        return owner != null && other != null
            && (owner.equals(other.getUUID()) || owner.equals(Compat.ownerOf(other)));
    }

    public static boolean isFriendly(AllyEntity ally, Entity other) {
        return protects(ally, other) || Compat.isVillagerOrGolem(other);
    }
}
