// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();
    public void placeItemBackInInventory(ItemStack stack, Prediction prediction) { if (!stack.isEmpty()) items.add(stack); }
}