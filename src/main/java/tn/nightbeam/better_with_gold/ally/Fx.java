/*
 * Particle and sound cues for ally state changes, all placed at the ally's position. downed,
 * revived and levelUp each pair a dust burst centred one block above the ally's feet with a sound
 * at full volume, changing only the colour, particle count and pitch. reviveRing places a single
 * particle on a circle round the ally; its colour switches once progress reaches 0.5.
 */
package tn.nightbeam.better_with_gold.ally;

import net.minecraft.server.level.ServerLevel;

import tn.nightbeam.better_with_gold.compat.Compat;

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

    /**
     * Meant to be called with a rising tick: the angle advances 0.3 radians per call on a circle
     * of radius 1, so one lap takes about 21 ticks.
     */
    public static void reviveRing(ServerLevel server, AllyEntity ally, float progress, int tick) {
        server.sendParticles(Compat.dust(progress < 0.5F ? 0xFF5555 : 0x55FF55, 0.8F), ally.getX() + Math.cos(tick * 0.3),
            ally.getY() + 0.2, ally.getZ() + Math.sin(tick * 0.3), 1, 0, 0, 0, 0);
    }

    public static void levelUp(ServerLevel server, AllyEntity ally) {
        burst(server, ally, 0xF2C94C, 20);
        sound(ally, "minecraft:entity.player.levelup", 1.0F);
    }

    private static void burst(ServerLevel server, AllyEntity ally, int rgb, int count) {
        // The spread of 0.4, 0.5 and 0.4 scatters the particles around the ally's body; the speed
        // is zero.
        server.sendParticles(Compat.dust(rgb, 1.0F), ally.getX(), ally.getY() + 1.0, ally.getZ(), count, 0.4, 0.5, 0.4, 0);
    }

    private static void sound(AllyEntity ally, String id, float pitch) {
        Compat.playSound(ally.level(), ally.getX(), ally.getY(), ally.getZ(), id, 1.0F, pitch);
    }
}
