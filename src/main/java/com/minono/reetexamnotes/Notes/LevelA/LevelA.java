package com.minono.reetexamnotes.Notes.LevelA;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.minono.reetexamnotes.Notes.LevelA.MathAPDFYT.MathAPDFYT;
import com.minono.reetexamnotes.R;
import com.minono.reetexamnotes.SideBar;

/**
 * Level A notes menu. Each handler takes a View so it can serve as a layout onClick target.
 */
public class LevelA extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Back returns to SideBar explicitly and finishes this menu.
        startActivity(new Intent(LevelA.this, SideBar.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_a);
        getSupportActionBar().hide();
    }

    public void pedagogya(View view) {
        startActivity(new Intent(LevelA.this, PedagogyA.class));
    }

    public void sanskrita(View view) {
        startActivity(new Intent(LevelA.this, SanskritA.class));
    }

    public void matha(View view) {
        startActivity(new Intent(LevelA.this, MathAPDFYT.class));
    }
}
