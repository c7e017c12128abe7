/*
 * Turns one qualifying log break into the gradual handling of a whole connected tree. onBlockBreak
 * checks the block, the held stack and the player, then flood-fills with findTreeStructure. It
 * stores a shuffled position list and a tick budget in the static maps keyed by world. On each
 * END-phase tick of that world, onWorldTick takes a ceiling share of what is left and acts on
 * positions that still hold a log, leaf or fruit. It clears every map entry for the world once the
 * list or the budget runs out. The two client handlers only read those maps, to spawn particles
 * and draw a progress bar.
 */
package com.selnotec.fallingtrees.events;

import com.selnotec.fallingtrees.ModConfig;
import com.selnotec.fallingtrees.client.LeafParticle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockLog;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Keeps at most one pending tree per world, so a new break replaces the list, counter, player and
 * yaw of the one in progress. WeakHashMap keys let an entry go once its World is no longer
 * referenced. The handlers are synchronized because the client thread reads what the integrated
 * server's thread writes.
 */
public class TreeFallHandler {
    /**
     * Lists are CopyOnWriteArrayList, so each iterator works on a snapshot and removeAll in
     * onWorldTick does not disturb it.
     */
    private static final Map<World, List<BlockPos>> blocksToBreak = new WeakHashMap<>();
    /**
     * Ticks left for the pending tree. onWorldTick lowers it by one per END phase and drops every
     * entry at zero, even if positions remain.
     */
    private static final Map<World, Integer> tickCounter = new WeakHashMap<>();
    private static final Map<World, EntityPlayer> playerMap = new WeakHashMap<>();
    private static final Map<World, Float> playerLookMap = new WeakHashMap<>();
    
    @SubscribeEvent
    public synchronized void onBlockBreak(BlockEvent.BreakEvent event) {
        // Returns early when field_72995_K is set. onWorldTick also requires it to be unset, so
        // lists are only stored for worlds that the tick handler will advance.
        if (event.getWorld().field_72995_K) return;
        
        Block block = event.getState().func_177230_c();
        EntityPlayer player = event.getPlayer();
        ItemStack tool = player.func_184614_ca();
        
        // Проверка условий запуска
        if (!isLog(block) || player.func_70093_af() || tool.func_190926_b() || !isAllowedTool(tool)) {
            return;
        }
        
        World world = event.getWorld();
        BlockPos startPos = event.getPos();
        
        // Собираем структуру дерева
        TreeStructure tree = findTreeStructure(world, startPos);
        // The scan expands from startPos alone, so logs is empty only if that position no longer
        // reads as a log.
        if (tree.logs.isEmpty()) return;
        
        // Список блоков для разрушения
        List<BlockPos> blockList = new CopyOnWriteArrayList<>(tree.logs);
        if (ModConfig.includeLeaves) {
            blockList.addAll(tree.leaves);
        }
        
        // Перемешиваем порядок разрушения
        Collections.shuffle(blockList, world.field_73012_v);
        
        // Эффективность инструмента
        int efficiencyLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, tool);
        // Each efficiency level takes off 5 ticks, with a floor of 20. With destructionTicks at
        // 40, level 2 gives 30 and level 5 gives 20 (40 - 25 = 15, raised to 20).
        int ticks = Math.max(20, ModConfig.destructionTicks - efficiencyLevel * 5);
        
        // Сохраняем данные
        blocksToBreak.put(world, blockList);
        tickCounter.put(world, ticks);
        playerMap.put(world, player);
        playerLookMap.put(world, player.field_70177_z);
        
        // Износ инструмента
        tool.func_77972_a(1, player);
        
