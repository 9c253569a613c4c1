package com.minono.reetexamnotes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The host's part for tests: Picasso's provider, a database file of the test's own, the main looper. */
public abstract class Host {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Images (thumbnails, notices) load over https on Picasso's threads: route them to a closed local port. */
    @BeforeClass
    public static void noInternet() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "1");
    }

    @Before
    public void startProvider() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.minono.reetexamnotes.com.squareup.picasso");
    }

    @After
    public void dropDatabase() {
        System.clearProperty("firebase.database");
    }

    /** Points the database stand-in at a file holding this JSON (single quotes stand for double). */
    protected void database(String json) throws Exception {
        File file = tmp.newFile("db.json");
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.getPath());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
