/*
 * Menu screen for the SLevelB subjects: it hides the action bar, shows an Audience Network banner,
 * and opens other screens from public methods that take a View, among them SocialBS and
 * PedagogyBS, whose back navigation returns here.
 */
package com.minono.reetexamnotes.Syllabus.SLevelB;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.minono.reetexamnotes.R;
import com.minono.reetexamnotes.Syllabus.SyllabusAB;

public class SLevelB extends AppCompatActivity {
    private AdView adView;

    private InterstitialAd interstitialAd;
    private InterstitialAdListener interstitialAdListener;

    /**
     * Goes back to SyllabusAB, reusing an instance already in the task through CLEAR_TOP with
     * SINGLE_TOP, then closes this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(SLevelB.this,SyllabusAB.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_level_b);
        getSupportActionBar().hide();


        String banneradid = getResources().getString(R.string.allbanner);
        // Uses the same allbanner unit as the subject screens, added to banner_container and
        // loaded immediately.
        adView = new com.facebook.ads.AdView(this, banneradid, AdSize.BANNER_HEIGHT_50);
        LinearLayout AdContainner = findViewById(R.id.banner_container);
        AdContainner.addView(adView);
        adView.loadAd();


    }

    public void socialbs(View view) {
        startActivity(new Intent(getApplicationContext(),SocialBS.class));

    }

    public void Environmentalbs(View view) {
     startActivity(new Intent(getApplicationContext(),EnvironmentalBS.class));
    }

    public void mathbs(View view) {
        startActivity(new Intent(getApplicationContext(),MathBS.class));

    }

    public void laubs(View view) {
        startActivity(new Intent(getApplicationContext(),LanguageBBAS.class));

    }

    public void laubbs(View view) {
        startActivity(new Intent(getApplicationContext(),LanguageBBBS.class));

    }

    /**
     * Opens SyllabusAB without the flags used in onBackPressed and without finishing, so this
     * screen stays beneath it.
     */
    public void backpage(View view) {
        startActivity(new Intent(SLevelB.this,SyllabusAB.class));

    }

    public void childbs(View view) {
        startActivity(new Intent(SLevelB.this,PedagogyBS.class));
    }
}
