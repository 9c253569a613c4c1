/*
 * Runs over both math video list screens, which read the same VideoLink/Mathvideo node. One check
 * loads three rows and types a query into the toolbar SearchView, expecting matching that ignores
 * case. It then taps a filtered row to check the video intent and clears the query. Other checks
 * cover an empty node and a change to the node while the screen is open. titles() polls because
 * the list's count only changes once the filter has published.
 */
package com.minono.reetexamnotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.minono.reetexamnotes.Notes.LevelA.MathAPDFYT.MathAYT;
import com.minono.reetexamnotes.Notes.LevelB.MathPDFYT.MathBYT;
import com.minono.reetexamnotes.Notes.LevelB.MathPDFYT.Video_FullScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class VideoListTest extends Host {
    private final Class<? extends AppCompatActivity> screen;

    /**
     * The parameterized runner calls this once per screens() row with that row's single class.
     */
    public VideoListTest(Class<? extends AppCompatActivity> screen) {
        this.screen = screen;
    }

    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[] {MathAYT.class}, new Object[] {MathBYT.class});
    }

    @Test
    public void rowsNarrowBySearchAndATapPlaysTheVideo() throws Exception {
        database("{'VideoLink':{'Mathvideo':{'1':{'T':'Algebra basics','L':'v1'},'2':{'T':'Geometry','L':'v2'},'3':{'T':'Linear algebra','L':'v3'}}}}");
        AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.movieslist_recylearview);
        assertEquals(Arrays.asList("Algebra basics", "Geometry", "Linear algebra"), titles(list, 3));

        // The menu is built by hand and passed to onCreateOptionsMenu so the search view exists
        // without a real toolbar.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Passing false sets the text without submitting; "ALGEBRA" must match two of the three
        // titles regardless of case.
        search.setQuery("ALGEBRA", false);
        assertEquals(Arrays.asList("Algebra basics", "Linear algebra"), titles(list, 2));

        // Position 1 of the filtered list is "Linear algebra", so the extras must carry its title
        // and v3, not those of Geometry, the unfiltered second row.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_cardview).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Video_FullScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("Linear algebra", started.getStringExtra("Title"));
        assertEquals("v3", started.getStringExtra("Videourl"));

        // Clearing the query must bring back all three rows.
        search.setQuery("", false);
        assertEquals(3, titles(list, 3).size());
    }

    @Test
    public void anEmptyNodeShowsNoMoviesInsteadOfTheList() throws Exception {
        database("{'VideoLink':{'Mathvideo':{}}}");
        AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        // With no rows, the no-movies message is shown and the list is taken out of layout.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_movies_found).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.movieslist_recylearview).getVisibility());
    }

    @Test
    public void aChangedNodeReplacesTheList() throws Exception {
        database("{'VideoLink':{'Mathvideo':{'1':{'T':'Algebra basics','L':'v1'}}}}");
        AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        database("{'VideoLink':{'Mathvideo':{'1':{'T':'Algebra basics','L':'v1'},'2':{'T':'Geometry','L':'v2'}}}}");
        later();
        assertEquals(Arrays.asList("Algebra basics", "Geometry"), titles(activity.findViewById(R.id.movieslist_recylearview), 2));
    }

    /** Waits (bounded) for the filter to publish the expected count, then reads the titles. */
    private static List<String> titles(RecyclerView list, int expected) throws InterruptedException {
        // Up to 200 rounds of a 10 ms sleep plus an idle, about two seconds; if the count never
        // matches, the titles shown are returned anyway and the caller's assertion reports the
        // difference.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != expected; i++) {
            Thread.sleep(10);
            idle();
        }
        return texts(list, R.id.item_title);
    }
}
