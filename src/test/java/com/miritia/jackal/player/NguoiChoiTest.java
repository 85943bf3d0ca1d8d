/*
 * Save and load tests for NguoiChoi through libGDX local files. luuNguoiChoi writes the player to
 * nguoiChoi.dat and readNguoiChoi rebuilds one, and a write that fails must reach the caller as a
 * GdxRuntimeException.
 */
package com.miritia.jackal.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.miritia.jackal.Harness;
import org.junit.Test;

import static org.junit.Assert.*;

public class NguoiChoiTest {

    @Test
    public void savedPlayerIsReadBackWithItsState() throws Exception {
        // Sets up Gdx.files and the mock GL before a player and its Stage are built; after the
        // first call it returns at once.
        Harness.start();
        NguoiChoi player = new NguoiChoi(new Vector2(460, 33), new Stage(new StretchViewport(800, 480)));
        player.setHeart(2);
        player.setPowerBullet(140);
        player.setTamXaDan(150);
        player.movement = "left";
        try {
            NguoiChoi.luuNguoiChoi(player);
            NguoiChoi back = NguoiChoi.readNguoiChoi();
            assertEquals(2, back.getHeart());
            assertEquals(140, back.getPowerBullet());
            assertEquals(150, back.getTamXaDan(), 0);
            assertEquals("left", back.movement);
        } finally {
            // Deleted whatever happens, so a later run never reads this save.
            Gdx.files.local("nguoiChoi.dat").delete();
        }
    }

    @Test
    public void aSaveThatCannotBeWrittenFailsToTheCaller() throws Exception {
        Harness.start();
        NguoiChoi player = new NguoiChoi(new Vector2(460, 33), new Stage(new StretchViewport(800, 480)));
        // A folder where the save file goes cannot be written over.
        Gdx.files.local("nguoiChoi.dat").mkdirs();
        try {
            NguoiChoi.luuNguoiChoi(player);
            // fail throws an AssertionError, which the catch below does not take.
            fail("the save reported success");
        } catch (GdxRuntimeException expected) {
        } finally {
            Gdx.files.local("nguoiChoi.dat").deleteDirectory();
        }
    }
}
