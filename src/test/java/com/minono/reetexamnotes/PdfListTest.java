/*
 * Runs the same two checks over every PDF-list screen, each paired with the path and child node it
 * reads. A screen given two rows under its node must list their titles in order, and a tap on the
 * second must start the viewer with that row's url, title, position and the screen's path and
 * child. A second check grows the node while the screen is open, expects the list to follow, then
 * destroys the screen and empties the node to show that nothing is toasted afterwards. node()
 * builds each seed from the current parameters.
 */
package com.minono.reetexamnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.minono.reetexamnotes.Notes.LevelA.MathsA;
import com.minono.reetexamnotes.Notes.LevelA.PedagogyA;
import com.minono.reetexamnotes.Notes.LevelA.SanskritA;
import com.minono.reetexamnotes.Notes.LevelB.EnglishB;
import com.minono.reetexamnotes.Notes.LevelB.MathsB;
import com.minono.reetexamnotes.PDFView.View_pdf_fullview;
import com.minono.reetexamnotes.Syllabus.SLevelB.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameter;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Every PDF-list screen shows its own node's PDFs and opens a tapped one in the viewer. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PdfListTest extends Host {
    /**
     * Filled by the parameterized runner from each screens() row: index 0 is the activity, 1 and 2
     * the path and child it reads.
     */
    @Parameter(0) public Class<? extends Activity> screen;
    @Parameter(1) public String path;
    @Parameter(2) public String child;

    /**
     * {0} names each run after its activity class; the table gives eleven runs.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {
                {PedagogyA.class, "NotesLink", "PednotesA"}, {SanskritA.class, "NotesLink", "SanskritnotesA"},
                {MathsA.class, "NotesLink", "MathnotesA"}, {EnglishB.class, "NotesLinkB", "EnglishnotesB"},
                {MathsB.class, "NotesLinkB", "MathnotesB"}, {PedagogyBS.class, "SallyB", "PedBS"},
                {SocialBS.class, "SallyB", "SocialBS"}, {EnvironmentalBS.class, "SallyB", "EnvironmentalBS"},
                {MathBS.class, "SallyB", "MathBS"}, {LanguageBBAS.class, "SallyB", "LanguageBBAS"},
                {LanguageBBBS.class, "SallyB", "LanguageBBBS"}});
    }

    @Test
    public void listsTheNodesPdfsAndOpensATappedOne() throws Exception {
        database(node("'a':{'pdftitle':'First','pdfurl':'https://x.org/1.pdf'},'b':{'pdftitle':'Second','pdfurl':'https://x.org/2.pdf'}"));
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        RecyclerView rv = activity.findViewById(R.id.pdf_recyclear_view);
        assertEquals(Arrays.asList("First", "Second"), texts(rv, R.id.pdf_item_title));

        // Position is zero-based, so tapping the second row must send Position 1 with "Second" and
        // its url.
        rv.getChildAt(1).findViewById(R.id.pdf_item_layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(View_pdf_fullview.class.getName(), started.getComponent().getClassName());
        assertEquals("https://x.org/2.pdf", started.getStringExtra("pdfurl"));
        assertEquals("Second", started.getStringExtra("pdftitle"));
        assertEquals(1, started.getIntExtra("Position", -1));
        assertEquals(path, started.getStringExtra("Path"));
        assertEquals(child, started.getStringExtra("Child"));
    }

    @Test
    public void aChangedNodeReplacesTheListUntilTheScreenCloses() throws Exception {
        database(node("'a':{'pdftitle':'First','pdfurl':'u1'}"));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        idle();
        // The node grows from one row to two while the screen is still open.
        database(node("'a':{'pdftitle':'First','pdfurl':'u1'},'b':{'pdftitle':'Second','pdfurl':'u2'}"));
        later();
        RecyclerView rv = controller.get().findViewById(R.id.pdf_recyclear_view);
        assertEquals(Arrays.asList("First", "Second"), texts(rv, R.id.pdf_item_title));

        // An empty node toasts "NO PDF Found" while a screen is listening, as PdfListRulesTest
        // shows, so no toast after destroy means the closed screen no longer reacts to the change.
        controller.destroy();
        database(node(""));
        later();
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Wraps the rows in this screen's node; e.g. path NotesLink, child PednotesA and "'a':{...}"
     * give {'NotesLink':{'PednotesA':{'a':{...}}}}, and "" gives an empty node.
     */
    private String node(String children) {
        return "{'" + path + "':{'" + child + "':{" + children + "}}}";
    }
}
