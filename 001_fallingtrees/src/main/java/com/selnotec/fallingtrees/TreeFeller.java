/*
 * Reacts to a block-break event by flood-filling out from the broken block through touching
 * positions that share its tag, stopping near 500, and tracks the bounding box of what it finds.
 * It then scans that box widened by three for blocks that isTreeAccessory accepts and that lie
 * within 4 of a found position. The found positions go to level.m_46953_ highest first, then the
 * accessories, and the original block is left to the event.
 */
package com.selnotec.fallingtrees;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TreeFeller {

    @SubscribeEvent
    public static void onTreeChop(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        // The later queries and breaks need a Level, so any other level type ends the handler.
        if (!(event.getLevel() instanceof Level level)) return;

        // Safety checks
        if (level.m_5776_() || player.m_6047_()) return;

        ItemStack tool = player.m_21205_();
        if (!(tool.m_41720_() instanceof AxeItem)) return;

        BlockPos startPos = event.getPos();
        BlockState startState = event.getState();

        // The start block must carry the tag the flood fill follows, or nothing is scanned.
        if (!startState.m_204336_(BlockTags.f_13106_)) return;

        Set<BlockPos> wholeTree = new HashSet<>();
        Queue<BlockPos> queue = new LinkedList<>();
        queue.add(startPos);
        // Positions are marked when they are queued, not when they are polled, so none is queued
        // twice.
        wholeTree.add(startPos);

        int limit = 500;
        int minX = startPos.m_123341_(), minY = startPos.m_123342_(), minZ = startPos.m_123343_();
        int maxX = minX, maxY = minY, maxZ = minZ;

        // The cap is checked only once per polled position, so one pass can add several neighbours
        // and push the set a little past 500.
        while (!queue.isEmpty() && wholeTree.size() < limit) {
            BlockPos current = queue.poll();

            // Update bounding box of the found logs
            minX = Math.min(minX, current.m_123341_());
            minY = Math.min(minY, current.m_123342_());
            minZ = Math.min(minZ, current.m_123343_());
            maxX = Math.max(maxX, current.m_123341_());
            maxY = Math.max(maxY, current.m_123342_());
            maxZ = Math.max(maxZ, current.m_123343_());

            for (BlockPos neighbor : BlockPos.m_121940_(current.m_7918_(-1, -1, -1), current.m_7918_(1, 1, 1))) {
                if (!wholeTree.contains(neighbor) && level.m_8055_(neighbor).m_204336_(BlockTags.f_13106_)) {
                    BlockPos immutableNeighbor = neighbor.m_7949_(); // the iterated position is mutable
                    wholeTree.add(immutableNeighbor);
                    queue.add(immutableNeighbor);
                }
            }
        }

        // Identify accessories within the bounding box expanded by 3
        Set<BlockPos> accessories = new HashSet<>();

        for (BlockPos pos : BlockPos.m_121976_(minX - 3, minY - 3, minZ - 3, maxX + 3, maxY + 3, maxZ + 3)) {
            BlockState blockState = level.m_8055_(pos);
            if (isTreeAccessory(blockState)) {
                // Stops at the first position in range, so each accessory is added once however
                // many positions are near it.
                for (BlockPos logPos : wholeTree) {
                    if (logPos.m_123333_(pos) <= 4) {
                        accessories.add(pos.m_7949_());
                        break;
                    }
                }
            }
        }

        // Sort top-down and break
        List<BlockPos> sortedLogs = new ArrayList<>(wholeTree);
        // Comparing second to first sorts in descending order, so values 64, 70, 66 come out as
        // 70, 66, 64.
        sortedLogs.sort((first, second) -> Integer.compare(second.m_123342_(), first.m_123342_()));
        // The start position was seeded into the set before the loop, so this removal always finds
        // it.
        sortedLogs.remove(startPos); // Player breaks the first one normally

        for (BlockPos pos : sortedLogs) {
            level.m_46953_(pos, true, player);
        }

        for (BlockPos pos : accessories) {
            level.m_46953_(pos, true, player);
        }
    }

    private static boolean isTreeAccessory(BlockState state) {
        // A block with this tag that lacks the property entirely also counts.
        if (state.m_204336_(BlockTags.f_13035_)) {
            // Only natural (non-persistent) leaves count
            return !state.m_61138_(LeavesBlock.f_54419_) || !state.m_61143_(LeavesBlock.f_54419_);
        }

        // Lowercasing makes the substring test ignore case, so any block whose name contains one
        // of these words qualifies.
        String name = state.m_60734_().m_7705_().toLowerCase();
        // Name matches for HarvestCraft and other fruit/nut blocks
        return name.contains("pamhc2") || name.contains("fruit") || name.contains("nut") || name.contains("coconut");
    }
}
