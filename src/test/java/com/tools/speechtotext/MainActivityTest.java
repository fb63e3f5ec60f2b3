/*
 * Drives MainActivity only through clicks, dialogs and activity results in a Robolectric run, each
 * test starting it through Host.startMain. Each test then checks what the activity leaves behind:
 * the field text, the "message" preference, started intents, the clipboard, toasts or the spoken
 * text. Helpers open the flag dialog, press the mic and unwrap chooser intents, so each test reads
 * as a sequence of user actions. Tests that call startMain twice use the second activity to prove
 * what the first one stored.
 */
package com.tools.speechtotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdView;
import com.tools.speechtotext.Utils.Util_Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The Robolectric application, used for preferences, the clipboard service and explicit
     * intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static EditText field(Activity main) {
        return main.findViewById(R.id.txtSpeechInput);
    }

    /**
     * MainActivity keeps the field's text under the "message" preference, so this reads what a
     * later start would show.
     */
    private static String stored() {
        return Util_Preferences.getStringFromSP(RuntimeEnvironment.getApplication(), "message");
    }

    /** Opens the flag dialog from btn_lang and clicks the flag at position. */
    private static Dialog pickLanguage(MainActivity main, int position) {
        main.findViewById(R.id.btn_lang).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridview);
        // The item view comes from the grid's own adapter, so the click listener gets a real flag
        // cell at that position.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        return dialog;
    }

    /** Clicks the mic and returns what it started for a result, or null when nothing started. */
    private static ShadowActivity.IntentForResult speak(MainActivity main) {
        main.findViewById(R.id.btnSpeak).performClick();
        // Takes the oldest queued start from the shadow, so each call consumes one start; a click
        // that starts nothing yields null.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** The language tag of a recognizer start. */
    private static String tag(ShadowActivity.IntentForResult started) {
        // Fails fast when the start was not a speech recognizer request, before the language extra
        // is read.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());
        return started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE);
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Shares and mail go through a chooser; the real intent rides inside it as EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void startShowsStoredTextPlaysClipAndShowsBanner() {
        // Stored before start, so onCreate finds it and puts it in the field.
        Util_Preferences.saveStringInSP(app, "message", "from before");
        MainActivity main = Host.startMain(null);
        assertEquals("from before", field(main).getText().toString());
        // Host's media provider gives the clip a 1000 ms length; without it the created player
        // could not start.
        assertTrue(Host.player.isPlaying());
        LinearLayout banner = main.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // A "message" extra wins over the stored text, which still holds "from before" here.
        MainActivity opened = Host.startMain(new Intent(app, MainActivity.class).putExtra("message", "a note"));
        assertEquals("a note", field(opened).getText().toString());
    }

    @Test
    public void flagsSetTheLanguageAndCloseTheDialog() {
        MainActivity main = Host.startMain(null);
        Button language = main.findViewById(R.id.btn_lang2);
        Dialog dialog = pickLanguage(main, 1);
        assertEquals("हिंदी", language.getText().toString());
        assertFalse(dialog.isShowing());

        // btn_lang2 brings back the same Dialog object, so the activity keeps one dialog and shows
        // it again.
        language.performClick();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(R.id.gridview);
        // A null view still works, so the choice depends only on position; position 61 gives
        // "Spanish(Mexico)".
        grid.performItemClick(null, 61, 0);
        assertEquals("Spanish(Mexico)", language.getText().toString());
        assertFalse(dialog.isShowing());

        language.performClick();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dictationUsesThePickedLanguageAndAppendsTheTopResult() {
        MainActivity main = Host.startMain(null);
        // Before any flag is picked, the mic asks for "en-IN"; after flag 1 it asks for "hi-IN".
        assertEquals("en-IN", tag(speak(main)));
        pickLanguage(main, 1);
        ShadowActivity.IntentForResult started = speak(main);
        assertEquals("hi-IN", tag(started));

        field(main).setText("hello");
        ArrayList<String> results = new ArrayList<>();
        results.add("world");
        results.add("word");
        Intent reply = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results);
        // Only the first result is used: "hello" plus a space plus "world" gives "hello world",
        // and "word" is ignored.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, reply);
        assertEquals("hello world", field(main).getText().toString());
        assertEquals("hello world", stored());

        // A cancelled reply with the same results leaves the field unchanged.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, reply);
        assertEquals("hello world", field(main).getText().toString());
    }

    @Test
    public void everyFlagStartsTheRecognizerWithItsOwnTag() {
        MainActivity main = Host.startMain(null);
        Set<String> tags = new HashSet<>();
        // The dialog is reopened for each of the 80 flags; the set would shrink if two flags
        // shared a tag, so size 80 proves they are all distinct.
        for (int position = 0; position < 80; position++) {
            pickLanguage(main, position);
            ShadowActivity.IntentForResult started = speak(main);
            assertNotNull("flag " + position + " starts no recognizer", started);
            tags.add(tag(started));
        }
        assertEquals(80, tags.size());
    }

    @Test
    public void speakerReadsTheField() {
        MainActivity main = Host.startMain(null);
        field(main).setText("read me");
        main.findViewById(R.id.speaker).performClick();
        // Works only because Host reported TextToSpeech.SUCCESS to the activity's init listener.
        assertEquals("read me", shadowOf(main.textToSpeech).getLastSpokenText());
    }

    @Test
    public void editsAreStoredAndSurviveARestart() {
        MainActivity main = Host.startMain(null);
        field(main).setText("abc");
        // ll_Line appends "\n" and moves the cursor to the end: "abc" has length 3, so the
        // selection is at 4.
        main.findViewById(R.id.ll_Line).performClick();
        assertEquals("abc\n", field(main).getText().toString());
        assertEquals(4, field(main).getSelectionStart());
        // A fresh start shows "abc\n", so the newline edit was written to the preference.
        assertEquals("abc\n", field(Host.startMain(null)).getText().toString());

        // Clear stores the empty string rather than removing the key, so stored() returns "" and
        // not null.
        main.findViewById(R.id.ll_clear).performClick();
        assertEquals("", field(main).getText().toString());
        assertEquals("", stored());
    }

    @Test
    public void copyPutsTheTextOnTheClipboardUnlessEmpty() {
        MainActivity main = Host.startMain(null);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        field(main).setText("copy me");
        main.findViewById(R.id.ll_copy).performClick();
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A known clip is set first, so the empty-field copy can be shown to leave the clipboard
        // untouched.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "earlier"));
        field(main).setText("");
        main.findViewById(R.id.ll_copy).performClick();
        assertEquals("earlier", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("Empty Text"));
    }

    @Test
    public void shareSendsTheTextAndDropsTheStoredMessage() {
        MainActivity main = Host.startMain(null);
        field(main).setText("share me");
        main.findViewById(R.id.ic_shareText).performClick();
        Intent send = chosen(shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("share me", send.getStringExtra(Intent.EXTRA_TEXT));
        // After sharing, the "message" key is gone entirely, so stored() returns null.
        assertNull(stored());

        field(main).setText("");
        main.findViewById(R.id.ic_shareText).performClick();
        // With an empty field, share starts no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void notesButtonOpensTheList() {
        MainActivity main = Host.startMain(null);
        main.findViewById(R.id.ll_message).performClick();
        assertEquals(ListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toolbarMenuOpensItsPages() {
        MainActivity main = Host.startMain(null);
        Toolbar toolbar = main.findViewById(R.id.ll_cat1Main);
        // Rate and share-app both use this store link for this app's id.
        String link = "https://play.google.com/store/apps/details?id=com.tools.speechtotext";

        toolbar.getMenu().performIdentifierAction(R.id.moreapps, 0);
        assertEquals(MoreApps.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        toolbar.getMenu().performIdentifierAction(R.id.rateus, 0);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(link, rate.getDataString());

        toolbar.getMenu().performIdentifierAction(R.id.shareapp, 0);
        Intent share = chosen(shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));

        toolbar.getMenu().performIdentifierAction(R.id.contactus, 0);
        Intent mail = chosen(shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
    }
}
