/*
 * Starts MoreApps in Robolectric and checks that its app list and rate card open store pages with
 * ACTION_VIEW. Rows are built by hand with createViewHolder and bindViewHolder, because nothing in
 * the test lays out the RecyclerView.
 */
package com.tools.speechtotext;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private static void assertOpens(MoreApps more, String link) {
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    @Test
    public void rowsAndRateCardOpenTheirStorePages() {
        MoreApps more = Robolectric.buildActivity(MoreApps.class).setup().get();
        RecyclerView apps = more.findViewById(R.id.recycler_view);
        // The cast is unchecked; it only lets the test create and bind holders itself.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) apps.getAdapter();
        assertEquals(4, adapter.getItemCount());

        // View type 0 is passed for both rows. Binding position 1 gives the memory game row and
        // position 3 gives the motion photo row.
        RecyclerView.ViewHolder memory = adapter.createViewHolder(apps, 0);
        adapter.bindViewHolder(memory, 1);
        assertEquals("Memory Game", ((TextView) memory.itemView.findViewById(R.id.tv_items)).getText().toString());
        // In this row the share view opens the store page; in the next row the image view does.
        memory.itemView.findViewById(R.id.share).performClick();
        assertOpens(more, "https://play.google.com/store/apps/details?id=com.memory.matching_game");

        RecyclerView.ViewHolder motion = adapter.createViewHolder(apps, 0);
        adapter.bindViewHolder(motion, 3);
        assertEquals("Motion in Photo", ((TextView) motion.itemView.findViewById(R.id.tv_items)).getText().toString());
        motion.itemView.findViewById(R.id.imagesview1).performClick();
        assertOpens(more, "https://play.google.com/store/apps/details?id=com.photo.motioneffects");

        // The pos card opens a different link that carries an extra "hl=en" parameter.
        more.findViewById(R.id.pos).performClick();
        assertOpens(more, "https://play.google.com/store/apps/details?id=com.beauty.all_tips&hl=en");
    }
}
