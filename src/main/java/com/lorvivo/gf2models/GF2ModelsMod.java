/*
 * Registers a mod-bus listener that, during common setup, copies a zip bundled in the mod's
 * resources into a "tlm_custom_pack" folder under the working directory. It first deletes every
 * zip there named "gf2_models-*.zip", so only the bundled copy remains. Errors are logged, never
 * thrown.
 */
package com.lorvivo.gf2models;

import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(GF2ModelsMod.MODID)
public class GF2ModelsMod {
    public static final String MODID = "gf2_maid_models";
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Fits the cleanup filter, so the next startup deletes this copy before reinstalling it.
     */
    private static final String PACK_FILE = "gf2_models-1.0.2.zip";

    public GF2ModelsMod(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();
        modBus.addListener(this::onCommonSetup);
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the install on the main thread after parallel setup.
        event.enqueueWork(this::installModelPack);
    }

    private void installModelPack() {
        File tlmDir = new File("tlm_custom_pack");
        if (!tlmDir.exists()) {
            tlmDir.mkdirs();
        }

        // 删除所有已存在的 gf2_models 压缩包（包括旧版本）
        File[] oldPacks = tlmDir.listFiles((dir, name) ->
                name.startsWith("gf2_models-") && name.endsWith(".zip"));
        if (oldPacks != null) {
            for (File old : oldPacks) {
                if (old.delete()) {
                    LOGGER.info("Removed old model pack: {}", old.getName());
                }
            }
        }

        File target = new File(tlmDir, PACK_FILE);
        // The earlier loop already matches this name, so this runs only if that delete failed.
        if (target.exists()) {
            target.delete();
            LOGGER.info("Reinstalling model pack: {}", PACK_FILE);
        }

        try (InputStream in = getClass().getClassLoader().getResourceAsStream(PACK_FILE)) {
            if (in == null) {
                LOGGER.error("Model pack not found in resources: {}", PACK_FILE);
                return;
            }
            // Without options, copy throws if the target still exists; the catch below logs that.
            Files.copy(in, target.toPath());
            LOGGER.info("Installed model pack: {}", PACK_FILE);
        } catch (IOException e) {
            LOGGER.error("Failed to install model pack", e);
        }
    }
}
