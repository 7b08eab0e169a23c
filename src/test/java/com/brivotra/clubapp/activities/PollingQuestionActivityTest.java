/*
 * These Robolectric tests drive the poll screen against the local API server. Answers are checked
 * where they land, through the server's answersOf, and the dialogs and toasts the screen shows are
 * read back through Robolectric shadows. The helpers open the screen for a poll, wait for a
 * question row to be bound, fill poll 1 and force a row to be bound again. The tests cover an open
 * poll, a refused or incomplete submission, the read-only view, failed loads and leaving the
 * screen.
 */
package com.brivotra.clubapp.activities;

import static com.brivotra.clubapp.ClubApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.clubapp.ClubApi;
import com.brivotra.clubapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PollingQuestionActivityTest {

    @Rule
    public ClubApi api = new ClubApi();

    /**
     * The screen reads the poll id and the already-submitted flag from these extras, and setup
     * takes it to resumed.
     */
    private PollingQuestionActivity start(String pollingId, boolean hasSubmitted) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PollingQuestionActivity.class)
                .putExtra("polling_id", pollingId)
                .putExtra("has_submitted", hasSubmitted);
        return Robolectric.buildActivity(PollingQuestionActivity.class, intent).setup().get();
    }

    /**
     * Questions load after the screen opens, so this waits until the holder at that position is
     * bound; a row that is never laid out has no holder.
     */
    private static View row(PollingQuestionActivity activity, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.questions_recycler);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Fills poll 1 as a member would, picking Yes and then No, and submits it. */
    private static void submitAnswers(PollingQuestionActivity activity) throws InterruptedException {
        ((EditText) row(activity, 0).findViewById(R.id.text)).setText("A quiz night");
        ((RatingBar) row(activity, 1).findViewById(R.id.rating)).setRating(4f);
        // Yes then No on the same row: ANSWERS expects "No", so the later click must replace the
        // earlier one.
        row(activity, 2).findViewById(R.id.true_radio).performClick();
        row(activity, 2).findViewById(R.id.false_radio).performClick();
        ((RadioGroup) row(activity, 3).findViewById(R.id.radioGroupLinear)).getChildAt(1).performClick();
        ((EditText) row(activity, 4).findViewById(R.id.number)).setText("3");
        // The rating of 4 reaches the server as "4.0", and option 1 of row 3 reaches it as "City
        // hall".
        activity.findViewById(R.id.submit).performClick();
    }

    /** On a short screen the options row scrolls away and is bound again when it comes back. */
    private static void assertCityHallCheckedAfterScrolling(PollingQuestionActivity activity) throws InterruptedException {
        // Shrinking the list to 150 px with no weight leaves room for only a few rows. Scrolling
        // to 2 and then 3 makes row 3 be bound again, so the check shows that the choice survives
        // rebinding. Each step needs the looper run so that layout happens.
        RecyclerView list = activity.findViewById(R.id.questions_recycler);
        ((LinearLayout.LayoutParams) list.getLayoutParams()).weight = 0;
        list.getLayoutParams().height = 150;
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertTrue(((RadioButton) ((RadioGroup) row(activity, 3).findViewById(R.id.radioGroupLinear)).getChildAt(1)).isChecked());
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /**
     * This is exactly what the server must hold after submitAnswers: every answer as a string, in
     * question order, keyed by QuestionId.
     */
    private static final String ANSWERS = "[{\"QuestionId\":\"1\",\"Answer\":\"A quiz night\"},{\"QuestionId\":\"2\",\"Answer\":\"4.0\"},"
            + "{\"QuestionId\":\"3\",\"Answer\":\"No\"},{\"QuestionId\":\"4\",\"Answer\":\"City hall\"},"
            + "{\"QuestionId\":\"5\",\"Answer\":\"3\"}]";

    @Test
    public void answersAnOpenPoll() throws Exception {
        PollingQuestionActivity activity = start("1", false);
        submitAnswers(activity);

        // The post completes later, so the test waits until the server holds answers for member
        // 101 and poll 1.
        waitFor(() -> api.server.answersOf("101", "1") != null);
        assertEquals(ANSWERS, api.server.answersOf("101", "1").toString());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Success", title(dialog));
        // The progress dialog must already be closed when the success dialog shows.
        assertFalse(activity.pd.isShowing());
        // OK on the success dialog finishes the screen; idling runs the work the click posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** A refused submission says so and keeps the answers, so that submitting again sends them all. */
    @Test
    public void refusedSubmissionKeepsTheAnswers() throws Exception {
        PollingQuestionActivity activity = start("1", false);
        // Family 12 does not match member 101's token, so nothing may be stored and the retry
        // toast must appear.
        activity.sharedPreferences.edit().putString("familyId", "12").commit();
        submitAnswers(activity);
        waitFor(() -> "Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(api.server.answersOf("101", "1"));

        // The test resubmits without touching the rows; the same five answers must arrive.
        activity.sharedPreferences.edit().putString("familyId", "11").commit();
        activity.findViewById(R.id.submit).performClick();
        waitFor(() -> api.server.answersOf("101", "1") != null);
        assertEquals(ANSWERS, api.server.answersOf("101", "1").toString());
    }

    @Test
    public void requiredQuestionLeftEmptyPostsNothing() throws Exception {
        PollingQuestionActivity activity = start("1", false);
        ((RadioGroup) row(activity, 3).findViewById(R.id.radioGroupLinear)).getChildAt(1).performClick();
        activity.findViewById(R.id.submit).performClick();

        // The alert shows at once, with no wait, before any request could go out.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Alert", title(dialog));
        assertEquals("Please enter values for mandatory fields (*)",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Half a second plus an idle gives a stray request time to land, so the null below means
        // none was sent.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(api.server.answersOf("101", "1"));
        assertCityHallCheckedAfterScrolling(activity);
    }

    @Test
    public void showsSubmittedAnswersReadOnly() throws Exception {
        // One screen submits first; the second opens the same poll as already submitted and loads
        // the sent answers back.
        submitAnswers(start("1", false));
        waitFor(() -> api.server.answersOf("101", "1") != null);

        PollingQuestionActivity activity = start("1", true);
        EditText text = row(activity, 0).findViewById(R.id.text);
        assertEquals("A quiz night", text.getText().toString());
        // Sent answers are shown but locked. The inputs are disabled, the rating is
        // indicator-only, and the submitted label replaces the submit button.
        assertFalse(text.isEnabled());
        RatingBar rating = row(activity, 1).findViewById(R.id.rating);
        assertEquals(4f, rating.getRating(), 0f);
        assertTrue(rating.isIndicator());
        RadioButton no = row(activity, 2).findViewById(R.id.false_radio);
        assertTrue(no.isChecked());
        assertFalse(no.isEnabled());
        RadioButton cityHall = (RadioButton) ((RadioGroup) row(activity, 3).findViewById(R.id.radioGroupLinear)).getChildAt(1);
        assertTrue(cityHall.isChecked());
        assertFalse(cityHall.isEnabled());
        assertEquals("3", ((EditText) row(activity, 4).findViewById(R.id.number)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSubmitted).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.submit).getVisibility());

        assertCityHallCheckedAfterScrolling(activity);
    }

    @Test
    public void emptyUnreadableAndUnreachablePolls() throws Exception {
        // Poll 2 has no questions, so the empty text shows and the submit button stays hidden.
        PollingQuestionActivity empty = start("2", false);
        waitFor(() -> empty.noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.submit).getVisibility());

        PollingQuestionActivity unreadable = start("3", false);
        waitFor(() -> !unreadable.pd.isShowing());
        assertEquals("Please try again later.", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the request itself fails, which gives the connection toast
        // instead of the retry one.
        api.server.stop();
        PollingQuestionActivity unreachable = start("1", false);
        waitFor(() -> !unreachable.pd.isShowing());
        assertEquals("Check your internet connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavesByUpOrBack() {
        PollingQuestionActivity up = start("1", false);
        // Up arrives as android.R.id.home; the screen must handle it, returning true, and finish.
        assertTrue(shadowOf(up).clickMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());

        PollingQuestionActivity back = start("1", false);
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}
