/*
 * Tests saving, listing, paging, sharing and removing favorites through the screen, checking the
 * SQLite table through SQli_Database. rowsOf renders the table as "topic: question" lines in the
 * order getAllData returns them. twoFavorites inserts two rows before starting the activity, so
 * the favorites screen finds them when it opens.
 */
package pelvero.com.conversation_shaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FavoritesTest extends AppTestCase {

    private String rowsOf(SQli_Database database) {
        StringBuilder rows = new StringBuilder();
        // try-with-resources closes the Cursor that getAllData hands over, even when reading
        // fails.
        try (Cursor cursor = database.getAllData()) {
            while (cursor.moveToNext()) {
                rows.append(cursor.getString(0)).append(": ").append(cursor.getString(1)).append('\n');
            }
        }
        return rows.toString();
    }

    private SQli_Database twoFavorites() {
        // Opens the same favorites.db the activity uses, through the application context.
        SQli_Database database = new SQli_Database(RuntimeEnvironment.getApplication());
        database.insertData("Deep Talk", "First?");
        database.insertData("Just for Fun", "Second?");
        // Started after the inserts, so both rows exist before the favorites screen reads the
        // table.
        start();
        return database;
    }

    @Test
    public void theHeartSavesThePagesQuestionOnce() {
        start();
        tap(1);
        click(R.id.img_heart);
        // Exactly one row, made of the open page's topic and question, proves that the heart saved
        // that page.
        assertEquals(text(R.id.topic) + ": " + text(R.id.text_switcher) + "\n", rowsOf(new SQli_Database(activity)));
        assertEquals("Saved to favorites", dialogText());
        click(R.id.img_heart);
        // The pair is already stored, so the second click must report that instead of saving
        // again.
        assertEquals("Not saved: already in favorites", dialogText());
    }

    @Test
    public void withoutFavoritesTheCardShowsInsteadOfThePager() {
        start();
        click(R.id.favorites);
        assertEquals("No favorites yet: save a question with its heart.", text(R.id.text));
        // The pager and the right arrow must not be shown at all, not merely be empty.
        assertNull(shown(activity.getWindow().getDecorView(), R.id.favorite_pager));
        assertNull(shown(activity.getWindow().getDecorView(), R.id.arrow_right));
    }

    @Test
    public void favoritesArePagedAndShared() {
        twoFavorites();
        click(R.id.favorites);
        // "Deep Talk" was inserted first, so it is page 1 of 2.
        assertEquals("Deep Talk", text(R.id.topic1));
        assertEquals("1", text(R.id.current_page1));
        assertEquals("of 2", text(R.id.totl_page1));
        assertEquals("First?", text(R.id.text_switcher1));
        click(R.id.arrow_right);
        assertEquals("Second?", text(R.id.text_switcher1));
        click(R.id.share_favorite);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Second?", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void removingDeletesTheRowAndRebuildsThePages() {
        SQli_Database database = twoFavorites();
        click(R.id.favorites);
        // Removing on page 1 deletes "First?", and the remaining favorite becomes the only page.
        click(R.id.img_heart1);
        assertEquals("Removed from favorites", dialogText());
        assertEquals("of 1", text(R.id.totl_page1));
        assertEquals("Second?", text(R.id.text_switcher1));
        assertEquals("Just for Fun: Second?\n", rowsOf(database));

        // A fresh start reads the table again, so only the remaining favorite appears.
        start();
        click(R.id.favorites);
        assertEquals("Second?", text(R.id.text_switcher1));
        click(R.id.img_heart1);
        // Once the last favorite is removed, the pager shows this text, the table is empty and the
        // heart is no longer shown.
        assertEquals("please add first for favorite", text(R.id.text_switcher1));
        assertEquals("", rowsOf(database));
        assertNull(shown(activity.getWindow().getDecorView(), R.id.img_heart1));
    }
}
