// Stand-in.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
  public final List<String> seen = new ArrayList<>();
  public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }
  public ServerLevel level() { return (ServerLevel) super.level(); }
  public void sendSystemMessage(Component text) { show("[chat] " + text.getString()); }
  public void sendOverlayMessage(Component text) { show("[action bar] " + text.getString()); }
  /**
   * Records and prints messages here instead of sending them to a client.
   */
  private void show(String line) {
    seen.add(line);
    System.out.println(getName().getString() + " sees " + line);
  }
}
