/*
 * Lists the PDF entries stored under one database node and lets the user open or download each
 * one, optionally after an interstitial ad. onCreate sets up the banner and interstitial ads, then
 * subscribes to the node; every data delivery rebuilds the shared list, sets a fresh adapter and
 * wires the row-click handler. A tap records its row and action in fields shared with the ad
 * listener, so the action can run either at once or when the ad is dismissed. Downloads go through
 * a storage-permission check and the system DownloadManager, and onDestroy removes the database
 * listener and destroys both ads.
 */
package com.minono.reetexamnotes.Syllabus.SLevelB;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.minono.reetexamnotes.PDFView.Adpter_pdfList;
import com.minono.reetexamnotes.PDFView.PDF_Items;
import com.minono.reetexamnotes.PDFView.View_pdf_fullview;
import com.minono.reetexamnotes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the PDFs stored under the database node SallyB/MathBS. A tap either opens the
 * viewer (type 0) or downloads the file (type 1). If an interstitial ad is loaded, the action waits
 * until the ad is closed.
 */
public class MathBS extends AppCompatActivity {
    /**
     * The last tapped row index and action type (0 view, 1 download) are written by the click
     * handler and read by onInterstitialDismissed, which has no other way to know what the tap
     * asked for.
     */
    int Position;
    int TYPE;
    private AdView adView;

    private InterstitialAd interstitialAd;
    private InterstitialAdListener interstitialAdListener;
    RecyclerView recyclerView;
    DatabaseReference databaseReference;
    ValueEventListener valueEventListener;
    List<PDF_Items> pdfItemsList;

    //storage permission code
    int STORAGE_CODE_PERMISSION=10;

    ProgressDialog progressDialog;

    Adpter_pdfList adapter;

