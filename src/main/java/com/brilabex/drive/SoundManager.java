package com.brilabex.drive;

import android.media.AudioManager;

/**
 * Holds the audio manager through which the engine's voice prompts get audio focus and volume.
 */
class SoundManager {

    private final AudioManager mAudioManager;

    SoundManager(AudioManager audioManager) {
        mAudioManager = audioManager;
    }
}
