// Stand-in.
package net.minecraft.world.entity.player;

import java.util.*;

import com.mojang.authlib.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.util.Prediction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
  private final GameProfile profile;
  private final Inventory inventory = new Inventory();
  protected Player(Level level, GameProfile profile) {
    super(EntityTypes.PLAYER, level);
    this.profile = profile;
    setUUID(profile.id());
  }
  public GameProfile getGameProfile() { return profile; }
  public Inventory getInventory() { return inventory; }
  public Component getName() { return Component.literal(profile.name()); }
  public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity instanceof Mob mob ? mob.interact(this, hand) : InteractionResult.PASS; }
  public static class Inventory {
    public final List<ItemStack> items = new ArrayList<>();
    /**
     * Appends any non-empty stack as its own entry, never merging it into existing stacks.
     */
    public void placeItemBackInInventory(ItemStack stack, Prediction prediction) { if (!stack.isEmpty()) items.add(stack); }
  }
}