    @Override
    public void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP brings an existing SLevelB in the task forward and drops the
        // screens above it, instead of stacking a new copy.
        startActivity(new Intent(MathBS.this,SLevelB.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_b_s);
        getSupportActionBar().setTitle("गणित");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String banneradid = getResources().getString(R.string.allbanner);
        adView = new com.facebook.ads.AdView(this, banneradid, AdSize.BANNER_HEIGHT_50);
        LinearLayout AdContainner = findViewById(R.id.banner_container);
        AdContainner.addView(adView);
        adView.loadAd();


        // The SDK is initialized before the interstitial is created and loaded below.
        AudienceNetworkAds.initialize(this);
        String Intitialadid = getResources().getString(R.string.allinstital);

        interstitialAd = new InterstitialAd(this,Intitialadid );
        String hashedadid= getResources().getString(R.string.testid);
        // Registers the hashed id from resources as a test device with the ads SDK.
        AdSettings.addTestDevice(hashedadid);
        interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading right after dismissal makes an ad available for a later tap.
                interstitialAd.loadAd();
                // Interstitial dismissed callback
                if (TYPE==1){
                    fun_downloadpdf(Position);
                }
                if (TYPE==0){
                    interstitialAd.loadAd();

                    Intent intent=new Intent(getApplicationContext(), View_pdf_fullview.class);
                    // The Path and Child extras name the same node this screen reads, alongside
                    // the row's url, title and index.
                    intent.putExtra("pdfurl",pdfItemsList.get(Position).getPdfurl());
                    intent.putExtra("pdftitle",pdfItemsList.get(Position).getPdftitle());
                    intent.putExtra("Position",Position);
                    intent.putExtra("Path","SallyB");
                    intent.putExtra("Child","MathBS");
                    startActivity(intent);
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // The listener reaches the interstitial only through this first load's config; the later
        // loadAd() calls pass no config.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());



        recyclerView=findViewById(R.id.pdf_recyclear_view);
        // Fixed size tells the RecyclerView its own size does not depend on adapter content
        // changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //progress dialog
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("PDF File's are Loading...");
        progressDialog.show();
        pdfItemsList=new ArrayList<>();

        databaseReference= FirebaseDatabase.getInstance().getReference("SallyB").child("MathBS");
        // The listener fires once with the current data and again on every later change under
        // SallyB/MathBS.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each delivery carries the whole node, so the list is emptied first.
                pdfItemsList.clear();


                //iterating through all values in database
                for(DataSnapshot dataSnapshot:snapshot.getChildren()){
                    PDF_Items pdfItems= dataSnapshot.getValue(PDF_Items.class);
                    pdfItemsList.add(pdfItems);
                    // A new adapter over the shared list is set for every child read, so the one
                    // left after the loop is from the last child and shows the whole list.
                    adapter=new Adpter_pdfList(pdfItemsList,getApplicationContext());
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new Adpter_pdfList.OnItemClickListner() {
                        @Override
                        public void onItemClick(int position, int type) {
                            Position=position;
                            TYPE=type;

                            //start Inter.ad
                            if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show();


                            } else {


                                if (type==1){
                                    fun_downloadpdf(position);
                                }
                                if (type==0){
                                    // Opening the viewer without an ad also retries the ad load
                                    // for the next tap.
                                    interstitialAd.loadAd();

                                    Intent intent=new Intent(getApplicationContext(), View_pdf_fullview.class);
                                    intent.putExtra("pdfurl",pdfItemsList.get(position).getPdfurl());
                                    intent.putExtra("pdftitle",pdfItemsList.get(position).getPdftitle());
                                    intent.putExtra("Position",position);
                                    intent.putExtra("Path","SallyB");
                                    intent.putExtra("Child","MathBS");
                                    startActivity(intent);
                                }



                            }

                        }
                    });
                    // The dialog is dismissed once the first child has been read.
                    progressDialog.dismiss();
                }
                // With no children the loop body never ran, so the dialog is dismissed here and
                // the empty message is shown.
                if (pdfItemsList.size()==0){
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "NO PDF Found", Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                progressDialog.dismiss();
                // The error is shown through its string form by concatenating with an empty
                // string.
                Toast.makeText(getApplicationContext(), error+"", Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void fun_downloadpdf(int position) {

        // Without the permission the download is not queued; the request only asks, and the user
        // must tap again once it is granted.
        if(doesUserHavePermission()) {
            if (pdfItemsList.size()>0){
                // The timestamp keeps names apart: title "Algebra" at millis 12345 becomes
                // "Algebra12345.pdf".
                DownloadBooks(pdfItemsList.get(position).getPdfurl(),pdfItemsList.get(position).getPdftitle()+System.currentTimeMillis()+".pdf");
            }

        }
        else{
            requsetpermission();
        }
    }
    private boolean doesUserHavePermission() {
        // Only the write permission is checked, although both read and write are requested below.
        int result = checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * path is the remote url to fetch and title serves both as the notification title and the
     * saved file name.
     */
    public void DownloadBooks(String path, String title) {


        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(path));
        request.setTitle(title);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            // The system notification stays visible during the download and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }

        // The file lands in the public Downloads folder under the generated name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        request.setMimeType("application/pdf");
        request.allowScanningByMediaScanner();
        // Downloading is allowed over both Wi-Fi and mobile data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                DownloadManager.Request.NETWORK_MOBILE);

        Toast.makeText(this, "Download Started ...", Toast.LENGTH_SHORT).show();
        // enqueue hands the request to the system service, which downloads in the background; this
        // screen does not track progress.
        dm.enqueue(request);


    }

    private void requsetpermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},STORAGE_CODE_PERMISSION);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == STORAGE_CODE_PERMISSION) {
            // A grant does nothing here; the pending download is not resumed.
            if(grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

            }else{
                Toast.makeText(this, "Permission not granted", Toast.LENGTH_SHORT).show();
            }
        }


    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow reuses the back behavior, which already finishes this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onDestroy() {
        // The listener and the ads would otherwise keep this finished screen alive and updated.
        databaseReference.removeEventListener(valueEventListener);
        // Both ad objects are released along with the screen.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
