// Stand-in.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
  protected Minecraft minecraft;
  public int width;
  public int height;
  /**
   * The title is dropped here; Minecraft keeps it for getTitle().
   */
  protected Screen(Component title) { }
  public void init(Minecraft minecraft, int width, int height) { this.minecraft = minecraft; this.width = width; this.height = height; }
  public void tick() { }
  public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) { }
  public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) { }
  public boolean isPauseScreen() { return true; }
  /**
   * Always false here; Minecraft forwards clicks to child widgets.
   */
  public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) { return false; }
  public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) { return false; }
  public boolean keyPressed(KeyEvent event) { return false; }
  public void onClose() { minecraft.gui.setScreen(null); }
}
