// Stand-in for Minecraft.
package net.minecraft.world.entity.ai;

import java.util.Optional;

import net.minecraft.world.entity.ai.memory.*;

public class Brain {
    public boolean checkMemory(MemoryModuleType<?> type, MemoryStatus status) { return false; }
    public <U> void setMemory(MemoryModuleType<U> type, U value) { }
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) { return Optional.empty(); }
}
