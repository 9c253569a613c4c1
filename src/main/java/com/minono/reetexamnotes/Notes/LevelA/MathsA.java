/*
 * Lists the PDF entries stored under the Realtime Database node NotesLink/MathnotesA and lets the
 * user either open one in View_pdf_fullview or download it through DownloadManager. onCreate sets
 * up a banner and an interstitial ad, then attaches a value listener that refills the list and
 * rebuilds the adapter on every delivery. A tap records its row and action in Position and TYPE.
 * If an interstitial is loaded it is shown and the action runs from onInterstitialDismissed;
 * otherwise the action runs at once. Downloads pass a storage-permission check first, and
 * onDestroy detaches the listener and destroys both ads.
 */
package com.minono.reetexamnotes.Notes.LevelA;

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
import com.minono.reetexamnotes.Notes.LevelA.MathAPDFYT.MathAPDFYT;
import com.minono.reetexamnotes.PDFView.Adpter_pdfList;
import com.minono.reetexamnotes.PDFView.PDF_Items;
import com.minono.reetexamnotes.PDFView.View_pdf_fullview;
import com.minono.reetexamnotes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that lists the maths note PDFs stored under NotesLink/MathnotesA and lets the user open
 * or download each one, with banner and interstitial ads.
 */
public class MathsA extends AppCompatActivity {


    /**
     * Kept as fields so onDestroy can remove exactly the listener that onCreate attached.
     */
    DatabaseReference databaseReference;
    ValueEventListener valueEventListener;
    RecyclerView recyclerView;
    Adpter_pdfList adapter;
    /**
     * Filled by the database listener; the row positions reported by the adapter index into this
     * list.
     */
    List<PDF_Items> pdfItemsList;
    /**
     * Shown in onCreate and dismissed on the first delivered item, on an empty result or on a
     * database error.
     */
    ProgressDialog progressDialog;

    /**
     * Row index and action of the last tap (0 opens the viewer, 1 downloads). They are stored
     * because onInterstitialDismissed receives no position and must run the action later.
     */
    int Position,TYPE;

    //==============Permission==
    int STORAGE_CODE_PERMISSION=10;

    private AdView adView;
    private InterstitialAd interstitialAd;


    private InterstitialAdListener interstitialAdListener;


