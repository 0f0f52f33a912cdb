// Stand-in.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class SoundEvents {
  public static final SoundEvent PLAYER_HURT = register("entity.player.hurt");
  public static final SoundEvent PLAYER_LEVELUP = register("entity.player.levelup");
  public static final SoundEvent UI_BUTTON_CLICK = register("ui.button.click");
  private static SoundEvent register(String path) {
    Identifier id = Identifier.withDefaultNamespace(path);
    return Registry.register(BuiltInRegistries.SOUND_EVENT, id, new SoundEvent(id));
  }
}