package tr.com.aldato.alper.professionalclarinet;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The staff with one note head on it. Notes 0 to 13 are the naturals C4 to B5, one staff step
 * each; notes 14 to 22 are the sharps, drawn on the natural they raise with the sharp sign.
 */
public class SolfageEntity extends Entity {
    /**
     * The natural that sharp k raises (C#, D#, F#, G#, A#, then the same an octave up). The
     * sharp keys are placed by it too, each after its natural.
     */
    public static final int[] SHARP_NATURALS = {0, 1, 3, 4, 5, 7, 8, 10, 11};
    private static final int NATURAL_COUNT = 14;
    // The staff image has its lines 12 px apart; C4 sits on the ledger line below E4's line.
    private static final float C4_Y = 78;
    /**
     * Half the 12 px line gap, so each natural moves to the next line or space. Natural 2 lands at
     * 78 - 12 = 66.
     */
    private static final float STEP = 6;
    private static final float NOTE_X = 120;
    private static final float SHARP_GAP = 14;

    final Sprite mNoteSprite;
    final Sprite mSharpSprite;

    public SolfageEntity(float pX, float pY, VertexBufferObjectManager vertexBufferObjectManager) {
        super(pX, pY);
        ResourceManager resourceManager = ResourceManager.getInstance();
        attachChild(new Sprite(0, 0, resourceManager.mStaffTextureRegion, vertexBufferObjectManager));
        mNoteSprite = new Sprite(NOTE_X, C4_Y, resourceManager.mNoteHeadTextureRegion, vertexBufferObjectManager);
        mSharpSprite = new Sprite(NOTE_X - SHARP_GAP, C4_Y, resourceManager.mSharpTextureRegion, vertexBufferObjectManager);
        mNoteSprite.setVisible(false);
        mSharpSprite.setVisible(false);
        attachChild(mNoteSprite);
        attachChild(mSharpSprite);
    }

    /**
     * Note must be 0 to 22; a higher value indexes past SHARP_NATURALS.
     */
    public void showNote(int note) {
        boolean sharp = note >= NATURAL_COUNT;
        // Note 16 is sharp 2, which raises natural 3, so it is drawn at 78 - 3 * 6 = 60.
        int natural = sharp ? SHARP_NATURALS[note - NATURAL_COUNT] : note;
        float y = C4_Y - natural * STEP;
        mNoteSprite.setPosition(NOTE_X, y);
        mNoteSprite.setVisible(true);
        // Shifts the sign up by half the height difference, centring it vertically on the note
        // head.
        mSharpSprite.setPosition(NOTE_X - SHARP_GAP, y - (mSharpSprite.getHeight() - mNoteSprite.getHeight()) / 2);
        // Hidden for naturals, so a sign left over from an earlier sharp does not linger.
        mSharpSprite.setVisible(sharp);
    }
}
