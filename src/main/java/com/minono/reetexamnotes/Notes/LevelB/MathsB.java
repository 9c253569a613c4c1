/*
 * Reads every child of the NotesLinkB/MathnotesB node into a list of PDF_Items and shows it
 * through Adpter_pdfList. The adapter reports a row and a type for each tap. Type 0 starts
 * View_pdf_fullview with the row's URL and title plus the node path, and type 1 hands the URL to
 * DownloadManager after a storage-permission check. The shared Position and TYPE fields carry a
 * tap across the interstitial ad, so the action can run when the ad is dismissed. onDestroy must
 * run after onCreate, because it uses the listener, the database reference and both ads that
 * onCreate created.
 */
package com.minono.reetexamnotes.Notes.LevelB;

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
import com.minono.reetexamnotes.Notes.LevelB.MathPDFYT.MathBPDFYT;
import com.minono.reetexamnotes.PDFView.Adpter_pdfList;
import com.minono.reetexamnotes.PDFView.PDF_Items;
import com.minono.reetexamnotes.PDFView.View_pdf_fullview;
import com.minono.reetexamnotes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists maths notes PDFs from NotesLinkB/MathnotesB. A tap shows a loaded interstitial first,
 * then opens or downloads the PDF.
 */
public class MathsB extends AppCompatActivity {

    /**
     * Bound to pdf_recyclear_view, which the layout must provide alongside banner_container.
     */
    RecyclerView recyclerView;
    DatabaseReference databaseReference;
    /**
     * The returned listener is kept so that onDestroy can detach this exact instance.
     */
    ValueEventListener valueEventListener;
    /**
     * Row positions from the adapter index into this list, which is refilled on each database
     * delivery.
     */
    List<PDF_Items> pdfItemsList;
    Adpter_pdfList adapter;
    ProgressDialog progressDialog;
    /**
     * Request code shared by requsetpermission and onRequestPermissionsResult; the two values must
     * stay equal.
     */
    int STORAGE_CODE_PERMISSION=10;
    /**
     * Position and TYPE hold the last tap, because onInterstitialDismissed runs later without any
     * row argument.
     */
    int Position;
    int TYPE;
    //Facebook audience ads
    private AdView adView;
    /**
     * Loaded in onCreate and reloaded after each dismissal; isAdLoaded decides whether a tap waits
     * for the ad.
     */
    private InterstitialAd interstitialAd;
    private InterstitialAdListener interstitialAdListener;

