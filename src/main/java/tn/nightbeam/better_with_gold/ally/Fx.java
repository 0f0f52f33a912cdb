package tn.nightbeam.better_with_gold.ally;

import net.minecraft.server.level.ServerLevel;

import tn.nightbeam.better_with_gold.compat.Compat;

/** Particles and sounds at an ally. */
public final class Fx {
    private Fx() {
    }

    public static void downed(ServerLevel server, AllyEntity ally) {
        burst(server, ally, 0xFF5555, 12);
        sound(ally, "minecraft:entity.player.hurt", 0.8F);
    }

    public static void revived(ServerLevel server, AllyEntity ally) {
        burst(server, ally, 0x55FF55, 16);
        sound(ally, "minecraft:entity.player.levelup", 1.4F);
    }

    /// One mote circling the ally, turning from red to green as the revive fills.
    public static void reviveRing(ServerLevel server, AllyEntity ally, float progress, int tick) {
        double angle = tick * 0.3;
        int green = (int) (progress * 255);
        server.sendParticles(Compat.dust((255 - green) << 16 | green << 8, 0.8F), ally.getX() + Math.cos(angle),
            ally.getY() + 0.2, ally.getZ() + Math.sin(angle), 1, 0, 0, 0, 0);
    }

    public static void levelUp(ServerLevel server, AllyEntity ally) {
        burst(server, ally, 0xF2C94C, 20);
        sound(ally, "minecraft:entity.player.levelup", 1.0F);
    }

    private static void burst(ServerLevel server, AllyEntity ally, int rgb, int count) {
        server.sendParticles(Compat.dust(rgb, 1.0F), ally.getX(), ally.getY() + 1.0, ally.getZ(), count, 0.4, 0.5, 0.4, 0);
    }

    private static void sound(AllyEntity ally, String id, float pitch) {
        Compat.playSound(ally.level(), ally.getX(), ally.getY(), ally.getZ(), id, 1.0F, pitch);
    }
}
