/*
 * Checks the category list that MainActivity shows on start. Its rows must match the categories of
 * the data file, and each question of a category must appear whole on a page. An unreadable data
 * file must leave an empty list, and destroying the activity early must keep the list empty. The
 * firebase.database.file property selects the data file, and useTheShippedData clears it after
 * every test so the next one uses the default.
 */
package pelvero.com.conversation_shaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CategoryListTest extends AppTestCase {

    private static final String OWN_DATA = "src/test/resources/questions.json";

    @After
    public void useTheShippedData() {
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void listsTheCategoriesOfTheDataFileInTheCategoryContainer() throws Exception {
        start();
        ViewGroup container = activity.findViewById(R.id.category);
        // Searched only inside the category container, which proves the list was placed there.
        assertNotNull(shown(container, R.id.recycler_view));
        Set<String> listed = new HashSet<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            listed.add(row(i));
        }
        Set<String> names = new HashSet<>();
        // Category names are the keys of the Questions node; sets make the row order irrelevant.
        questions("stubs/database.json").keys().forEachRemaining(names::add);
        assertEquals(names, listed);
        // getLatestDialog gives null if no dialog was ever shown, so this needs a dialog to have
        // been shown and then dismissed once loading ended.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachQuestionComesOutWholeAsOnePage() throws Exception {
        System.setProperty("firebase.database.file", OWN_DATA);
        start();
        tap(1);
        List<String> questions = questionsOf(OWN_DATA, text(R.id.topic));
        // The own data file must hold a question containing ", ", so the page check below also
        // covers a question with a comma being kept whole.
        assertTrue(questions.stream().anyMatch(question -> question.contains(", ")));
        assertEquals("of " + questions.size(), text(R.id.totl_page));
        Set<String> pages = new HashSet<>();
        // Clicks right once per question and collects each page's text; a split or cut question
        // would make the set of pages differ from the set of questions.
        for (int page = 0; page < questions.size(); page++) {
            pages.add(text(R.id.text_switcher));
            click(R.id.arrow_right2);
        }
        assertEquals(new HashSet<>(questions), pages);
    }

    @Test
    public void anUnreadableDataFileIsLoggedAndUnblocksAnEmptyList() {
        System.setProperty("firebase.database.file", "no/such/file.json");
        start();
        // The first log under this tag must be the read failure, with its exception attached.
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag("Constraints").get(0);
        assertEquals("Failed to read value.", warning.msg);
        assertNotNull(warning.throwable);
        assertEquals(0, list().getChildCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void closingTheAppBeforeTheAnswerArrivesLeavesItUnanswered() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        // Runs a single queued task so the list view exists, while later tasks still wait until
        // after destroy.
        shadowOf(Looper.getMainLooper()).runOneTask();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        controller.destroy();
        // The waiting tasks run only after destroy, and the list must stay empty, so data arriving
        // late must not fill it.
        idle();
        assertEquals(0, list.getChildCount());
    }
}
