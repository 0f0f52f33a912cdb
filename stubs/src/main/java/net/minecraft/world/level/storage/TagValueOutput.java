// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;

public class TagValueOutput extends ValueOutput {
    public static TagValueOutput createWithContext(ProblemReporter reporter, RegistryAccess registries) { return new TagValueOutput(); }
    public CompoundTag buildResult() { return new CompoundTag(json); }
}