/*
 * Drives the notification screen against seeded data, then checks each status row's actions: copy
 * fills the clipboard and toasts, share starts a chooser, and WhatsApp falls back to a toast. The
 * image slider and the status list are both filled from the seeded nodes. A manual refresh and a
 * later change to the data must both rebuild the list and the slider, and the first child of the
 * root layout must open SideBar. All steps share one activity, list and slider, so the row indexes
 * and slide positions each assertion expects depend on what the earlier steps left.
 */
package com.minono.reetexamnotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minono.reetexamnotes.Notifiction.Notifiction;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotifictionTest extends Host {
    @Test
    public void slidesAndStatusesWithTheirActions() throws Exception {
        // Two slides and two statuses, keyed '1' and '2'; the first list check expects them in
        // that key order.
        database("{'NewNotifull':{'1':{'image':'http://127.0.0.1:1/a.jpg'},'2':{'image':'http://127.0.0.1:1/b.jpg'}},"
                + "'Notitext':{'1':{'status':'Exam on 5 May'},'2':{'status':'Admit card out'}}}");
        Notifiction activity = Robolectric.buildActivity(Notifiction.class).setup().get();
        idle();

        SliderView slider = activity.findViewById(R.id.imageSlider);
        List<Integer> pages = new ArrayList<>();
        // Each four-second idle is expected to move the slider one page: from page 0 it reaches 1,
        // then wraps back to 0 with two slides, giving [1, 0].
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            pages.add(slider.getCurrentPagePosition());
        }
        assertEquals(Arrays.asList(1, 0), pages);

        RecyclerView list = activity.findViewById(R.id.recyclerview_status);
        assertEquals(Arrays.asList("Exam on 5 May", "Admit card out"), texts(list, R.id.item_text_status));

        // Copy on row 0 must put that row's status on the clipboard and toast "Copy".
        list.getChildAt(0).findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Exam on 5 May", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());

        // Share on row 1 must start a chooser titled "Send Status to" that wraps an ACTION_SEND
        // text/plain intent carrying that row's status.
        list.getChildAt(1).findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send Status to", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        assertEquals("Admit card out", shared.getStringExtra(Intent.EXTRA_TEXT));

        // With checkActivities(true), starting an intent that no installed activity resolves
        // throws instead of being recorded, so the WhatsApp tap must take its not-installed path
        // and toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.getChildAt(0).findViewById(R.id.btn_whatsapp).performClick();
        assertEquals("Whatsapp is not Installed", ShadowToast.getTextOfLatestToast());

        // After the manual refresh only the set of statuses is asserted, not their order, hence
        // the sort.
        activity.getdatarefresh();
        idle();
        List<String> refreshed = texts(list, R.id.item_text_status);
        Collections.sort(refreshed);
        assertEquals(Arrays.asList("Admit card out", "Exam on 5 May"), refreshed);

        // Status '2' is dropped and '3' added, and a third slide appears; after later() the list
        // holds the new pair and, with three pages, four-second steps from 0 read 1, 2, then wrap
        // to 0.
        database("{'NewNotifull':{'1':{'image':'http://127.0.0.1:1/a.jpg'},'2':{'image':'http://127.0.0.1:1/b.jpg'},'3':{'image':'http://127.0.0.1:1/c.jpg'}},"
                + "'Notitext':{'1':{'status':'Exam on 5 May'},'3':{'status':'Result out'}}}");
        later();
        List<String> changed = texts(list, R.id.item_text_status);
        Collections.sort(changed);
        assertEquals(Arrays.asList("Exam on 5 May", "Result out"), changed);
        pages.clear();
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            pages.add(slider.getCurrentPagePosition());
        }
        assertEquals(Arrays.asList(1, 2, 0), pages);

        // The content view's first child is the screen's root layout; tapping that layout's first
        // child must start SideBar.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        assertEquals(SideBar.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
