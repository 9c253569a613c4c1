/*
 * Shows two live feeds from Firebase Realtime Database on one screen: an auto-cycling image slider
 * filled from the NewNotifull node, and a vertical list of text statuses from the Notitext node.
 * Each feed is kept current by its own value listener. onCreate attaches the slider listener,
 * shows a progress dialog and calls getdata, whose callbacks close that dialog. A swipe calls
 * getdatarefresh, which swaps the status listener for one that shows the statuses in shuffled
 * order. The shared databaseReference field ends up pointing at Notitext, and onDestroy relies on
 * that; the slider listener is detached through a newly obtained NewNotifull reference.
 */
package com.minono.reetexamnotes.Notifiction;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.minono.reetexamnotes.MyAds.FullScreenAds.Adpter_slider;
import com.minono.reetexamnotes.MyAds.FullScreenAds.List_Image2;
import com.minono.reetexamnotes.OnlineText.Adpter_status;
import com.minono.reetexamnotes.OnlineText.List_status;
import com.minono.reetexamnotes.R;
import com.minono.reetexamnotes.SideBar;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Notifiction extends AppCompatActivity {

    RecyclerView recylerviewstatus;
    List<List_status> list_statuses;
    DatabaseReference databaseReference;
    /**
     * Kept so the exact listener objects can be passed to removeEventListener later;
     * statusListener is replaced on every refresh.
     */
    ValueEventListener sliderListener, statusListener;
    ProgressDialog progressDialog;
    Adpter_status adpter;
    SwipeRefreshLayout swipeRefreshLayout;

    List<List_Image2> list_image2s;
    Adpter_slider adpterslider;
    SliderView sliderView;

    private AdView adView;

    private InterstitialAd interstitialAd;
    private InterstitialAdListener interstitialAdListener;

    @Override
    public void onBackPressed() {
        Intent intent=new Intent(Notifiction.this,SideBar.class);
        // CLEAR_TOP with SINGLE_TOP reuses a SideBar already in the back stack and drops the
        // screens above it, instead of stacking a new copy; super.onBackPressed then finishes this
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifiction);

        getSupportActionBar().hide();


        sliderView=findViewById(R.id.imageSlider);
        list_image2s=new ArrayList<>();




        // Points at NewNotifull only until getdata reassigns this field to Notitext.
        databaseReference= FirebaseDatabase.getInstance().getReference("NewNotifull");
        sliderListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each delivery carries the whole node, so the list is emptied first.
                list_image2s.clear();
                for (DataSnapshot snapshot1:snapshot.getChildren())
                {
                    // Each child is mapped onto List_Image2 and added in the order the snapshot
                    // returns them.
                    List_Image2 list_image2=snapshot1.getValue(List_Image2.class);

                    list_image2s.add(list_image2);

                }

                // A new adapter is built on every delivery, so the slider is reconfigured and its
                // auto cycle restarted each time the node changes.
                adpterslider=new Adpter_slider(list_image2s,getApplicationContext(),sliderView);
                sliderView.setSliderAdapter(adpterslider);
                sliderView.setIndicatorAnimation(IndicatorAnimationType.FILL);
                sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                sliderView.startAutoCycle();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a cancelled read only a toast appears, and the slider keeps whatever it last
                // showed.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        swipeRefreshLayout=findViewById(R.id.swipe_refresh);

        // Shown before getdata() and dismissed inside its callbacks.
        progressDialog=new ProgressDialog(Notifiction.this);
        progressDialog.setMessage("Loading.....");
        progressDialog.show();


        recylerviewstatus=findViewById(R.id.recyclerview_status);
        recylerviewstatus.setHasFixedSize(true);
        recylerviewstatus.setLayoutManager(new LinearLayoutManager(this));
        // Must run before any refresh: it creates list_statuses and statusListener, which
        // getdatarefresh clears and removes.
        getdata();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getdatarefresh();
                // The spinner stops at once rather than when data arrives, because the new
                // listener fills the list asynchronously.
                swipeRefreshLayout.setRefreshing(false);
            }
        });


    }

    public void getdata() {
        // A fresh list on each call; the adapters built below hold this same list object by
        // reference.
        list_statuses=new ArrayList<>();
        databaseReference= FirebaseDatabase.getInstance().getReference("Notitext");
        statusListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each delivery carries the whole node, so the list is emptied first.
                list_statuses.clear();

                for (DataSnapshot dbsnapshot: snapshot.getChildren())
                {
                    List_status get=dbsnapshot.getValue(List_status.class);
                    list_statuses.add(get);
                    // The adapter is rebuilt and reattached after each child, so once the loop
                    // ends it covers the full list; with zero children no adapter is set in that
                    // delivery, but the dialog is still dismissed.
                    adpter=new Adpter_status(list_statuses,getApplicationContext());
                    recylerviewstatus.setAdapter(adpter);

                }

                progressDialog.dismiss();


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getdatarefresh() {
        // Emptying the old list first blanks the data behind the adapter still attached, before a
        // new list takes over the field.
        list_statuses.clear();
        list_statuses=new ArrayList<>();
        // The new listener takes the place of the one in use, so listeners do not pile up.
        databaseReference.removeEventListener(statusListener);
        databaseReference= FirebaseDatabase.getInstance().getReference("Notitext");
        statusListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each delivery carries the whole node, so the list is emptied first.
                list_statuses.clear();

                for (DataSnapshot dbsnapshot: snapshot.getChildren())
                {
                    List_status get=dbsnapshot.getValue(List_status.class);
                    list_statuses.add(get);
                    adpter=new Adpter_status(list_statuses,getApplicationContext());
                    // Reverse and then shuffle run after every added child, and the shuffle after
                    // the last child decides the shown order: a new random permutation on each
                    // delivery, so three statuses can come out in any of six orders.
                    Collections.reverse(list_statuses);
                    Collections.shuffle(list_statuses,new Random());
                    adpter.notifyDataSetChanged();

                    recylerviewstatus.setAdapter(adpter);

                }

                // Dismissing again is harmless when the first load has already closed the dialog.
                progressDialog.dismiss();


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }




    /**
     * Opens SideBar without the flags onBackPressed uses and without finishing, so this screen
     * stays beneath it on the back stack.
     */
    public void Backnot(View view) {
        Intent intent=new Intent(Notifiction.this,SideBar.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The listeners would otherwise keep this finished screen alive and updated.
        FirebaseDatabase.getInstance().getReference("NewNotifull").removeEventListener(sliderListener);
        // By now the field points at Notitext, the node the current statusListener was added to.
        databaseReference.removeEventListener(statusListener);
        super.onDestroy();
    }
}
