package com.minono.reetexamnotes.Syllabus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.minono.reetexamnotes.R;
import com.minono.reetexamnotes.SideBar;
import com.minono.reetexamnotes.Syllabus.SLevelB.SLevelB;

/**
 * Syllabus menu. The handler takes a View so it can serve as a layout onClick target.
 */
public class SyllabusAB extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Back returns to SideBar explicitly and finishes this menu.
        startActivity(new Intent(SyllabusAB.this, SideBar.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus_a_b);
        getSupportActionBar().hide();
    }

    public void slevelb(View view) {
        startActivity(new Intent(SyllabusAB.this, SLevelB.class));
    }
}
