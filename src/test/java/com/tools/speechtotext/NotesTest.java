/*
 * Checks notes across the three screens. MainActivity's save writes the field into NotesDataBase
 * and opens ListActivity. The list shows every stored message, and it opens MainActivity again
 * when a row is tapped, a note is deleted or the back arrow is pressed. Notes are seeded and read
 * straight through NotesDataBase, so each test can compare what the screens did with the table's
 * contents.
 */
package com.tools.speechtotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tools.speechtotext.Utils.NotesDataBase;
import com.tools.speechtotext.Utils.NotesStringData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * Built on the Robolectric application; DataBaseHelper makes a new helper whenever that
     * application changes, and the empty-list test depends on starting with no rows.
     */
    private final NotesDataBase notes = new NotesDataBase(RuntimeEnvironment.getApplication());

    private void save(String... messages) {
        for (String message : messages) {
            NotesStringData note = new NotesStringData();
            note.setMessage(message);
            // Only the message is set, so seeded rows have a null name.
            notes.insertcustomerdetails(note);
        }
    }

    private ArrayList<String> stored() {
        ArrayList<String> messages = new ArrayList<>();
        for (NotesStringData note : notes.getHomeDetails()) {
            messages.add(note.getMessage());
        }
        return messages;
    }

    private static ListActivity openList() {
        return Robolectric.buildActivity(ListActivity.class).setup().get();
    }

    private static View row(ListActivity list, int position) {
        ListView view = list.findViewById(R.id.list);
        return view.getAdapter().getView(position, null, view);
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void saveStoresTheNoteAndOpensTheList() {
        save("older note");
        MainActivity main = Host.startMain(null);
        EditText field = main.findViewById(R.id.txtSpeechInput);
        // With an empty field, save stores nothing: the count stays at the one seeded note, and an
        // "Empty Text" toast is shown.
        main.findViewById(R.id.ll_save).performClick();
        assertEquals(1, stored().size());
        assertTrue(ShadowToast.showedToast("Empty Text"));

        field.setText("new note");
        main.findViewById(R.id.ll_save).performClick();
        // getHomeDetails returns rows in insertion order, so the new note follows the older one.
        assertEquals("[older note, new note]", stored().toString());
        assertEquals("Saved Notes Successfully", ShadowToast.getTextOfLatestToast());
        next(main, ListActivity.class);
    }

    @Test
    public void listShowsEveryNoteOldestFirst() {
        ListActivity empty = openList();
        // The "no notes" text is shown only while the table is empty.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.sample_no_text).getVisibility());

        save("first", "second");
        ListActivity list = openList();
        assertEquals(View.GONE, list.findViewById(R.id.sample_no_text).getVisibility());
        assertEquals(2, ((ListView) list.findViewById(R.id.list)).getCount());
        // typeofowner1 shows each row's message, oldest first.
        assertEquals("first", ((TextView) row(list, 0).findViewById(R.id.typeofowner1)).getText().toString());
        assertEquals("second", ((TextView) row(list, 1).findViewById(R.id.typeofowner1)).getText().toString());

        list.findViewById(R.id.ic_arroeBack).performClick();
        next(list, MainActivity.class);
        // The back arrow starts MainActivity and finishes the list.
        assertTrue(list.isFinishing());
    }

    @Test
    public void tappingARowOpensThatNote() {
        save("first", "second");
        ListActivity list = openList();
        row(list, 1).performClick();
        Intent open = next(list, MainActivity.class);
        // A tap passes the row's message as the "message" extra; position 1 is "second".
        assertEquals("second", open.getStringExtra("message"));
        assertTrue(list.isFinishing());

        // Starting MainActivity with that intent puts the note in the field.
        MainActivity main = Host.startMain(open);
        assertEquals("second", ((EditText) main.findViewById(R.id.txtSpeechInput)).getText().toString());
    }

    @Test
    public void deleteRemovesEveryNoteWithThatText() {
        save("same", "other", "same");
        ListActivity list = openList();
        // Deleting row 0 removes both "same" rows and keeps "other", so the delete matches on the
        // message text rather than on the row's _id.
        row(list, 0).findViewById(R.id.ll_delete).performClick();
        assertEquals("[other]", stored().toString());
        assertEquals("Successfully Deleted", ShadowToast.getTextOfLatestToast());
        next(list, MainActivity.class);
    }
}
