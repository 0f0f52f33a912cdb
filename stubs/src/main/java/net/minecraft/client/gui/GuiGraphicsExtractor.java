// Stand-in.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.Minecraft;

public class GuiGraphicsExtractor {
  public final List<String> drawn = new ArrayList<>();
  /**
   * Records only the corners, dropping the colour, instead of drawing.
   */
  public void fill(int x1, int y1, int x2, int y2, int argb) { drawn.add("rect " + x1 + "," + y1 + " " + x2 + "," + y2); }
  public void text(Minecraft.Font font, String text, int x, int y, int rgb) { drawn.add(text); }
}
