/*
 * Robolectric tests of the keys: the sound, flash and staff note of a natural and a sharp, a
 * finger sliding onto a key, and the single- and multi-touch modes of the toggle.
 */
package tr.com.aldato.alper.professionalclarinet;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.audio.sound.Sound;
import org.junit.Test;

public class KeysTest extends AppTestCase {

    @Test
    public void naturalKeyPlaysFlashesAndShowsItsNote() {
        NotaSprite key = GameResources.notaSprites[5];
        SolfageEntity staff = find(SolfageEntity.class);
        tap(key);
        assertTrue(resources.mNoteSound[5].isPlaying());
        assertTrue(staff.mNoteSprite.isVisible());
        assertFalse(staff.mSharpSprite.isVisible());
        // Red below 1 means the flash is running; its two 0.1 s colour steps are over well before
        // 300 ms.
        assertTrue(key.getColor().getRed() < 1);
        idle(300);
        assertEquals(1, key.getColor().getRed(), 0);

        float noteY = staff.mNoteSprite.getY();
        tap(GameResources.notaSprites[6]);
        // The staff draws a higher note with a smaller y, 6 units per natural step.
        assertTrue(staff.mNoteSprite.getY() < noteY);
    }

    @Test
    public void sharpKeyPlaysAndShowsTheSignOnTheNaturalItRaises() {
        SolfageEntity staff = find(SolfageEntity.class);
        tap(GameResources.notaSprites[3]);
        float naturalY = staff.mNoteSprite.getY();
        // Sharp 2 raises natural 3, so the head stays on the same line and only the sign appears.
        tap(GameResources.diesNotaSprite[2]);
        assertTrue(resources.mDiesNoteSound[2].isPlaying());
        assertEquals(naturalY, staff.mNoteSprite.getY(), 0);
        assertTrue(staff.mSharpSprite.isVisible());
        tap(GameResources.notaSprites[3]);
        assertFalse(staff.mSharpSprite.isVisible());
    }

    @Test
    public void slidingOntoAKeyPlaysItOnceUntilTheFingerLeavesIt() {
        float[] key = centre(GameResources.notaSprites[4]);
        // The sharp row starts at y 140 and the naturals at 260, so y 255 is on no key.
        float offY = 255; // between the sharp and the natural rows
        Sound sound = resources.mNoteSound[4];
        touch(ACTION_DOWN, key[0], offY);
        touch(ACTION_MOVE, key);
        idle(20);
        assertTrue(sound.isPlaying());
        // With the sound stopped, another move inside must not replay it, since press stays true
        // while the finger is on the key.
        sound.stop();
        touch(ACTION_MOVE, key);
        idle(100);
        assertFalse(sound.isPlaying());

        // Leaving the key clears press, so coming back plays again.
        touch(ACTION_MOVE, key[0], offY);
        idle(20);
        touch(ACTION_MOVE, key);
        idle(20);
        assertTrue(sound.isPlaying());
        touch(ACTION_UP, key);
        assertEquals(-1, GameResources.xFloatList.get(0), 0);
    }

    @Test
    public void toggleSwitchesBetweenSingleAndMultiTouch() {
        tap(GameResources.notaSprites[0]);
        tap(GameResources.diesNotaSprite[1]);
        tap(GameResources.notaSprites[2]);
        // In single-touch mode each press pauses the natural and sharp that last played.
        assertTrue(resources.mNoteSound[0].isPaused());
        assertTrue(resources.mDiesNoteSound[1].isPaused());

        LongPlayButton toggle = find(LongPlayButton.class);
        tap(toggle);
        assertTrue(GameResources.multiTouchPlay);
        assertEquals(LongPlayButton.UNMUTE, toggle.getCurrentTileIndex());
        float[] natural = centre(GameResources.notaSprites[7]);
        float[] sharp = centre(GameResources.diesNotaSprite[5]);
        touch(ACTION_DOWN, natural);
        // A second finger, pointer index 1, goes down on the sharp while the first holds the
        // natural; in multi-touch mode nothing is paused, so the natural from before plays on
        // alongside both.
        touch(android.view.MotionEvent.ACTION_POINTER_DOWN | 1 << 8, natural[0], natural[1], sharp[0], sharp[1]);
        idle(20);
        assertTrue(resources.mNoteSound[2].isPlaying());
        assertTrue(resources.mNoteSound[7].isPlaying());
        assertTrue(resources.mDiesNoteSound[5].isPlaying());

        tap(toggle);
        assertFalse(GameResources.multiTouchPlay);
        assertEquals(LongPlayButton.MUTE, toggle.getCurrentTileIndex());
    }
}
