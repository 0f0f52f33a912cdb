// Stand-in.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public final class KeyBindingHelper {
  public static KeyMapping registerKeyBinding(KeyMapping key) {
    Minecraft.getInstance().keys.add(key);
    return key;
  }
}