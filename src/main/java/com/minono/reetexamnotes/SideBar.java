/*
 * Shows the activity_side_bar layout with its action bar hidden, then waits for taps; each handler
 * opens one screen (LevelA, LevelB, SyllabusAB or Notifiction) with a plain explicit Intent and no
 * extras.
 */
package com.minono.reetexamnotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.minono.reetexamnotes.Notes.LevelA.LevelA;
import com.minono.reetexamnotes.Notes.LevelB.LevelB;
import com.minono.reetexamnotes.Notifiction.Notifiction;
import com.minono.reetexamnotes.Syllabus.SyllabusAB;

/**
 * Launcher menu. Each handler takes a View so it can serve as a layout onClick target.
 */
public class SideBar extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and the action bar lookup.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_bar);
        getSupportActionBar().hide();
    }

    public void levelanotes(View view) {
        // SideBar is not finished, so it stays beneath the started screen and Back returns to it.
        startActivity(new Intent(SideBar.this, LevelA.class));
    }

    public void levelbnotes(View view) {
        startActivity(new Intent(SideBar.this, LevelB.class));
    }

    public void syllabus(View view) {
        startActivity(new Intent(SideBar.this, SyllabusAB.class));
    }

    public void notification(View view) {
        startActivity(new Intent(SideBar.this, Notifiction.class));
    }
}