    @Override
    public void onBackPressed() {
        // Back always returns to MathAPDFYT explicitly and closes this screen, whatever is on the
        // back stack.
        Intent intent = new Intent(MathsA.this, MathAPDFYT.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a MathAPDFYT instance already on the stack and
        // removes the screens above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedagogy);

        getSupportActionBar().setTitle("गणित नोट्स");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //=============Start FaceBook Add Work

        adView = new AdView(this, getResources().getString(R.string.allbanner), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The layout must contain banner_container and pdf_recyclear_view, because these lookups
        // are used without a null check.
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

        // The interstitial and banner unit ids come from string resources shared by other screens.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.allinstital));
// For test devide
        String deviceHashedId = getResources().getString(R.string.testid);
        // Registers the hashed device id from resources as a test device, so the SDK serves test
        // ads on that device.
        AdSettings.addTestDevice(deviceHashedId);


        // Set listeners for the Interstitial Ad
        interstitialAdListener = new InterstitialAdListener() {
            public void onInterstitialDismissed(Ad ad) {
                // Requests the next interstitial straight away, so that a later tap can show one
                // again.
                interstitialAd.loadAd();

                // After the ad closes, continue with the action the user picked
                if(TYPE==1){
                    fun_downloadpdf(Position);
                }
                if(TYPE==0) {
                    interstitialAd.loadAd();
                    Intent intent = new Intent(getApplicationContext(), View_pdf_fullview.class);
                    // Reads the list as it stands when the ad closes, so a delivery that arrived
                    // while the ad was open decides which entry Position now points to.
                    intent.putExtra("pdfurl", pdfItemsList.get(Position).getPdfurl());
                    intent.putExtra("pdftitle", pdfItemsList.get(Position).getPdftitle());
                    intent.putExtra("Position", Position);
                    // Path and Child name the database node the list came from and are passed to
                    // the viewer together with the row position.
                    intent.putExtra("Path", "NotesLink");
                    intent.putExtra("Child", "MathnotesA");
                    startActivity(intent);
                }
            }

            public void onInterstitialDisplayed(Ad ad) {

            }

            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            // Left empty: a failed load only means isAdLoaded stays false, so taps then run their
            // action without an ad.
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

// load the ad
     interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());


        //=================End FaceBook Add Work

        recyclerView=findViewById(R.id.pdf_recyclear_view);
        // Row changes do not alter the RecyclerView's own size, which lets it skip a layout pass
        // on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(MathsA.this));

        progressDialog=new ProgressDialog(MathsA.this);
        progressDialog.setMessage("PDF File's are Loading...");
        progressDialog.show();

        pdfItemsList=new ArrayList<>();

        //----Fetch Data from Firebase Database----------------

        databaseReference= FirebaseDatabase.getInstance().getReference("NotesLink").child("MathnotesA");

        // The listener fires once with the current data and again on each change under the node;
        // the returned listener is saved for removal in onDestroy.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each delivery carries the whole node, so the list is cleared first to keep
                // entries from piling up.
                pdfItemsList.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren())
                {
                    // Maps the child's keys onto a PDF_Items object through the Firebase object
                    // mapper.
                    PDF_Items items=postSnapshot.getValue(PDF_Items.class);
                    pdfItemsList.add(items);
                    // The adapter and its click listener are rebuilt for every child, so after the
                    // loop the view keeps the one built last, over the full list. For example,
                    // three children create three adapters and only the third stays attached.
                    adapter=new Adpter_pdfList(pdfItemsList,getApplicationContext());
                    recyclerView.setAdapter(adapter);


                    adapter.setOnItemClickListener(new Adpter_pdfList.OnItemClickListner()  {
                        @Override
                        public void onItemClick(final int position, final int type) {

                            Position=position;
                            TYPE=type;

                            // With an ad ready the action is deferred to onInterstitialDismissed,
                            // which reads the Position and TYPE values set just above.
                            if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            }else {

                                // A type other than 0 or 1 does nothing in this branch.
                                if(type==1){
                                    fun_downloadpdf(position);
                                }
                                if(type==0) {
                                    // Starts loading an interstitial so that one may be ready for
                                    // the next tap.
                                    interstitialAd.loadAd();
                                    Intent intent = new Intent(getApplicationContext(), View_pdf_fullview.class);

                                    intent.putExtra("pdfurl", pdfItemsList.get(position).getPdfurl());
                                    intent.putExtra("pdftitle", pdfItemsList.get(position).getPdftitle());
                                    intent.putExtra("Position", position);
                                    intent.putExtra("Path", "NotesLink");
                                    intent.putExtra("Child", "MathnotesA");
                                    startActivity(intent);
                                }

                            }


                        }
                    });


                    // Closing the dialog inside the loop means it goes away as soon as at least
                    // one item exists.
                    progressDialog.dismiss();
                }

                // With no children the loop never runs, so the dialog is closed here and the user
                // is told that nothing was found.
                if(pdfItemsList.size()==0){

                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(),"NO PDF Found",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressDialog.dismiss();
                // Shows the DatabaseError's string form, for example when read access to the node
                // is denied.
                Toast.makeText(getApplicationContext(),String.valueOf(databaseError),Toast.LENGTH_SHORT).show();

            }
        });



    }
    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow runs the same explicit navigation as Back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }




    //==================================Start Download PDF ===================================================

    public void fun_downloadpdf(int Position){

        // Without WRITE_EXTERNAL_STORAGE only a permission request is made. A later grant does not
        // resume this download, so the user has to tap the item again.
        if (doesUserHavePermission()){

            if (pdfItemsList.size()>0){
                // The current time in milliseconds is appended so that repeated downloads get
                // distinct names; for example, the title "Unit1" at 12345 ms gives
                // "Unit112345.pdf".
                DownloadBooks(pdfItemsList.get(Position).getPdfurl(),pdfItemsList.get(Position).getPdftitle()+System.currentTimeMillis()+".pdf");
            }

        }else {
            requsetpermission();
        }
    }
    private boolean doesUserHavePermission() {

        // Only write access is checked; read access is requested alongside it but never tested
        // here.
        int result = checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return  (result== PackageManager.PERMISSION_GRANTED);
    }
    public void DownloadBooks(String url, String pdfname)
    {
        // DownloadManager.Request accepts only http and https URIs and throws
        // IllegalArgumentException for any other scheme.
        DownloadManager.Request request=new DownloadManager.Request(Uri.parse(url));
        request.setTitle(pdfname);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
            request.allowScanningByMediaScanner();
            // The system notification stays visible during the download and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        // The file is saved in the public Downloads folder under the same name as its title.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, pdfname);

        DownloadManager downloadManager= (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        request.setMimeType("application/pdf");
        request.allowScanningByMediaScanner();
        // Either Wi-Fi or mobile data may carry the download.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        Toast.makeText(this,"Download Started ...",Toast.LENGTH_SHORT).show();

        // The id returned by enqueue is not kept, so progress is not tracked by this screen.
        downloadManager.enqueue(request);
    }

    private void requsetpermission() {
        // Requests write and read access together under code 10, the same code that
        // onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_CODE_PERMISSION);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if(requestCode==STORAGE_CODE_PERMISSION){

            // grantResults is empty when the request is interrupted. Only the first entry (write)
            // is checked, and a grant needs no action here.
            if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){

            }else {
                Toast.makeText(this,"Permission not granted",Toast.LENGTH_SHORT).show();
            }
        }


    }

    //===============================End Download PDF=====================================================

    @Override
    protected void onDestroy() {
        // The listener and the ads would otherwise keep this finished screen alive and updated.
        databaseReference.removeEventListener(valueEventListener);
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
