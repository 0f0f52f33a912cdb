package tn.nightbeam.better_with_gold.client;

import net.minecraft.client.input.MouseButtonEvent;

/**
 * Mouse-button translation for the mod's custom screens: maps the button of a
 * {@link MouseButtonEvent} (0 for left, 1 for right) to the 0/1/2 ids the views use.
 */
public final class MouseButtons {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int MIDDLE = 2;

    private MouseButtons() {
    }

    /** The view-side id of an event's button. */
    public static int of(MouseButtonEvent event) {
        // Unlisted buttons keep their own number, so a 2 reads as MIDDLE.
        return switch (event.button()) {
            case 0 -> LEFT;
            case 1 -> RIGHT;
            default -> event.button(); // any other button is passed through unchanged
        };
    }
}
