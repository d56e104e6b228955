/*
 * Base class for the Robolectric tests. start() builds and sets up MainActivity, then idle() runs
 * the main looper so that fragment transactions posted during creation take effect. The other
 * helpers search the window's view tree for views that are actually shown and drive them by tap,
 * click and text reads; each action ends with idle(). questions and questionsOf read the JSON data
 * files that the tests compare the screen against.
 */
package pelvero.com.conversation_shaker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Starts MainActivity and works its screen as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected MainActivity activity;

    protected void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this, the replace that commit() posted has not run yet, and the category
        // container is still empty.
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected RecyclerView list() {
        // Returns null when no shown view has this id, for example after another fragment replaced
        // the list, so callers then fail with a null pointer.
        return (RecyclerView) shown(activity.getWindow().getDecorView(), R.id.recycler_view);
    }

    protected String row(int position) {
        return ((TextView) list().getChildAt(position).findViewById(R.id.main_category)).getText().toString();
    }

    protected void tap(int position) {
        View row = list().getChildAt(position);
        long now = SystemClock.uptimeMillis();
        // Sends DOWN then UP with the same time and point, one pixel inside the row's top-left
        // corner, which the row-click GestureDetector counts as a single tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list().dispatchTouchEvent(MotionEvent.obtain(now, now, action, row.getLeft() + 1, row.getTop() + 1, 0));
        }
        idle();
    }

    protected void click(int id) {
        shown(activity.getWindow().getDecorView(), id).performClick();
        idle();
    }

    protected String text(int id) {
        return ((TextView) shown(activity.getWindow().getDecorView(), id)).getText().toString();
    }

    protected static String dialogText() {
        // Assumes the dialog's message TextView is the first child of its content view.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    /** The view with this id that the user sees, or null. */
    protected static View shown(View view, int id) {
        // isShown() is true only when this view and all its ancestors are visible and attached, so
        // a hidden view with the same id is passed over and the search goes on.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        // Depth-first walk in child order; the first shown match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The node Questions of a data file of the database stand-in. */
    protected static JSONObject questions(String file) throws Exception {
        // The path resolves against the working directory; a missing file, bad JSON or a missing
        // Questions key throws.
        return new JSONObject(new String(Files.readAllBytes(Paths.get(file)))).getJSONObject("Questions");
    }

    protected static List<String> questionsOf(String file, String category) throws Exception {
        JSONObject questions = questions(file).getJSONObject(category);
        List<String> texts = new ArrayList<>();
        // Only the values, the question texts, are kept; the keys are dropped.
        for (Iterator<String> keys = questions.keys(); keys.hasNext(); ) {
            texts.add(questions.getString(keys.next()));
        }
        return texts;
    }
}
