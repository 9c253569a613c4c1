/*
 * Checks two rules of the PDF list screens on PedagogyA: a download tap asks for storage
 * permission first and enqueues a DownloadManager request only once write access is granted, and
 * an empty node or an unreadable database each end in a toast.
 */
package com.minono.reetexamnotes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.minono.reetexamnotes.Notes.LevelA.PedagogyA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** The list screens' download and load rules, on PedagogyA. */
@RunWith(RobolectricTestRunner.class)
public class PdfListRulesTest extends Host {

    /**
     * Builds the activity through create, start and resume, then idles so work the screen posted
     * has run before the caller inspects it.
     */
    private static PedagogyA open() {
        PedagogyA activity = Robolectric.buildActivity(PedagogyA.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void downloadAsksForStorageThenEnqueuesTheRowsPdf() throws Exception {
        database("{'NotesLink':{'PednotesA':{'a':{'pdftitle':'A','pdfurl':'https://x.org/a.pdf'},"
                + "'b':{'pdftitle':'B','pdfurl':'https://x.org/b.pdf'}}}}");
        PedagogyA activity = open();
        RecyclerView rv = activity.findViewById(R.id.pdf_recyclear_view);
        // Its result is not checked; it runs before getChildAt(1) touches the row views.
        texts(rv, R.id.pdf_item_title);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));

        rv.getChildAt(1).findViewById(R.id.download_pdfimage).performClick();
        // With no storage permission granted, the tap must request write and read storage together
        // and enqueue nothing.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, downloads.getRequestCount());

        // Granting only the write permission is enough for the same tap to enqueue.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rv.getChildAt(1).findViewById(R.id.download_pdfimage).performClick();
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(Uri.parse("https://x.org/b.pdf"), request.getUri());
        // The request title is the row title, ten or more digits, then .pdf, e.g.
        // B1234567890123.pdf.
        assertTrue(request.getTitle().toString(), request.getTitle().toString().matches("B\\d{10,}\\.pdf"));
        assertEquals("Download Started ...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNodeOrUnreadableDatabaseIsToasted() throws Exception {
        database("{'NotesLink':{'PednotesA':{}}}");
        open();
        assertEquals("NO PDF Found", ShadowToast.getTextOfLatestToast());

        // Pointing the firebase.database property at a file that does not exist makes the next
        // screen's read fail, and its toast must carry the DatabaseError text.
        System.setProperty("firebase.database", tmp.getRoot() + "/missing.json");
        open();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("DatabaseError"));
    }
}
