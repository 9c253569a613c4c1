/*
 * Reads the extras a notes list sends on tap, titles the action bar with pdftitle, and shows the
 * PDF inside a WebView by loading an embedded viewer page with the PDF URL as a query parameter.
 */
package com.minono.reetexamnotes.PDFView;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.minono.reetexamnotes.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Shows the PDF at the "pdfurl" extra through the Google Docs viewer in a WebView.
 */
public class View_pdf_fullview extends AppCompatActivity {

    WebView webView;
    String pdfurl, pdftitle, Path, Child;
    int Position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pdf_fullview);

        pdfurl = getIntent().getStringExtra("pdfurl");
        pdftitle = getIntent().getStringExtra("pdftitle");
        // Position falls back to 0 when the extra is absent.
        Position = getIntent().getIntExtra("Position", 0);
        Path = getIntent().getStringExtra("Path");
        Child = getIntent().getStringExtra("Child");

        getSupportActionBar().setTitle(pdftitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = findViewById(R.id.pdf_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());

        try {
            // The URL is percent-encoded so its own '&' and '=' stay inside the url parameter, for
            // example a=b&c becomes a%3Db%26c.
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(pdfurl, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
