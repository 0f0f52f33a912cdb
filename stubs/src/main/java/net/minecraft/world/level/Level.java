// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD =
        ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RegistryAccess registries = new RegistryAccess();
    public boolean isClientSide() { return false; }
    public long getGameTime() { return gameTime; }
    public long getOverworldClockTime() { return gameTime; }
    public ResourceKey<Level> dimension() { return OVERWORLD; }
    public Holder<?> getBiome(BlockPos pos) { return new Holder<>(new ResourceKey<>(Registries.DIMENSION.identifier(), Identifier.withDefaultNamespace("plains")), null); }
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) { System.out.printf("sound %s at %.1f %.1f %.1f%n", sound.location(), x, y, z); }
    public RegistryAccess registryAccess() { return registries; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }
    public Entity getEntity(int id) { return entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null); }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public void removeEntity(Entity entity) { entities.remove(entity); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && box.contains(e.getX(), e.getY(), e.getZ()) && filter.test(type.cast(e))) { found.add(type.cast(e)); }
        }
        return found;
    }
}