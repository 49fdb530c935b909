/*
 * Static state shared across the game: the engine and activity, the note key arrays, pointer
 * coordinates checked each frame by DiesNotaSprite, the indices of the last playing notes, and the
 * recording flag, counter and list of recorded notes.
 */
package tr.com.aldato.alper.professionalclarinet;

import android.app.Activity;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.adt.list.FloatArrayList;
import org.andengine.util.adt.list.IFloatList;

import tr.com.aldato.alper.professionalclarinet.recorder.GameTimer;
import tr.com.aldato.alper.professionalclarinet.recorder.NotaDomain;
import tr.com.aldato.alper.professionalclarinet.recorder.RecordSprite;

public class GameResources {
    public static Engine engine;
    public static RecordSprite recordSprite;
    public static Activity activity;
    /**
     * Sized for 14 normal and 9 sharp keys; each slot stays null until it is filled.
     */
    public  static NotaSprite[] notaSprites=new NotaSprite[14];
    public  static DiesNotaSprite[] diesNotaSprite=new DiesNotaSprite[9];
    public static int index;
    public static float WIDTH_ORAN, HEIGHT_ORAN;
    public static GameTimer gameTimer;
    /**
     * Toggled by LongPlayButton. While false, each new sharp press pauses the notes at playingNote
     * and playingDiesNote.
     */
    public static boolean multiTouchPlay=false;
    /**
     * Parallel lists of pointer positions with an initial capacity of 10; index i in both lists
     * gives one point.
     */
    public static IFloatList xFloatList = new FloatArrayList(10);
    public static IFloatList yFloatList = new FloatArrayList(10);
    public static int playingNote=0,playingDiesNote=0;
    public static boolean turned=false;
    public static boolean adScene =false;
    public static boolean recordStarted=false ;
    /**
     * Written into each NotaDomain as its time while recordStarted is true.
     */
    public static long recordCounter=0 ;
    public static ArrayList<NotaDomain> liste =new ArrayList<NotaDomain>();
    public static TimerHandler playTimerHandler =null;
}
