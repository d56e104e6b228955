/*
 * Tests opening categories from the list. The free row at position 1 opens on page 1 with its
 * question count, the arrows move one page each way, and share sends the current question as plain
 * text. The paid row at position 0 opens only after its product is owned. Back after opening must
 * show the list again.
 */
package pelvero.com.conversation_shaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class OpenCategoryTest extends AppTestCase {

    @Test
    public void theFreeCategoryOpensOnItsFirstQuestionAndBackShowsTheList() throws Exception {
        start();
        // Read before the tap, because the list is no longer shown once the category opens.
        String category = row(1);
        List<String> questions = questionsOf("stubs/database.json", category);
        tap(1);
        assertEquals(category, text(R.id.topic));
        assertEquals("1", text(R.id.current_page));
        assertEquals("of " + questions.size(), text(R.id.totl_page));
        // Only membership is checked, so the first page need not hold the file's first question.
        assertTrue(questions.contains(text(R.id.text_switcher)));
        activity.onBackPressed();
        assertEquals(category, row(1));
    }

    @Test
    public void theArrowsMoveOnePage() {
        start();
        tap(1);
        String first = text(R.id.text_switcher);
        click(R.id.arrow_right2);
        assertEquals("2", text(R.id.current_page));
        // Page 2 must show a different question, so the category needs at least two distinct
        // questions.
        assertNotEquals(first, text(R.id.text_switcher));
        click(R.id.arrow_left2);
        assertEquals("1", text(R.id.current_page));
        assertEquals(first, text(R.id.text_switcher));
    }

    @Test
    public void shareSendsThePagesQuestion() {
        start();
        tap(1);
        click(R.id.arrow_right2);
        click(R.id.share_iceBreaker);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(text(R.id.text_switcher), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aPaidCategoryOpensOnlyWhenItsProductIsBought() {
        start();
        tap(0);
        // Without the product, the tap gives a billing error toast and the list stays shown.
        assertEquals("onBillingError: 3", ShadowToast.getTextOfLatestToast());
        assertNotNull(list());

        // Marks the product as owned, so the next tap on the same row opens it.
        BillingProcessor.setOwnedForTest(activity, "test_manage_produc9");
        // Read before the tap, since the row disappears once the category opens.
        String category = row(0);
        tap(0);
        assertEquals("onProductPurchased: test_manage_produc9", ShadowToast.getTextOfLatestToast());
        assertEquals(category, text(R.id.topic));
    }
}
