// Stand-in.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.Event;
import net.minecraft.client.Minecraft;

public final class ClientTickEvents {
  public static final Event<EndTick> END_CLIENT_TICK = new Event<>();
  public interface EndTick {
    void onEndTick(Minecraft client);
  }
}