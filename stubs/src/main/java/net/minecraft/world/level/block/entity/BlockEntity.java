// Stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public interface BlockEntity {
  Block getBlockState();
  void applyComponentsFromItemStack(ItemStack stack);
  void setChanged();
}