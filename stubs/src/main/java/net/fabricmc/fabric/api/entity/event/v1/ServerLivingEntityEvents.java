// Stand-in.
package net.fabricmc.fabric.api.entity.event.v1;

import java.util.*;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public final class ServerLivingEntityEvents {
  public static final Event<AfterDeath> AFTER_DEATH = new Event<>();
  public interface AfterDeath {
    void afterDeath(LivingEntity entity, DamageSource source);
  }
  /**
   * A plain listener list; Fabric's Event calls listeners through invoker().
   */
  public static final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    public void register(T listener) { listeners.add(listener); }
    public List<T> listeners() { return listeners; }
  }
}
