/*
 * Robolectric tests of storing takes: saving GameResources.liste through the save sprite, its
 * interstitial ad and name dialog; loading, playing and deleting through the list sprite's
 * dialogs; and DBProcesses used directly. Each step is checked against the latest dialog and
 * toast, with idle() run wherever posted work must finish first.
 */
package tr.com.aldato.alper.professionalclarinet;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import tr.com.aldato.alper.professionalclarinet.db.DBProcesses;
import tr.com.aldato.alper.professionalclarinet.recorder.ListSprite;
import tr.com.aldato.alper.professionalclarinet.recorder.NotaDomain;
import tr.com.aldato.alper.professionalclarinet.recorder.PlaySprite;
import tr.com.aldato.alper.professionalclarinet.recorder.SaveSprite;

public class SaveListTest extends AppTestCase {

    /**
     * Reads the numbers as note, time pairs and marks even notes normal: take(3, 7, 8, 12) gives
     * note 3 at time 7, not normal, and note 8 at time 12, normal. An odd count of numbers throws
     * at the last pair.
     */
    private static ArrayList<NotaDomain> take(int... notesAndTimes) {
        ArrayList<NotaDomain> liste = new ArrayList<>();
        for (int i = 0; i < notesAndTimes.length; i += 2) {
            NotaDomain notaDomain = new NotaDomain();
            notaDomain.setNota(notesAndTimes[i]);
            notaDomain.setNormal(notesAndTimes[i] % 2 == 0);
            notaDomain.setTime(notesAndTimes[i + 1]);
            liste.add(notaDomain);
        }
        return liste;
    }

    private static AlertDialog dialog(String title) {
        // This is null when no dialog has been shown, so the next line then throws
        // NullPointerException rather than failing an assertion.
        AlertDialog dialog = getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(10);
    }

    @Test
    public void saveAsksForANameAfterTheAdAndStoresTheTake() {
        SaveSprite save = find(SaveSprite.class);
        tap(save);
        assertEquals("This is too short to save", getTextOfLatestToast());
        assertNull(getLatestAlertDialog());

        // After the too-short first tap, a single note is enough to pass the length check.
        GameResources.liste = take(1, 10);
        touch(android.view.MotionEvent.ACTION_UP, centre(save));
        assertTrue(resources.mInterstitialAd.isShowing());
        assertNull(getLatestAlertDialog());
        // The stub ad posts its closing to the main looper, so the name dialog appears only once
        // idling lets that run.
        idle(10);
        AlertDialog dialog = dialog("Save Music");
        ((EditText) shadowOf(dialog).getView()).setText("Tune");
        click(dialog, BUTTON_POSITIVE);
        ArrayList<String> names = DBProcesses.getMusicNamesList();
        // The stored name is the typed text after a date and time stamp, while the toast shows the
        // text alone.
        assertTrue(names.get(0), names.get(0).matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d - Tune"));
        assertEquals("Tune", getTextOfLatestToast());

        tap(save);
        // Cancelling this second dialog must leave the stored names exactly as they were.
        click(dialog("Save Music"), BUTTON_NEGATIVE);
        assertEquals(names, DBProcesses.getMusicNamesList());
    }

    @Test
    public void listLoadsAndDeletesSavedTakesWhichOutliveTheActivity() {
        tap(find(ListSprite.class));
        assertEquals("There is no record", getTextOfLatestToast());
        DBProcesses.record("First", take(4, 10));
        DBProcesses.record("Bob's", take(3, 7, 8, 12));
        // The takes are listed only after the activity is finished and started again.
        finish();
        start();

        tap(find(ListSprite.class));
        ListView names = (ListView) shadowOf(dialog("My Musics")).getView();
        assertEquals(2, names.getCount());
        // Positions follow saving order, so position 1 loads Bob's two notes into
        // GameResources.liste.
        names.performItemClick(null, 1, 1);
        assertEquals(2, GameResources.liste.size());
        assertEquals(7, GameResources.liste.get(0).getTime());
        assertEquals(8, GameResources.liste.get(1).getNota());
        tap(find(PlaySprite.class));
        idle(50);
        // The check uses index 8, the number of the loaded take's second note.
        assertTrue(resources.mNoteSound[8].isPlaying());

        tap(find(ListSprite.class));
        names = (ListView) shadowOf(dialog("My Musics")).getView();
        // Long-clicking position 0, First, asks before deleting; both the open list and the
        // database must shrink.
        names.getOnItemLongClickListener().onItemLongClick(names, null, 0, 0);
        click(dialog("Delete Music"), BUTTON_POSITIVE);
        assertEquals("Item Deleted", getTextOfLatestToast());
        assertEquals(1, names.getCount());
        assertEquals(Arrays.asList("Bob's"), DBProcesses.getMusicNamesList());
    }

    @Test
    public void databaseKeepsTakesApartInSavedOrderAndDeletesTheirNotes() {
        DBProcesses.record("A", take(3, 50, 1, 20));
        DBProcesses.record("B", take(6, 5));
        // Note 1 is odd, so take() marked it not normal; getMusic must return that flag and the
        // saved order.
        ArrayList<NotaDomain> a = DBProcesses.getMusic("A");
        assertEquals(2, a.size());
        assertEquals(3, a.get(0).getNota());
        assertEquals(false, a.get(1).isNormal());
        assertEquals(20, a.get(1).getTime());

        // Re-saving A after deleting it must give only the new note, so deletion drops a take's
        // notes too, leaves B alone, and lists A after B.
        DBProcesses.deleteMusic("A");
        DBProcesses.record("A", take(2, 1));
        assertEquals(1, DBProcesses.getMusic("A").size());
        assertEquals(6, DBProcesses.getMusic("B").get(0).getNota());
        assertEquals(Arrays.asList("B", "A"), DBProcesses.getMusicNamesList());
    }
}
