// Stand-in.
package net.minecraft.client;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.resources.Identifier;

public class KeyMapping {
  private final int key;
  private int clicks;
  /**
   * Name and category are ignored here, unlike Minecraft, which keeps both.
   */
  public KeyMapping(String name, int key, Category category) { this.key = key; }
  public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
  public boolean matches(KeyEvent event) { return event.key() == key; }
  public void click() { clicks++; }
  public int key() { return key; }
  public record Category(Identifier id) {
    public static Category register(Identifier id) { return new Category(id); }
  }
}