        // Звук с вероятностью
        if (world.field_73012_v.nextFloat() < 0.1f) {
            world.func_184133_a(null, startPos, SoundEvents.field_187897_gY, SoundCategory.BLOCKS, 1.0f, 1.0f);
        }
    }
    
    @SubscribeEvent
    public synchronized void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.world.field_72995_K) return;
        
        World world = event.world;
        List<BlockPos> blocks = blocksToBreak.get(world);
        
        if (blocks == null || blocks.isEmpty()) return;
        
        // The default of 1 avoids dividing by zero if the counter is missing; the whole list is
        // then handled in one tick.
        int ticks = tickCounter.getOrDefault(world, 1);
        // Ceiling division spreads what is left over the ticks left. For example, 100 positions
        // with 40 ticks give (100 + 39) / 40 = 3 per tick. Because this is recomputed every tick,
        // the last tick takes everything remaining, so the list empties by the time the counter
        // reaches zero.
        int blocksPerTick = Math.max(1, (blocks.size() + ticks - 1) / ticks);
        
        // Разрушение блоков постепенно
        List<BlockPos> toRemove = new ArrayList<>();
        // Matches are collected in toRemove and removed after the loop because a copy-on-write
        // iterator does not support remove.
        Iterator<BlockPos> iterator = blocks.iterator();
        int processed = 0;
        
        while (iterator.hasNext() && processed < blocksPerTick) {
            BlockPos pos = iterator.next();
            // Each position is read again now. Anything placed there since the scan is skipped,
            // but it still counts toward blocksPerTick and leaves the list.
            Block block = world.func_180495_p(pos).func_177230_c();
            
            if (isLog(block) || (ModConfig.includeLeaves && (isLeaves(block) || isFruit(block)))) {
                block.func_176226_b(world, pos, world.func_180495_p(pos), 0);
                // Only blocks accepted by isLeaves can add the extra drop, not fruit. With
                // stickDropChance at 0.05, about one leaf position in twenty adds it.
                if (isLeaves(block) && world.field_73012_v.nextFloat() < ModConfig.stickDropChance) {
                    Block.func_180635_a(world, pos, new ItemStack(Items.field_151055_y));
                }
                
                // Создаем падающий блок (для эффекта)
                if (ModConfig.enablePhysics && isLog(block)) {
                    EntityFallingBlock fallingBlock = new EntityFallingBlock(
                        world, pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5,
                        world.func_180495_p(pos)
                    );
                    float yaw = playerLookMap.getOrDefault(world, 0f);
                    // The push follows the stored angle in degrees. Yaw 0 gives x 0 and z 0.2, and
                    // yaw 90 gives x -0.2 and z about 0.
                    fallingBlock.field_70159_w = -Math.sin(Math.toRadians(yaw)) * 0.2;
                    fallingBlock.field_70179_y = Math.cos(Math.toRadians(yaw)) * 0.2;
                    fallingBlock.field_70181_x = 0.1;
                    world.func_72838_d(fallingBlock);
                }
                
                world.func_175698_g(pos);
            }
            
            toRemove.add(pos);
            processed++;
        }
        
        blocks.removeAll(toRemove);
        ticks--;
        tickCounter.put(world, ticks);
        
        // All four maps are cleared together, so no per-world entry outlives the pending list.
        if (blocks.isEmpty() || ticks <= 0) {
            blocksToBreak.remove(world);
            tickCounter.remove(world);
            playerMap.remove(world);
            playerLookMap.remove(world);
        }
    }
    
    // Частицы (только на клиенте)
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public synchronized void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        
        WorldClient clientWorld = Minecraft.func_71410_x().field_71441_e;
        if (clientWorld == null) return;
        
        // The maps are keyed by the worlds onBlockBreak saw, so the client looks up the world
        // DimensionManager holds for its dimension. A null result finds nothing, because
        // WeakHashMap accepts a null key.
        World serverWorld = DimensionManager.getWorld(clientWorld.field_73011_w.getDimension());
        List<BlockPos> blocks = blocksToBreak.get(serverWorld);
        if (blocks == null || blocks.isEmpty()) return;
        
        // Спавн частиц в случайных блоках
        int particlesToSpawn = Math.min(blocks.size(), 20);
        for (int i = 0; i < particlesToSpawn; i++) {
            BlockPos pos = blocks.get(clientWorld.field_73012_v.nextInt(blocks.size()));
            Block block = clientWorld.func_180495_p(pos).func_177230_c();
            
            for (int j = 0; j < ModConfig.particleCount; j++) {
                if (isLog(block)) {
                    // Частицы пыли
                    clientWorld.func_175688_a(
                        EnumParticleTypes.BLOCK_DUST,
                        pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5,
                        0, 0, 0,
                        Block.func_149682_b(block)
                    );
                } else if (isLeaves(block)) {
                    Minecraft.func_71410_x().field_71452_i.func_78873_a(new LeafParticle(clientWorld,
                        pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, 0, 0, 0));
                }
            }
        }
    }
    
    // HUD: полоса прогресса (только на клиенте)
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public synchronized void onRenderGameOverlay(RenderGameOverlayEvent.Post event) {
        if (!ModConfig.enableHud || event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        
        WorldClient clientWorld = Minecraft.func_71410_x().field_71441_e;
        if (clientWorld == null) return;
        
        World serverWorld = DimensionManager.getWorld(clientWorld.field_73011_w.getDimension());
        List<BlockPos> blocks = blocksToBreak.get(serverWorld);
        if (blocks == null || blocks.isEmpty()) return;
        
        int ticks = tickCounter.getOrDefault(serverWorld, 0);
        if (ticks <= 0) return;
        
        // For example, 60 positions with 30 ticks left give 1 - 60/91 ≈ 0.34. The +1, together
        // with ticks of at least 1, keeps progress strictly between 0 and 1.
        float progress = 1.0f - (float)blocks.size() / (blocks.size() + ticks + 1);
        
        int x = event.getResolution().func_78326_a() / 2 - 50;
        int y = event.getResolution().func_78328_b() / 2 + 20;
        
        // Рисуем полосу
        Minecraft.func_71410_x().func_110434_K().func_110577_a(
            new ResourceLocation("minecraft", "textures/gui/bars.png")
        );
        
        // The first call passes 100 as the width and the second passes (int)(100 * progress), for
        // example 34. The x offset of 50 above is half of that 100.
        Minecraft.func_71410_x().field_71456_v.func_73729_b(x, y, 0, 0, 100, 10);
        Minecraft.func_71410_x().field_71456_v.func_73729_b(x, y, 0, 5, (int)(100 * progress), 10);
    }
    
    /**
     * Blocks outside the harvestcraft namespace, or with enablePamHarvestCraft off, return false.
     */
    private static boolean isFruit(Block block) {
        ResourceLocation reg = block.getRegistryName();
        if (ModConfig.enablePamHarvestCraft && reg != null && "harvestcraft".equals(reg.func_110624_b())) {
            return !block.func_176223_P().func_185917_h(); // Плоды — не полный блок
        }
        return false;
    }
    
    /**
     * All three tests must pass: the block is a BlockLog subclass, its default state has the
     * checked material, and its harvest tool for that state is "axe". A log reporting another tool
     * is not treated as a log.
     */
    private static boolean isLog(Block block) {
        return block instanceof BlockLog &&
               block.func_149688_o(block.func_176223_P()) == Material.field_151575_d &&
               "axe".equals(block.getHarvestTool(block.func_176223_P()));
    }
    
    /**
     * Either test is enough, so a block whose default state has material Material.field_151584_j
     * counts even when it is not a BlockLeaves.
     */
    private static boolean isLeaves(Block block) {
        return block instanceof BlockLeaves ||
               block.func_149688_o(block.func_176223_P()) == Material.field_151584_j;
    }
    
    /**
     * Any item reporting an "axe" tool class passes before the list is checked. IDs are compared
     * as full "namespace:path" strings, so an entry without a namespace never matches.
     */
    private static boolean isAllowedTool(ItemStack tool) {
        if (tool.func_77973_b().getToolClasses(tool).contains("axe")) return true;
        
        for (String toolId : ModConfig.allowedTools) {
            if (tool.func_77973_b().getRegistryName().toString().equals(toolId)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Breadth-first fill over all 26 neighbours. Positions are marked visited when queued, so each
     * is read at most once. Non-tree positions count toward ModConfig.maxBlocks but are not
     * expanded, and the scan stops after that many reads. With includeLeaves off only logs expand,
     * so leaves never link neighbouring trees.
     */
    private TreeStructure findTreeStructure(World world, BlockPos startPos) {
        TreeStructure tree = new TreeStructure();
        Queue<BlockPos> queue = new LinkedList<>();
        Set<BlockPos> visited = new HashSet<>();
        
        queue.add(startPos);
        visited.add(startPos);
        
        int blocksChecked = 0;
        
        // For example, a lone log reads itself and its 26 neighbours, which uses 27 of the
        // maxBlocks budget.
        while (!queue.isEmpty() && blocksChecked < ModConfig.maxBlocks) {
            BlockPos pos = queue.poll();
            Block block = world.func_180495_p(pos).func_177230_c();
            blocksChecked++;
            
            boolean foundLog = isLog(block);
            boolean foundLeaf = ModConfig.includeLeaves && (isLeaves(block) || isFruit(block));
            
            if (foundLog) tree.logs.add(pos);
            else if (foundLeaf) tree.leaves.add(pos);
            
            if (!foundLog && !foundLeaf) continue;
            
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) continue;
                        BlockPos adjacentPos = pos.func_177982_a(dx, dy, dz);
                        if (visited.add(adjacentPos)) {
                            queue.add(adjacentPos);
                        }
                    }
                }
            }
        }
        
        return tree;
    }
    
    /**
     * Two disjoint sets; fruit go into leaves, and leaves stays empty unless includeLeaves is on.
     */
    private static class TreeStructure {
        Set<BlockPos> logs = new HashSet<>();
        Set<BlockPos> leaves = new HashSet<>();
    }
}
