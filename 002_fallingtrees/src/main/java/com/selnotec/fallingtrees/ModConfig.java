/*
 * Static settings that the event handlers read directly. The initializers are defaults that apply
 * until loadConfig runs in pre-initialization. loadConfig then replaces each field from the file,
 * adding any missing key with its default, bounds and comment.
 */
package com.selnotec.fallingtrees;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ModConfig {
    public static int destructionTicks = 40;  // Время разрушения в тиках (40 = 2 сек)
    public static int particleCount = 2;      // Количество частиц на блок
    public static boolean includeLeaves = true;
    public static boolean enableHud = true;
    public static boolean enablePhysics = false; // Падающие блоки
    public static int maxBlocks = 800;
    public static boolean enablePamHarvestCraft = true;
    public static float stickDropChance = 0.05f;
    /**
     * Registry IDs accepted in addition to any item that reports an "axe" tool class. The array is
     * also the default passed to getStringList, so a new file lists these five.
     */
    public static String[] allowedTools = {
        "minecraft:wooden_axe", "minecraft:stone_axe", "minecraft:iron_axe",
        "minecraft:golden_axe", "minecraft:diamond_axe"
    };

    public static void loadConfig(FMLPreInitializationEvent event) {
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());
        config.load();

        // General
        destructionTicks = config.getInt("destructionTicks", "General", 40, 20, 200,
                "Время разрушения (20 тиков = 1 сек)");
        includeLeaves = config.getBoolean("includeLeaves", "General", true,
                "Убирать ли листву");
        maxBlocks = config.getInt("maxBlocks", "General", 800, 100, 2000,
                "Макс. блоков в одном дереве");
        enablePamHarvestCraft = config.getBoolean("enablePamHarvestCraft", "General", true,
                "Совместимость с Pam's HarvestCraft");
        allowedTools = config.getStringList("allowedTools", "General", allowedTools,
                "ID разрешенных инструментов");
        stickDropChance = config.getFloat("stickDropChance", "General", 0.05f, 0, 1,
                "Шанс выпадения палок");

        // Visual
        particleCount = config.getInt("particleCount", "Visual", 2, 0, 10,
                "Количество частиц на блок");
        enableHud = config.getBoolean("enableHud", "Visual", true,
                "Показывать полосу прогресса");
        enablePhysics = config.getBoolean("enablePhysics", "Visual", false,
                "Падающие блоки (экспериментально)");

        // hasChanged is true when a key had to be added, and the file is only rewritten in that
        // case.
        if (config.hasChanged()) {
            config.save();
        }
    }
}
