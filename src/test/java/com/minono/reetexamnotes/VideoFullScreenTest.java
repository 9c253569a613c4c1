/*
 * Opens the full-screen video screen with a title and a video id. It checks that the title is
 * shown and that exactly one cue of that id at 0 ms is logged under the YouTubePlayer tag.
 */
package com.minono.reetexamnotes;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.minono.reetexamnotes.Notes.LevelB.MathPDFYT.Video_FullScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VideoFullScreenTest extends Host {
    @Test
    public void showsTheTitleAndCuesTheVideoAtTheStart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Video_FullScreen.class)
                .putExtra("Title", "Linear algebra").putExtra("Videourl", "v3");
        Video_FullScreen activity = Robolectric.buildActivity(Video_FullScreen.class, intent).setup().get();
        idle();
        assertEquals("Linear algebra", ((TextView) activity.findViewById(R.id.layout_title)).getText().toString());
        // Exactly one entry is allowed, so a second cue of the video would fail this check.
        assertEquals(1, ShadowLog.getLogsForTag("YouTubePlayer").size());
        assertEquals("cueVideo v3 at 0 ms", ShadowLog.getLogsForTag("YouTubePlayer").get(0).msg);
    }
}
