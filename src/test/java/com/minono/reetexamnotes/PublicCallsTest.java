/*
 * Calls three public helpers directly, outside their screens. FileDownloader.downloadFile is run
 * against a local HTTP server, an unreachable port and a reply cut off mid-body. The bitmap from
 * Adpter_status.TextToImageConverter is checked for size and background, and Adpter_Pdf for row
 * binding and its click callback. Native graphics mode makes Paint measurements and Bitmap pixels
 * come from real rendering.
 */
package com.minono.reetexamnotes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minono.reetexamnotes.OnlineText.Adpter_status;
import com.minono.reetexamnotes.PDFView.Adpter_Pdf;
import com.minono.reetexamnotes.PDFView.FileDownloader;
import com.minono.reetexamnotes.PDFView.PDF_Items;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublicCallsTest extends Host {
    @Test
    public void downloadFileSavesTheServedBytesOrReturnsZero() throws Exception {
        byte[] body = "%PDF-1.4 notes".getBytes("UTF-8");
        // Port 0 lets the system choose a free port, read back through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/n.pdf", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            File file = tmp.newFile("n.pdf");
            // A successful fetch must return 1048576 and leave exactly the served bytes in the
            // file; a connection to an unreachable port must return 0.
            assertEquals(1048576, FileDownloader.downloadFile("http://127.0.0.1:" + server.getAddress().getPort() + "/n.pdf", file));
            assertArrayEquals(body, Files.readAllBytes(file.toPath()));
            assertEquals(0, FileDownloader.downloadFile("http://127.0.0.1:1/x", tmp.newFile("x")));
        } finally {
            server.stop(0);
        }

        // A raw socket sends a chunked reply that stops after its first chunk, with no terminating
        // zero-length chunk, so the body is cut short and downloadFile must return 0.
        try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = cut.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                    // Reads and discards request headers up to the blank line before replying.
                    while (!request.readLine().isEmpty()) { }
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\n%PDF-\r\n".getBytes("UTF-8"));
                } catch (IOException ignored) {
                }
            }).start();
            assertEquals(0, FileDownloader.downloadFile("http://127.0.0.1:" + cut.getLocalPort() + "/cut.pdf", tmp.newFile("cut.pdf")));
        }
    }

    @Test
    public void textToImageIsAsWideAsTheTextAndRejectsEmptyText() {
        Context context = RuntimeEnvironment.getApplication();
        Adpter_status adapter = new Adpter_status(new ArrayList<>(), context);
        // The expected size comes from a Paint set up as the converter is expected to set one:
        // anti-aliased, text size 20. Width is the measured text width truncated to int, and
        // height is descent minus ascent.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(20);
        Bitmap image = adapter.TextToImageConverter("Exam on 5 May");
        assertEquals((int) paint.measureText("Exam on 5 May"), image.getWidth());
        assertEquals((int) (paint.descent() - paint.ascent()), image.getHeight());
        // Pixel (0, 0) must be the colorPrimaryDark background.
        assertEquals(context.getColor(R.color.colorPrimaryDark), image.getPixel(0, 0));
        // Empty text measures zero width, and Bitmap.createBitmap throws IllegalArgumentException
        // for a zero width.
        assertThrows(IllegalArgumentException.class, () -> adapter.TextToImageConverter(""));
    }

    @Test
    public void pdfRowsShowTitleAndUrlAndReportTheTappedPosition() {
        Context context = RuntimeEnvironment.getApplication();
        Adpter_Pdf adapter = new Adpter_Pdf(Arrays.asList(new PDF_Items("Algebra", "http://n/a.pdf"), new PDF_Items("Geometry", "http://n/g.pdf")), context);
        List<Integer> taps = new ArrayList<>();
        // taps::add records each reported position, so a tap on row 1 must leave exactly [1].
        adapter.setOnItemClickListener(taps::add);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        assertEquals(Arrays.asList("Algebra", "Geometry"), texts(list, R.id.pdf_item_title));
        assertEquals(Arrays.asList("http://n/a.pdf", "http://n/g.pdf"), texts(list, R.id.pdf_item_url));
        list.getChildAt(1).findViewById(R.id.pdf_item_layout).performClick();
        assertEquals(Arrays.asList(1), taps);
    }
}
