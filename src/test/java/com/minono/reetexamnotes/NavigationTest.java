/*
 * Robolectric tests check that the launcher entry is SideBar, that each menu's buttons together
 * start exactly a named set of screens, and that back from a list screen starts its menu and
 * finishes it. assertMenu builds and sets up a menu activity, gathers every Button under its
 * content view through buttons, clicks each one, and records the class of the activity each click
 * starts. Started and expected classes are compared as sets, so button order and two buttons
 * reaching the same screen don't matter.
 */
package com.minono.reetexamnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.minono.reetexamnotes.Notes.LevelA.LevelA;
import com.minono.reetexamnotes.Notes.LevelA.MathAPDFYT.MathAPDFYT;
import com.minono.reetexamnotes.Notes.LevelA.MathAPDFYT.MathAYT;
import com.minono.reetexamnotes.Notes.LevelA.MathsA;
import com.minono.reetexamnotes.Notes.LevelA.PedagogyA;
import com.minono.reetexamnotes.Notes.LevelA.SanskritA;
import com.minono.reetexamnotes.Notes.LevelB.EnglishB;
import com.minono.reetexamnotes.Notes.LevelB.LevelB;
import com.minono.reetexamnotes.Notes.LevelB.MathPDFYT.MathBPDFYT;
import com.minono.reetexamnotes.Notes.LevelB.MathPDFYT.MathBYT;
import com.minono.reetexamnotes.Notes.LevelB.MathsB;
import com.minono.reetexamnotes.Notifiction.Notifiction;
import com.minono.reetexamnotes.Syllabus.SLevelB.EnvironmentalBS;
import com.minono.reetexamnotes.Syllabus.SLevelB.LanguageBBAS;
import com.minono.reetexamnotes.Syllabus.SLevelB.LanguageBBBS;
import com.minono.reetexamnotes.Syllabus.SLevelB.MathBS;
import com.minono.reetexamnotes.Syllabus.SLevelB.PedagogyBS;
import com.minono.reetexamnotes.Syllabus.SLevelB.SLevelB;
import com.minono.reetexamnotes.Syllabus.SLevelB.SocialBS;
import com.minono.reetexamnotes.Syllabus.SyllabusAB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends Host {

    @Test
    public void launcherIsSideBarAndItsButtonsOpenTheMenus() {
        // setPackage limits the query to this app's activities, so the first match is its own
        // launcher entry; an empty result throws instead of failing the assertion.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.minono.reetexamnotes");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(SideBar.class.getName(), found.get(0).activityInfo.name);
        assertMenu(SideBar.class, LevelA.class, LevelB.class, SyllabusAB.class, Notifiction.class);
    }

    @Test
    public void menusOpenTheScreensTheirHandlersName() {
        assertMenu(LevelA.class, PedagogyA.class, SanskritA.class, MathAPDFYT.class);
        assertMenu(LevelB.class, EnglishB.class, MathBPDFYT.class);
        assertMenu(SyllabusAB.class, SLevelB.class);
        // The expected set includes LevelA, so one button on this submenu must start its parent
        // menu.
        assertMenu(MathAPDFYT.class, MathAYT.class, MathsA.class, LevelA.class);
        assertMenu(MathBPDFYT.class, MathBYT.class, MathsB.class, LevelB.class);
        // Seven targets here, including SyllabusAB, the menu this screen is opened from.
        assertMenu(SLevelB.class, PedagogyBS.class, SocialBS.class, EnvironmentalBS.class, MathBS.class,
                LanguageBBAS.class, LanguageBBBS.class, SyllabusAB.class);
    }

    @Test
    public void backFromAListStartsItsMenuAndFinishes() {
        PedagogyA list = Robolectric.buildActivity(PedagogyA.class).setup().get();
        list.onBackPressed();
        // The recorded intent comes from onBackPressed's own startActivity, and isFinishing shows
        // that finish() also ran.
        assertEquals(LevelA.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    /** Clicks every button of the menu: together they must start exactly the given screens. */
    @SafeVarargs
    private static void assertMenu(Class<? extends AppCompatActivity> menu, Class<? extends Activity>... targets) {
        Activity activity = Robolectric.buildActivity(menu).setup().get();
        Set<String> started = new HashSet<>();
        for (View button : buttons(activity.findViewById(android.R.id.content), new ArrayList<>())) {
            button.performClick();
            // Reading the next started intent removes it, so each click sees only its own; a click
            // that starts nothing gives null, and the test fails there.
            started.add(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        Set<String> expected = new HashSet<>();
        for (Class<? extends Activity> target : targets) expected.add(target.getName());
        // The menu's simple name is the assertion message, which names the failing menu.
        assertEquals(menu.getSimpleName(), expected, started);
    }

    /**
     * Depth-first walk that appends every Button in view-tree order, descending into each
     * ViewGroup's children.
     */
    private static List<View> buttons(View v, List<View> out) {
        if (v instanceof Button) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) buttons(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
