/*
 * Tests recording and replay. recordThreeNotes records a take of three presses and keeps the
 * record counter's tick for each in ticks, which the tests compare with the stored times and use
 * to time the replay; as the idle calls show, the counter advances one tick per 10 ms.
 */
package tr.com.aldato.alper.professionalclarinet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.audio.sound.Sound;
import org.junit.Test;

import tr.com.aldato.alper.professionalclarinet.recorder.NotaDomain;
import tr.com.aldato.alper.professionalclarinet.recorder.PlaySprite;
import tr.com.aldato.alper.professionalclarinet.recorder.RecordSprite;
import tr.com.aldato.alper.professionalclarinet.recorder.StopSprite;

public class RecorderTest extends AppTestCase {
    /**
     * Expected tick of each recorded press, by its index in GameResources.liste.
     */
    private final long[] ticks = new long[3];

    /**
     * Over an earlier take, records natural 2, sharp 1 200 ms later, then natural 7 by a slide.
     */
    private void recordThreeNotes() {
        // A stale entry, to show that starting to record empties the list.
        GameResources.liste.add(new NotaDomain());
        tap(find(RecordSprite.class));
        assertTrue(GameResources.liste.isEmpty());
        ticks[0] = GameResources.recordCounter;
        tap(GameResources.notaSprites[2]);
        idle(200);
        ticks[1] = GameResources.recordCounter;
        tap(GameResources.diesNotaSprite[1]);
        idle(100);
        // A slide is caught by the key on the next engine step, after the timer's tick.
        ticks[2] = GameResources.recordCounter + 1;
        float[] key = centre(GameResources.notaSprites[7]);
        touch(MotionEvent.ACTION_DOWN, key[0], 255);
        touch(MotionEvent.ACTION_MOVE, key);
        idle(10);
        touch(MotionEvent.ACTION_UP, key);
    }

    private void assertNote(int index, int nota, boolean normal) {
        NotaDomain notaDomain = GameResources.liste.get(index);
        assertEquals(nota, notaDomain.getNota());
        assertEquals(normal, notaDomain.isNormal());
        assertEquals(ticks[index], notaDomain.getTime());
    }

    @Test
    public void recordCountsTicksAndKeepsEveryPressUntilStop() {
        RecordSprite record = find(RecordSprite.class);
        recordThreeNotes();
        assertEquals(3, GameResources.liste.size());
        assertNote(0, 2, true);
        assertNote(1, 1, false);
        assertNote(2, 7, true);
        assertTrue(record.getColor().getGreen() < 1);
        long counter = GameResources.recordCounter;
        idle(1000);
        // 1000 ms of recording adds 100 ticks, one per 10 ms.
        assertEquals(counter + 100, GameResources.recordCounter);

        // Stop freezes the counter but keeps the take, and the record button loses its tint.
        tap(find(StopSprite.class));
        counter = GameResources.recordCounter;
        idle(500);
        assertEquals(counter, GameResources.recordCounter);
        assertEquals(3, GameResources.liste.size());
        assertEquals(1, record.getColor().getGreen(), 0);
    }

    @Test
    public void playEndsTheRecordingAndReplaysTheTakeAtItsTicksAfterEachTap() {
        recordThreeNotes();
        PlaySprite play = find(PlaySprite.class);
        tap(play);
        // The first tap of play ends recording and resets the record button's tint.
        assertFalse(GameResources.recordStarted);
        assertEquals(1, find(RecordSprite.class).getColor().getGreen(), 0);
        idle(50);
        // Every natural sound is stopped so the checks below only see what the second tap replays.
        for (Sound sound : resources.mNoteSound) {
            sound.stop();
        }

        // Replay plays the first entry at once and moves index past it; entry i plays when the
        // ticks since the tap reach its time minus the first entry's time. If ticks[1] - ticks[0]
        // is 20, index stays 1 through 190 ms and the sharp plays at 200 ms, pausing the natural.
        tap(play);
        assertEquals(1, GameResources.index);
        assertTrue(resources.mNoteSound[2].isPlaying());
        idle((ticks[1] - ticks[0] - 1) * 10);
        assertEquals(1, GameResources.index);
        idle(10);
        assertTrue(resources.mDiesNoteSound[1].isPlaying());
        assertTrue(resources.mNoteSound[2].isPaused());
        idle((ticks[2] - ticks[1]) * 10);
        assertEquals(3, GameResources.index);
        assertTrue(resources.mNoteSound[7].isPlaying());
    }

    @Test
    public void playReplaysNotesPressedOnTheSameTickAndTheRestAfterThem() {
        tap(find(RecordSprite.class));
        // Down and up without idling keep the next tap in the same tick, so notes 2 and 4 get
        // equal times.
        touch(MotionEvent.ACTION_DOWN, centre(GameResources.notaSprites[2]));
        touch(MotionEvent.ACTION_UP, centre(GameResources.notaSprites[2]));
        tap(GameResources.notaSprites[4]);
        idle(100);
        tap(GameResources.notaSprites[7]);
        assertEquals(GameResources.liste.get(0).getTime(), GameResources.liste.get(1).getTime());

        tap(find(PlaySprite.class));
        // Both same-tick notes play on the tap itself; note 7, pressed over 10 ticks later, plays
        // within the next 200 ms.
        assertEquals(2, GameResources.index);
        idle(200);
        assertEquals(3, GameResources.index);
        assertTrue(resources.mNoteSound[7].isPlaying());
    }
}
