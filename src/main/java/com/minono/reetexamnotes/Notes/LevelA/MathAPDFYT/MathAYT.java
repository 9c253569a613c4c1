/*
 * Shows a list of video titles read from the Realtime Database node VideoLink/Mathvideo and opens
 * a full-screen player for a tapped row. It also lets the user filter the list from a search box
 * in the action bar. onCreate finds the views and calls loadListmovies, which attaches a
 * persistent listener. Each delivery rebuilds list_movies and a fresh adapter, then invalidates
 * the options menu so onCreateOptionsMenu can show search once rows exist. The search callbacks
 * filter through the current adapter and toggle the empty message from the size of list_movies.
 * onDestroy detaches the listener kept in the databaseReference and valueEventListener fields.
 */
package com.minono.reetexamnotes.Notes.LevelA.MathAPDFYT;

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
import com.minono.reetexamnotes.Notes.LevelB.MathPDFYT.Adpter_moviesList;
import com.minono.reetexamnotes.Notes.LevelB.MathPDFYT.List_Movies;
import com.minono.reetexamnotes.Notes.LevelB.MathPDFYT.Video_FullScreen;
import com.minono.reetexamnotes.R;

import java.util.ArrayList;
import java.util.List;

public class MathAYT extends AppCompatActivity {
    RecyclerView recyclerViewmoviees;
    /**
     * The same list is handed to each adapter, and tap positions index straight into it, so the
     * adapter's rows and this list must stay in step.
     */
    List<List_Movies> list_movies;
    Adpter_moviesList adpterMovies;
    ProgressBar progressBarmovies;
    LinearLayout nomovie_found;
    DatabaseReference databaseReference;
    ValueEventListener valueEventListener;
    int rowcount=2;
    String type="";
    LinearLayout adContainerlayout;
    boolean AD_ISSHOWING=false;

    Dialog dialogConnection;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_a_y_t);
        recyclerViewmoviees=findViewById(R.id.movieslist_recylearview);
        progressBarmovies=findViewById(R.id.progress_bar_movieslist);
        nomovie_found=findViewById(R.id.txt_no_movies_found);


        recyclerViewmoviees.setHasFixedSize(true);
        type =getIntent().getStringExtra("type");
        getSupportActionBar().setTitle("Video Class");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        list_movies=new ArrayList<>();


        loadListmovies();

    }

    private void loadListmovies() {
        // A RecyclerView lays out nothing without a layout manager, so one is set here before any
        // data arrives.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerViewmoviees.setLayoutManager(linearLayoutManager);
        recyclerViewmoviees.setHasFixedSize(true);
        // The reference and the listener are kept in fields so that onDestroy can detach exactly
        // this listener.
        databaseReference= FirebaseDatabase.getInstance().getReference().child("VideoLink").child("Mathvideo");
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each delivery carries the whole node, so the list is emptied first.
                list_movies.clear();
                for(DataSnapshot ds:snapshot.getChildren()){
                    // Each child is read as its T and L values turned into strings; a child
                    // lacking either makes getValue return null and toString throw, ending that
                    // delivery.
                    List_Movies listMovies=new List_Movies(ds.child("T").getValue().toString(),ds.child("L").getValue().toString());
                    list_movies.add(listMovies);

                }
                // A new adapter and click listener are set on every delivery, so they always wrap
                // the list just rebuilt.
                adpterMovies=new Adpter_moviesList(list_movies,getApplicationContext());
                recyclerViewmoviees.setAdapter(adpterMovies);
                progressBarmovies.setVisibility(View.GONE);
                // The menu was built before the data came; rebuild it so search shows for a full list.
                invalidateOptionsMenu();
                adpterMovies.setOnItemClickListener(new Adpter_moviesList.OnItemClickListner() {
                    @Override
                    public void onItemClick(int position) {
                        // Sends the row's T value as the Title extra and its L value as the
                        // Videourl extra to the full-screen player.
                        Intent in=new Intent(getApplicationContext(), Video_FullScreen.class);
                        in.putExtra("Title",list_movies.get(position).getT());
                        in.putExtra("Videourl",list_movies.get(position).getL());
                        startActivity(in);
                    }
                });
                // An empty node hides the list and shows the no-videos layout; for example, a node
                // with 0 children ends here.
                if (list_movies.isEmpty()) {
                    nomovie_found.setVisibility(View.VISIBLE);
                    recyclerViewmoviees.setVisibility(View.GONE);
                    progressBarmovies.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a failed or refused read the spinner stops and the error's string form is
                // toasted; the list keeps whatever it held.
                progressBarmovies.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), ""+error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_videolist,menu);
        MenuItem item=menu.findItem(R.id.action_search);
        // The menu can be built before the database answers; each data delivery rebuilds it. The
        // search item is hidden only if the list is empty at that moment.
        if (list_movies.isEmpty()) {
            item.setVisible(false);
        }
        // The cast needs the menu item's action view to be the androidx SearchView, as imported
        // here.
        final SearchView searchView= (SearchView) item.getActionView();
        searchView.setQueryHint("Search Movies");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // On any focus change the empty message follows the list size, e.g. it is shown when
        // list_movies holds 0 items and hidden when it holds 3.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (list_movies.size() <= 0) {
                    nomovie_found.setVisibility(View.VISIBLE);
                } else {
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
                } else {
                    nomovie_found.setVisibility(View.GONE);
                }
            }
        };
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting filters once more and then drops focus, which hides the keyboard and
                // fires the focus listener above.
                adpterMovies.getFilter().filter(query, showNoMovies);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke refilters; Android's Filter works off the UI thread and reports
                // to showNoMovies on it when done.
                adpterMovies.getFilter().filter(newText, showNoMovies);
                return true;
            }

        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow reuses back, which finishes this activity and returns to the screen that
        // started it.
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
