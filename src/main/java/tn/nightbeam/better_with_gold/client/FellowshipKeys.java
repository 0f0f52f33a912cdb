package tn.nightbeam.better_with_gold.client;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

import tn.nightbeam.better_with_gold.compat.Compat;

/**
 * The mod's key mappings: the command wheel and the roster. The command wheel is opened
 * on whatever entity the crosshair is on, if any.
 */
public final class FellowshipKeys {
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
        Compat.id("better_with_gold", "fellowship"));

    public static final KeyMapping WHEEL = new KeyMapping(
        "key.better_with_gold.command_wheel", 10, CATEGORY);
    public static final KeyMapping ROSTER = new KeyMapping(
        "key.better_with_gold.roster", 24, CATEGORY);

    private FellowshipKeys() {
    }

    public static List<KeyMapping> all() {
        return List.of(WHEEL, ROSTER);
    }

    /** Polled every client tick: opens the command wheel and the roster. */
    public static void tick(Minecraft minecraft) {
        // Returns before any click is consumed, so presses made while there is no player stay
        // queued.
        if (minecraft.player == null) {
            return;
        }
        // Draining with while empties every press queued this tick. Only the first one opens the
        // wheel; later ones find a screen open and are dropped.
        while (WHEEL.consumeClick()) {
            if (minecraft.gui.screen() == null) {
                // With nothing under the crosshair the wheel gets id -1 and an empty name.
                Entity target = minecraft.crosshairPickEntity;
                minecraft.gui.setScreen(new CommandWheelScreen(
                    target == null ? -1 : target.getId(),
                    target == null ? "" : target.getName().getString()));
            }
        }
        while (ROSTER.consumeClick()) {
            if (minecraft.gui.screen() == null) {
                ScreenOpener.openRoster("");
            }
        }
    }
}