    @Override
    public void onBackPressed() {
        // Starts MathBPDFYT and finishes this screen, so it is not left on the back stack.
        startActivity(new Intent(MathsB.this,MathBPDFYT.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // finish removes this screen even when MathBPDFYT was not below it on the stack.
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is used only for its banner_container and pdf_recyclear_view views.
        setContentView(R.layout.activity_english_b2);
        getSupportActionBar().setTitle("गणित नोट्स");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Facebook audience ads
        adView = new AdView(this, getResources().getString(R.string.allbanner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // The banner is loaded before AudienceNetworkAds.initialize is called below.
        adView.loadAd();

        AudienceNetworkAds.initialize(this);

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.allinstital));
        // The hashed id from resources marks that device as a test device, so it receives test
        // ads.
        AdSettings.addTestDevice(getResources().getString(R.string.testid));
       interstitialAdListener=new InterstitialAdListener() {
           @Override
           public void onInterstitialDisplayed(Ad ad) {
               // Interstitial ad displayed callback

           }

           @Override
           public void onInterstitialDismissed(Ad ad) {
               //load ads again when ads will be closed
               interstitialAd.loadAd();
               // Runs the deferred action using the row stored by the tap, read from the list as
               // it is now.
               if (TYPE == 1) {
                   fun_downloadpdf(Position);

               }
               if (TYPE == 0) {
                   // Requests another ad, so a later tap may show an interstitial again.
                   interstitialAd.loadAd();
                   Intent intent = new Intent(getApplicationContext(), View_pdf_fullview.class);
                   intent.putExtra("pdfurl", pdfItemsList.get(Position).getPdfurl());
                   intent.putExtra("pdftitle", pdfItemsList.get(Position).getPdftitle());
                   intent.putExtra("Position", Position);
                   // Path and Child tell the viewer which database node the row belongs to.
                   intent.putExtra("Path", "NotesLinkB");
                   intent.putExtra("Child", "MathnotesB");


                   startActivity(intent);
               }
           }

           // Nothing is done on a load error; isAdLoaded then stays false and taps act without an
           // ad.
           @Override
           public void onError(Ad ad, AdError adError) {
               // Interstitial ad failed to load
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
        // The listener is attached through the load config, so dismissals reach the callbacks
        // above.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());




        recyclerView=findViewById(R.id.pdf_recyclear_view);
        // Row changes do not resize the RecyclerView, so it can skip a full layout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("PDF File's are Loading...");
        // The dialog stays up until the first data delivery or an error.
        progressDialog.show();


        pdfItemsList =new ArrayList<>();
        databaseReference= FirebaseDatabase.getInstance().getReference("NotesLinkB").child("MathnotesB");
        // Fires once with the current node and again after each change to it.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each delivery carries the whole node, so the list is emptied first.
                pdfItemsList.clear();
                for(DataSnapshot ds:snapshot.getChildren()){
                    // The Firebase mapper builds a PDF_Items from the child's keys.
                    PDF_Items pdfItems=ds.getValue(PDF_Items.class);
                    pdfItemsList.add(pdfItems);
                    // The adapter is recreated for each child, so after the loop only the last
                    // one, covering the whole list, stays attached. With four children, four
                    // adapters are built and the fourth remains.
                    adapter=new Adpter_pdfList(pdfItemsList,getApplicationContext());
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new Adpter_pdfList.OnItemClickListner() {
                        @Override
                        public void onItemClick(int position,int type) {
                            Position = position;
                            TYPE = type;
                            // If an ad is ready, the action waits for onInterstitialDismissed;
                            // otherwise it runs straight away.
                            if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                if (type == 1) {
                                    fun_downloadpdf(position);
                                }
                                if (type == 0) {
                                    // This starts an ad load even on the no-ad path, so a later
                                    // tap may find one ready.
                                    interstitialAd.loadAd();
                                    Intent intent = new Intent(getApplicationContext(), View_pdf_fullview.class);
                                    intent.putExtra("pdfurl", pdfItemsList.get(position).getPdfurl());
                                    intent.putExtra("pdftitle", pdfItemsList.get(position).getPdftitle());
                                    intent.putExtra("Position", position);
                                    intent.putExtra("Path", "NotesLinkB");
                                    intent.putExtra("Child", "MathnotesB");


                                    startActivity(intent);
                                }
                            }

                        }
                    });

                    // Runs on the first child, so the dialog closes as soon as the list is
                    // non-empty.
                    progressDialog.dismiss();
                }
                // An empty node skips the loop entirely, so this branch closes the dialog and
                // reports that no PDF was found.
                if(pdfItemsList.size()==0){
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "NO PDF Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                progressDialog.dismiss();
                // The error's text form is shown to the user.
                Toast.makeText(getApplicationContext(), ""+error, Toast.LENGTH_SHORT).show();

            }
        });
    }
    public void fun_downloadpdf(int position){
        // A missing permission only triggers a request; the download is not retried after a grant,
        // so the item must be tapped again.
        if(doesUserHavePermission()){
            //if user has permission then download book

            if (pdfItemsList.size() > 0) {
                // The timestamp makes names unique: the title "Set2" at 777 ms becomes
                // "Set2777.pdf".
                DownloadBooks(pdfItemsList.get(position).getPdfurl(), pdfItemsList.get(position).getPdftitle() + System.currentTimeMillis() + ".pdf");
            }

        }else{
            //no permission granted now request for permission
            requsetpermission();
        }
    }
    private boolean doesUserHavePermission() {
        // Checks write access only, although read access is requested as well.
        return checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    //download method
    public void DownloadBooks( String url,String filename){
        // DownloadManager.Request throws IllegalArgumentException unless the URL scheme is http or
        // https.
        DownloadManager.Request request=new DownloadManager.Request(Uri.parse(url));
        request.setTitle(filename);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){

            request.allowScanningByMediaScanner();
            // The notification remains visible after the download completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        }
        // The file lands in the public Downloads folder, named after its title.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,filename);

        DownloadManager manager= (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        request.setMimeType("application/pdf");
        request.allowScanningByMediaScanner();
        // Both Wi-Fi and mobile networks are allowed.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI| DownloadManager.Request.NETWORK_MOBILE  );
        Toast.makeText(MathsB.this, "Download Started ...", Toast.LENGTH_SHORT).show();
        // The id returned by enqueue is discarded, so the download is not followed further here.
        manager.enqueue(request);//this will trigger download
    }
    //ASK PERMISSION
    private void requsetpermission() {
        // Asks for write and read access together under STORAGE_CODE_PERMISSION.
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},STORAGE_CODE_PERMISSION);
    }


    @Override

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode==STORAGE_CODE_PERMISSION){
            // An interrupted request yields an empty grantResults array. Only the first entry is
            // checked, and a grant does nothing here.
            if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){

            }else{
                Toast.makeText(MathsB.this, "Permission not granted", Toast.LENGTH_SHORT).show();
            }

        }
    }
    //handle the back arrow of the ActionBar

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow reuses the back handling, so both return to MathBPDFYT.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onDestroy() {
        // The listener and the ads would otherwise keep this finished screen alive and updated.
        databaseReference.removeEventListener(valueEventListener);
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
