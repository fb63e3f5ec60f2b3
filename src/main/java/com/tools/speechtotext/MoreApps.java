/*
 * Promotes other apps in a two-column grid and opens each app's store page with an ACTION_VIEW
 * intent. The grid entries come from three parallel arrays read by position: icon, name and link.
 * A card at the top opens a fixed rating page, and a banner ad is shown. onDestroy releases the
 * banner.
 */
package com.tools.speechtotext;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class MoreApps extends AppCompatActivity {
    private AdView adView;
    CardView cardView;
    /**
     * The icon, name and link arrays are parallel, so entry i of each must describe the same app.
     * getItemCount takes its count from this array, so a shorter names or links array would throw
     * ArrayIndexOutOfBoundsException when its rows are bound.
     */
    private int[] app_logo_icons = {R.drawable.mirror_app_logo,
            R.drawable.matching_app_logo, R.drawable.hd_app_logo, R.drawable.motion_app_logo
    };
    private String[] text_app_names = {"Photo MirrorEffects", "Memory Game", "4K Wallpapers", "Motion in Photo"};
    private String[] AppsLinks = {"https://play.google.com/store/apps/details?id=com.photo.mirroreffects", "https://play.google.com/store/apps/details?id=com.memory.matching_game", "https://play.google.com/store/apps/details?id=com.today.wallpapers", "https://play.google.com/store/apps/details?id=com.photo.motioneffects"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        bannerdisplay();
        cardView = findViewById(R.id.pos);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        SelectionAdapter selAdapter = new SelectionAdapter(AppsLinks, app_logo_icons, text_app_names);
        // A span count of 2 lays the four entries out as two rows of two.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.setAdapter(selAdapter);


    }

    /**
     * Opens the rating page through any app that handles an ACTION_VIEW web link. If none is
     * installed, the ActivityNotFoundException is caught, so the tap does nothing instead of
     * crashing.
     */
    private void rateApp() {
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.beauty.all_tips&hl=en"));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
    }

    private void bannerdisplay() {
        adView = new AdView(getApplicationContext(), getResources().getString(R.string.banneraplacementid), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }
    /**
     * Declared as an inner (non-static) class so its click handlers can call
     * MoreApps.this.startActivity. It keeps its own references to the arrays passed in.
     */
    class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.Myviewholder> {
        private String[] AppsLinks;
        private int[] app_logo_icons;
        private String[] text_app_names;

        /**
         * Caches the icon, name and button views so binding does not repeat findViewById. The icon
         * is forced visible whatever the layout's default is.
         */
        class Myviewholder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView tvItems;
            Button install;
            Myviewholder(View itemView) {
                super(itemView);
                this.imageView = itemView.findViewById(R.id.imagesview1);

                this.tvItems = itemView.findViewById(R.id.tv_items);
                this.install = itemView.findViewById(R.id.share);
                this.imageView.setVisibility(View.VISIBLE);
            }
        }

        SelectionAdapter(String[] linksArr, int[] iconsArr, String[] namesArr) {
            this.app_logo_icons = iconsArr;
            this.text_app_names = namesArr;
            this.AppsLinks = linksArr;
        }

        @Override
        public SelectionAdapter.Myviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent but attachToRoot set to false, so the parent's layout
            // params apply while RecyclerView attaches the view itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gdrid_layout1, parent, false);
            return new Myviewholder(v);
        }

        @Override
        public void onBindViewHolder(Myviewholder holder, final int position) {
            holder.imageView.setImageResource(this.app_logo_icons[position]);
            holder.tvItems.setText(this.text_app_names[position]);
            holder.install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent playStoreIntent1 = new Intent(Intent.ACTION_VIEW);
                    playStoreIntent1.setData(Uri.parse(SelectionAdapter.this.AppsLinks[position]));
                    MoreApps.this.startActivity(playStoreIntent1);
                }
            });
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
                    playStoreIntent.setData(Uri.parse(SelectionAdapter.this.AppsLinks[position]));
                    MoreApps.this.startActivity(playStoreIntent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // The count comes from the icons array alone, which is why the three arrays must be
            // equal in length.
            return this.app_logo_icons.length;
        }


    }
}
