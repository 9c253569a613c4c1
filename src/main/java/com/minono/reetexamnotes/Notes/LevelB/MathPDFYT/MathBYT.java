/*
 * Loads video entries from the Firebase Realtime Database node VideoLink/Mathvideo into a
 * RecyclerView, offers title search in the action bar, and opens Video_FullScreen for a tapped
 * row. onCreate finds the views and calls loadListmovies. That method registers a listener which,
 * on every change, rebuilds list_movies and creates a fresh adapter over it. Because the adapter
 * shares list_movies, its filter rewrites the same list that the click handler reads.
 * onCreateOptionsMenu connects the SearchView to the adapter's filter and runs again after each
 * delivery. onDestroy removes the database listener.
 */
package com.minono.reetexamnotes.Notes.LevelB.MathPDFYT;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.minono.reetexamnotes.R;

import java.util.ArrayList;
import java.util.List;

public class MathBYT extends AppCompatActivity {
    RecyclerView recyclerViewmoviees;
    List<List_Movies> list_movies;
    ProgressBar progressBarmovies;
    Adpter_moviesList adpterMovies;
    DatabaseReference databaseReference;
    ValueEventListener valueEventListener;
    LinearLayout nomovie_found , adContainerlayout;
    int rowcount = 2;
    boolean  AD_ISSHOWING = false;
    String type ="";
    Dialog dialogConnection;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        recyclerViewmoviees = findViewById(R.id.movieslist_recylearview);
        progressBarmovies = findViewById(R.id.progress_bar_movieslist);
        nomovie_found = findViewById(R.id.txt_no_movies_found);
        recyclerViewmoviees.setHasFixedSize(true);
        // This overwrites the "" default with the launching intent's "type" extra, which is null
        // when that extra is absent.
        type = getIntent().getStringExtra("type");
        getSupportActionBar().setTitle("Video Class");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.list_movies = new ArrayList<>();

        loadListmovies();
    }

    private void loadListmovies() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewmoviees.setLayoutManager(linearLayoutManager);
        recyclerViewmoviees.setHasFixedSize(true);
        // Listens to the whole Mathvideo node. Each child is one video entry.
        databaseReference = FirebaseDatabase.getInstance().getReference().child("VideoLink").child("Mathvideo");
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each delivery carries the whole node, so the list is emptied first.
                list_movies.clear();
                for (DataSnapshot videoList: snapshot.getChildren()){
                    // Each child needs both a T and an L child, because getValue() returns null
                    // for a missing child and calling toString() on it throws.
                    List_Movies listMovies = new List_Movies(videoList.child("T").getValue().toString(),videoList.child("L").getValue().toString());

                    list_movies.add(listMovies);
                }
                // A new adapter is created on each delivery. Its backup is a copy of the list just
                // loaded, and any earlier search narrowing is discarded.
                adpterMovies = new Adpter_moviesList(list_movies, getApplicationContext());
                recyclerViewmoviees.setAdapter(adpterMovies);
                progressBarmovies.setVisibility(View.GONE);
                // The menu was built before the data came; rebuild it so search shows for a full list.
                invalidateOptionsMenu();

                // The adapter hands this listener to each holder as it creates the holder.
                adpterMovies.setOnItemClickListener(new Adpter_moviesList.OnItemClickListner() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(getApplicationContext(), Video_FullScreen.class);
                        // The position indexes list_movies, which the filter has rewritten in
                        // place, so a tap during a search opens the matching row.
                        intent.putExtra("Title",list_movies.get(position).getT());
                        intent.putExtra("Videourl",list_movies.get(position).getL());
                        startActivity(intent);
                    }
                });

                if (list_movies.isEmpty()) {
                    nomovie_found.setVisibility(View.VISIBLE);
                    recyclerViewmoviees.setVisibility(View.GONE);
                    progressBarmovies.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                progressBarmovies.setVisibility(View.GONE);
                // Concatenating with "" turns the DatabaseError into text through its toString().
                Toast.makeText(getApplicationContext(), ""+error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_videolist, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        // The search item is hidden if the list is empty when the menu is built; each data
        // delivery rebuilds the menu.
        if (list_movies.isEmpty()) {
            menuItem.setVisible(false);
        }
        // The search box comes from the menu item's action view that menu_videolist declares.
        SearchView searchView = (SearchView)menuItem.getActionView();
        searchView.setQueryHint("Search Movies");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus changes show the no-videos message only when the list currently being
                // shown is empty.
                if (list_movies.size() <= 0) {
                    nomovie_found.setVisibility(View.VISIBLE);
                }else{
                    nomovie_found.setVisibility(View.GONE);
                }
            }
        });
        // Judges the message once the filter has published, when list_movies holds the matches.
        final Filter.FilterListener showNoMovies = new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                if (list_movies.size() <= 0) {
                    nomovie_found.setVisibility(View.VISIBLE);
                }else{
                    nomovie_found.setVisibility(View.GONE);
                }
            }
        };
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter() returns before publishResults runs, so the size check waits for it.
                adpterMovies.getFilter().filter(query, showNoMovies);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke filters again from the adapter's full copy, so deleting
                // characters widens the results. adpterMovies is set by the first delivery, and
                // the search item stays hidden until a delivery brings a non-empty list.
                adpterMovies.getFilter().filter(newText, showNoMovies);
                return true;
            }
        });
        // Returning true makes the inflated menu appear.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and returns to whichever screen launched this one.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onDestroy() {
        // The listener would otherwise keep this finished screen alive and updated.
        databaseReference.removeEventListener(valueEventListener);
        super.onDestroy();
    }
}
