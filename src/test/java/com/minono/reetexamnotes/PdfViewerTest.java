/*
 * Opens the PDF viewer directly with the extras a list screen sends. It checks that the action bar
 * shows the title and that the web view loads the Google Docs embedded viewer with the PDF
 * address, URL-encoded, as its url parameter.
 */
package com.minono.reetexamnotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.minono.reetexamnotes.PDFView.View_pdf_fullview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class PdfViewerTest {

    @Test
    public void showsTheTitleAndLoadsThePdfInTheDocsViewer() throws Exception {
        // The space, ? and & must be encoded or they would split the viewer's own query;
        // URLEncoder turns the space into + and & into %26.
        String url = "https://x.org/my notes.pdf?a=1&b=2";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), View_pdf_fullview.class)
                .putExtra("pdfurl", url).putExtra("pdftitle", "Notes").putExtra("Position", 1)
                .putExtra("Path", "NotesLink").putExtra("Child", "PednotesA");
        View_pdf_fullview activity = Robolectric.buildActivity(View_pdf_fullview.class, intent).setup().get();
        assertEquals("Notes", activity.getSupportActionBar().getTitle());
        WebView web = activity.findViewById(R.id.pdf_webview);
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(url, "UTF-8"),
                shadowOf(web).getLastLoadedUrl());
    }
}
