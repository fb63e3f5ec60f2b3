package com.tools.speechtotext;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

/**
 * The device's part that Robolectric leaves to the run: a playable clip for MediaPlayer, a UK
 * English voice, and the call that tells MainActivity its speech engine is ready.
 */
final class Host {

    /** The MediaPlayer that the last started MainActivity created. */
    static MediaPlayer player;

    private Host() {
    }

    static MainActivity startMain(Intent intent) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(activity.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return activity;
    }
}
