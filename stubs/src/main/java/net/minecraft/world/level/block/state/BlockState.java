// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public record BlockState(Block block) {
    public boolean is(Block other) { return block == other; }
    public boolean canBeReplaced() { return block == Blocks.AIR; }
    public boolean isFaceSturdy(Level level, BlockPos pos, Direction face) { return block != Blocks.AIR; }
    public BlockState setValue(String property, Object value) { return this; }
}