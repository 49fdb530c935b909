/*
 * Base for the app's Robolectric tests: each test gets a freshly started MainActivity on an
 * 800x480 dp landscape screen after the static GameResources state is reset, and it is destroyed
 * afterwards. The helpers drive it like a user: touch builds a MotionEvent from scene coordinates,
 * tap presses and releases a sprite's centre and lets the engine run, idle advances the main
 * looper's clock, and find picks a scene child by type.
 */
package tr.com.aldato.alper.professionalclarinet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Starts MainActivity and touches its surface view as fingers would, at scene coordinates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class AppTestCase {
    protected final ResourceManager resources = ResourceManager.getInstance();
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void start() {
        // The app's state is static, as in one process that outlives its activities.
        GameResources.multiTouchPlay = GameResources.recordStarted = false;
        // A take or playback position left by an earlier test would otherwise be replayed or
        // asserted on.
        GameResources.index = 0;
        GameResources.liste = new ArrayList<>();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    protected static void idle(long millis) {
        // Advances Robolectric's clock and runs whatever becomes due; the tests treat 10 ms as one
        // engine step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A finger (pointer id 0, 1, ...) at each pair of scene coordinates.
     */
    protected void touch(int action, float... sceneXY) {
        View view = activity.findViewById(R.id.surfaceView);
        int count = sceneXY.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Scene to view pixels by plain scaling: on a view 1600 px wide, scene x 400 becomes
            // 800 px, which holds while the camera fills the view.
            coords[i].x = sceneXY[2 * i] * view.getWidth() / 800f;
            coords[i].y = sceneXY[2 * i + 1] * view.getHeight() / 480f;
        }
        // All pointers go into one event with the given action, so a pointer-down action must
        // carry the pointer index in its upper bits.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    protected static float[] centre(Sprite sprite) {
        return new float[]{sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2};
    }

    /**
     * Down and up on the sprite, then one engine step.
     */
    protected void tap(Sprite sprite) {
        touch(MotionEvent.ACTION_DOWN, centre(sprite));
        touch(MotionEvent.ACTION_UP, centre(sprite));
        idle(10);
    }

    protected <T> T find(Class<T> type) {
        Scene scene = activity.getEngine().getScene();
        for (int i = 0; i < scene.getChildCount(); i++) {
            if (type.isInstance(scene.getChildByIndex(i))) {
                return type.cast(scene.getChildByIndex(i));
            }
        }
        // Only direct children of the scene are searched, and the first match wins.
        throw new AssertionError(type.getSimpleName());
    }
}
