/*
 * Lazily creates one shared SoundPool holder that loads two raw sounds and plays them by fixed
 * ids.
 */
package com.minovel.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.minovel.vinlibrary.R;

public class SoundUtils {

    private SoundPool mSoundPool;
    private static SoundUtils mInstance;
    private Context mContext;

    /**
     * The check is not synchronized, and only the first caller's context is kept, so later
     * contexts are ignored.
     */
    public static SoundUtils getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new SoundUtils(mContext);
        }
        return mInstance;
    }

    private SoundUtils(Context context) {
        mContext = context;
        // At most 5 streams play at the same time.
        mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 100);
        // The play methods use ids 1 and 2, which rely on the order of these two load calls.
        mSoundPool.load(context, R.raw.rfid_scan_for_result, 1);
        mSoundPool.load(context, R.raw.rfid_mapping_fail, 2);
    }

    private void playSound(int soundId) {
        // Plays at full volume on both channels, priority 0, with no looping, at normal rate.
        mSoundPool.play(soundId, 1, 1, 0, 0, 1);
    }

    public void playSucSound() {
        playSound(1);
    }

    public void playFailSound() {
        playSound(2);
    }
}
