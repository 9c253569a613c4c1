package com.minono.reetexamnotes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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

    /** Points the database stand-in at a file holding this JSON (single quotes stand for double); a later call changes it. */
    protected void database(String json) throws Exception {
        File file = new File(tmp.getRoot(), "db.json");
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.getPath());
    }

    /** Lays the list out on a 480 x 800 screen, so it makes its rows, and reads each row's text view of this id. */
    protected static List<String> texts(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a second pass, long enough for the database stand-in to see a changed file. */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
