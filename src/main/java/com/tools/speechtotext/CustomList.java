/*
 * Shows each saved note's message as one list row and gives every row two actions. Tapping the row
 * reopens MainActivity with the message in the "message" extra. Tapping the delete area removes
 * the note from NotesDataBase by its message text and then restarts MainActivity. Both actions
 * finish the hosting activity, so the list does not stay on the back stack after a choice.
 */
package com.tools.speechtotext;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tools.speechtotext.Utils.NotesDataBase;
import com.tools.speechtotext.Utils.NotesStringData;

import java.util.ArrayList;

public class CustomList extends ArrayAdapter<NotesStringData> {

    /**
     * Kept as an Activity rather than a Context because getView needs its layout inflater and the
     * click handlers call finish() on it.
     */
    private Activity context;
    private NotesStringData reg;

    CustomList(Activity context, ArrayList<NotesStringData> homedata) {
        super(context, R.layout.list_layout, homedata);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        reg = getItem(position);
        LayoutInflater inflater = context.getLayoutInflater();
        // Each call inflates a fresh row and ignores convertView, so a row never carries listeners
        // left over from an earlier position.
        View listViewItem = inflater.inflate(R.layout.list_layout, null, true);
        TextView tv_title = listViewItem.findViewById(R.id.typeofowner1);
        LinearLayout ll_delete = listViewItem.findViewById(R.id.ll_delete);
        tv_title.setText(reg.getMessage());
        // Copied into a final local so each row's listeners capture that row's text, because the
        // reg field is overwritten by the next getView call.
        final String message = reg.getMessage();
        Log.v("Id", String.valueOf(reg.get_id()));
        listViewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("message", message);
                context.startActivity(intent);
                context.finish();
            }
        });
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete is keyed by the message string, not by the id logged above.
                new NotesDataBase(context).delete(message);
                Toast.makeText(getContext(), "Successfully Deleted", Toast.LENGTH_SHORT).show();
                context.startActivity(new Intent(context, MainActivity.class));
                context.finish();
            }
        });
        return listViewItem;
    }
}
