/*
 * A menu screen whose handlers open the video list, the maths notes or the level screen. Hardware
 * back brings the level screen forward and closes this one.
 */
package com.minono.reetexamnotes.Notes.LevelA.MathAPDFYT;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.minono.reetexamnotes.Notes.LevelA.LevelA;
import com.minono.reetexamnotes.Notes.LevelA.MathsA;
import com.minono.reetexamnotes.R;

public class MathAPDFYT extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Back brings LevelA forward (a new one only if none is open), and the super call then
        // finishes this one.
        startActivity(new Intent(MathAPDFYT.this, LevelA.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_a_p_d_f_y_t);
        getSupportActionBar().hide();
    }

    /**
     * Has the public void (View) shape that a layout onClick attribute needs, so renaming it or
     * dropping the parameter would break any such binding.
     */
    public void mathavideo(View view) {
        startActivity(new Intent(MathAPDFYT.this,MathAYT.class));
    }

    public void mathanots(View view) {
        startActivity(new Intent(MathAPDFYT.this, MathsA.class));
    }

    /**
     * Unlike back, this starts LevelA with no flags and leaves this screen open, so both stay on
     * the stack.
     */
    public void backpage(View view) {
        startActivity(new Intent(MathAPDFYT.this, LevelA.class));
    }
}
