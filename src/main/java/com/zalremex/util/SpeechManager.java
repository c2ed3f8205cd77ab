/*
 * Holds one TextToSpeech engine for the whole app. init creates the engine with this object as its
 * init listener. onInit sets Chinese and registers this object for utterance progress, and only
 * after that does speak do anything. The idle flag gates speak: speak clears it when a prompt
 * starts, and onDone, onError, stop, markIdle or a refused speak call set it again. The progress
 * callbacks may arrive on another thread, so idle is volatile.
 */
package com.zalremex.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Locale;

/**
 * Speaks navigation prompts through the platform TextToSpeech engine, one at a time: a prompt that
 * arrives while another is playing is dropped. init() starts the engine; until it is ready nothing
 * is spoken.
 */
public class SpeechManager extends UtteranceProgressListener implements TextToSpeech.OnInitListener {
    private static SpeechManager instance;

    private final Context context;
    private TextToSpeech tts;
    private boolean ready = false;
    private volatile boolean idle = true;

    private SpeechManager(Context context) {
        // Keeps the application context, so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized SpeechManager getInstance(Context context) {
        // The first caller's context is the one used; later arguments are ignored.
        if (instance == null) {
            instance = new SpeechManager(context);
        }
        return instance;
    }

    public void init() {
        // Calling init again while an engine exists does nothing, so the engine is created only
        // once.
        if (tts == null) {
            tts = new TextToSpeech(context, this);
        }
    }

    @Override
    public void onInit(int status) {
        // On failure, ready stays false and every later speak call is skipped without a sound.
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.CHINESE);
            tts.setOnUtteranceProgressListener(this);
            ready = true;
        }
    }

    public void speak(String text) {
        if (ready && idle) {
            idle = false;
            HashMap<String, String> params = new HashMap<String, String>();
            // The text doubles as the utterance id, so the progress callbacks receive it back.
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text);
            // If the engine refuses the request, idle is reset, so a refused prompt does not leave
            // speak blocked.
            if (tts.speak(text, TextToSpeech.QUEUE_FLUSH, params) != TextToSpeech.SUCCESS) {
                idle = true;
            }
        }
    }

    /** Cuts the current prompt off; the engine stays up for the next navigation. */
    public void stop() {
        if (tts != null) {
            tts.stop();
        }
        idle = true;
    }

    /**
     * Reopens speak without touching the engine.
     */
    public void markIdle() {
        idle = true;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        // A finished or failed prompt lets the next one play.
        idle = true;
    }

    @Override
    public void onError(String utteranceId) {
        idle = true;
    }
}
