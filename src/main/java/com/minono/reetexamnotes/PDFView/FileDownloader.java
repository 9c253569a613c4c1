/*
 * Copies the body of an HTTP URL into a local file and reports the outcome through its int result:
 * MEGABYTE after a full copy, or 0 when a URL, file or I/O error was caught and printed.
 */
package com.minono.reetexamnotes.PDFView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader {

    private static final int MEGABYTE = 1024 * 1024;

    /**
     * Blocking network I/O; on Android, calling it on the main thread throws
     * NetworkOnMainThreadException. An existing outputFile is overwritten.
     */
    public static int downloadFile(String fileUrl, File outputFile){
        // stays 0 unless the whole transfer completes
        int result = 0;
        try {
            URL url = new URL(fileUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // For error statuses such as 404, getInputStream throws, which lands in the catch
            // blocks with result 0.
            urlConnection.connect();

            try (InputStream inputStream = urlConnection.getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                // Each read fills at most 1048576 bytes; the loop ends when read returns no bytes,
                // which is -1 at end of stream.
                byte[] buffer = new byte[MEGABYTE];
                int bufferLength = 0;
                while((bufferLength = inputStream.read(buffer))>0 ){
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
            } finally {
                // disconnect runs after both streams are closed, even when the copy throws.
                urlConnection.disconnect();
            }
            return MEGABYTE;



        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

}
