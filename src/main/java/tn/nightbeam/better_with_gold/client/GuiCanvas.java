/*
 * Rectangles are drawn at once, while text is queued and drawn only by finish, in call order. So
 * text always lands above the rectangles, however the calls are mixed. finish must be called after
 * all drawing in a frame, because queued text is never drawn otherwise.
 */
package tn.nightbeam.better_with_gold.client;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/** Rectangles and text for the mod's screens; text is held back and drawn over the rectangles. */
public final class GuiCanvas {
    private final GuiGraphicsExtractor graphics;
    private final List<Runnable> texts = new ArrayList<>();

    public GuiCanvas(GuiGraphicsExtractor graphics) {
        this.graphics = graphics;
    }

    public void rect(int x, int y, int w, int h, int argb) {
        graphics.fill(x, y, x + w, y + h, argb);
    }

    public void text(String text, int x, int y, int rgb) {
        texts.add(() -> graphics.text(Minecraft.getInstance().font, text, x, y, rgb));
    }

    public int width(String text) {
        return Minecraft.getInstance().font.width(text);
    }

    public void finish() {
        texts.forEach(Runnable::run);
        texts.clear();
    }
}
