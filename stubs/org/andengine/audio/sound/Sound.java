// Stand-in for AndEngine's Sound: plays no audio; keeps whether it is playing, paused or stopped.
package org.andengine.audio.sound;

public class Sound {
    private static final int STOPPED = 0;
    private static final int PLAYING = 1;
    private static final int PAUSED = 2;

    private int mState = STOPPED;

    public void play() {
        mState = PLAYING;
    }

    public void pause() {
        if (mState == PLAYING) {
            mState = PAUSED;
        }
    }

    public void stop() {
        mState = STOPPED;
    }

    public boolean isPlaying() {
        return mState == PLAYING;
    }

    public boolean isPaused() {
        return mState == PAUSED;
    }
}
