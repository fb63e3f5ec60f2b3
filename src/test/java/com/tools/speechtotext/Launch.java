package com.tools.speechtotext;

import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: MainActivity, the manifest's launcher, on the real resources, and
 * prints what its screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        MainActivity main = Host.startMain(null);
        System.out.println("Title: " + ((Toolbar) main.findViewById(R.id.ll_cat1Main)).getTitle());
        System.out.println("Language: " + ((Button) main.findViewById(R.id.btn_lang2)).getText());
        System.out.println("Text: " + ((EditText) main.findViewById(R.id.txtSpeechInput)).getText());
    }
}
