/*
 * Checks that starting the mod through the stub loader deletes an older gf2_models pack from
 * tlm_custom_pack, keeps unrelated zips, and writes the bundled pack byte for byte.
 */
package com.lorvivo.gf2models;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.Test;

public class GF2ModelsModTest {
    @Test
    public void startReplacesOldPacksWithBundledPack() throws Exception {
        File dir = new File("tlm_custom_pack");
        dir.mkdirs();
        File old = new File(dir, "gf2_models-1.0.1.zip");
        File other = new File(dir, "other.zip");
        old.createNewFile();
        other.createNewFile();
        // The stub loader constructs the mod and runs its setup listeners at once, so the files
        // can be checked straight after.
        FMLJavaModLoadingContext.main(new String[] {GF2ModelsMod.class.getName()});
        assertFalse(old.exists());
        assertTrue(other.exists());
        assertArrayEquals(getClass().getResourceAsStream("/gf2_models-1.0.2.zip").readAllBytes(),
                Files.readAllBytes(new File(dir, "gf2_models-1.0.2.zip").toPath()));
    }
}
