/*
 * Menu screen that hides its action bar and opens MathBYT, MathsB or LevelB. Each method takes a
 * View, which is the signature that layout onClick attributes call, and none of them finishes this
 * screen.
 */
package com.minono.reetexamnotes.Notes.LevelB.MathPDFYT;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.minono.reetexamnotes.Notes.LevelB.LevelB;
import com.minono.reetexamnotes.Notes.LevelB.MathsB;
import com.minono.reetexamnotes.R;

public class MathBPDFYT extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_b_p_d_f_y_t);
        getSupportActionBar().hide();
    }

    public void mathvideo(View view) {
        Intent intent = new Intent(MathBPDFYT.this, MathBYT.class);
        startActivity(intent);
    }

    public void mathb(View view) {
        Intent intent = new Intent(MathBPDFYT.this, MathsB.class);
        startActivity(intent);
    }

    /**
     * Starts LevelB as a new activity on top of this one rather than going back to an earlier
     * screen.
     */
    public void backpage(View view) {
        Intent intent = new Intent(MathBPDFYT.this, LevelB.class);
        startActivity(intent);
    }
}
