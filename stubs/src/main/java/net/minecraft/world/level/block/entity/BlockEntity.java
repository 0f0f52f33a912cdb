// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;

public abstract class BlockEntity {
    public abstract BlockState getBlockState();
    public abstract void applyComponentsFromItemStack(ItemStack stack);
    public abstract void setChanged();
}