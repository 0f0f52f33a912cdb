// Stand-in.
package net.minecraft.client;

import java.util.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public final Gui gui = new Gui();
  public final Font font = new Font();
  public final List<KeyMapping> keys = new ArrayList<>();
  public Player player;
  public Level level;
  public Entity crosshairPickEntity;
  public static Minecraft getInstance() { return INSTANCE; }
  public SoundManager getSoundManager() { return new SoundManager(); }
  public void press(int key) {
    if (gui.screen != null) gui.screen.keyPressed(new KeyEvent(key));
    else keys.stream().filter(k -> k.key() == key).forEach(KeyMapping::click);
  }
  public void tick() {
    if (gui.screen != null) gui.screen.tick();
    ClientTickEvents.END_CLIENT_TICK.listeners().forEach(l -> l.onEndTick(this));
  }
  public GuiGraphicsExtractor render() {
    GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
    if (gui.screen != null) gui.screen.extractRenderState(graphics, 0, 0, 0);
    return graphics;
  }
  public class Gui {
    private Screen screen;
    public Screen screen() { return screen; }
    public void setScreen(Screen screen) {
      this.screen = screen;
      // Every screen starts at a fixed 320 by 240 here, unlike Minecraft, which uses the window's
      // scaled size.
      if (screen != null) screen.init(Minecraft.this, 320, 240);
    }
  }
  public static class Font {
    /**
     * Six pixels per character here; Minecraft measures each glyph.
     */
    public int width(String text) { return text.length() * 6; }
  }
  public static class SoundManager {
    /**
     * Plays nothing in this stub.
     */
    public void play(SimpleSoundInstance sound) { }
  }
}
