package com.minono.reetexamnotes.Notes.LevelB;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.minono.reetexamnotes.Notes.LevelB.MathPDFYT.MathBPDFYT;
import com.minono.reetexamnotes.R;
import com.minono.reetexamnotes.SideBar;

/**
 * Level B notes menu. Each handler takes a View so it can serve as a layout onClick target.
 */
public class LevelB extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Back returns to SideBar explicitly and finishes this menu.
        startActivity(new Intent(LevelB.this, SideBar.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_b);
        getSupportActionBar().hide();
    }

    public void englishb(View view) {
        startActivity(new Intent(LevelB.this, EnglishB.class));
    }

    public void mathb(View view) {
        startActivity(new Intent(LevelB.this, MathBPDFYT.class));
    }
}
