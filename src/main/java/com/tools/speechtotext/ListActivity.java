/*
 * Lists every saved note from NotesDataBase.getHomeDetails through a CustomList adapter, with a
 * banner ad above it. A placeholder text is shown instead when there are no notes. The back
 * control starts MainActivity and finishes this screen, and onDestroy releases the banner.
 */
package com.tools.speechtotext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.tools.speechtotext.Utils.NotesDataBase;
import com.tools.speechtotext.Utils.NotesStringData;

import java.util.ArrayList;

public class ListActivity extends AppCompatActivity {
    ListView listView;
    CustomList c;
    Context context;
    Activity act;
    LinearLayout ic_arroeBack;
    TextView sample_no_text;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview);
        context = this;
        act = this;
        listView = findViewById(R.id.list);
        ic_arroeBack = findViewById(R.id.ic_arroeBack);
        sample_no_text = findViewById(R.id.sample_no_text);
        // The banner is created before the notes are loaded, so it appears even if the note list
        // is empty.
        bannerdisplay();
        ArrayList<NotesStringData> homedata = (new NotesDataBase(context)).getHomeDetails();
        getIntent().getStringExtra("message");
        try {
            // With zero notes the placeholder is shown. If homedata is null, size() throws and the
            // catch below shows the placeholder as well.
            if (homedata.size() <= 0) {
                sample_no_text.setVisibility(View.VISIBLE);
            } else {

                sample_no_text.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            sample_no_text.setVisibility(View.VISIBLE);
        }
        // act is passed instead of context because CustomList's constructor requires an Activity.
        c = new CustomList(act, homedata);
        listView.setAdapter(c);
        ic_arroeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new MainActivity is started and this one is finished, so pressing back from
                // MainActivity does not return to this list.
                startActivity(new Intent(ListActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    private void bannerdisplay() {
        adView = new AdView(getApplicationContext(), getResources().getString(R.string.banneraplacementid), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        // adView is null only if onCreate never reached the banner's construction.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }
}
