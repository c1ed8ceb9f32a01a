/*
 * Tests a section's lesson list and the gate that decides whether a tapped lesson opens. Each test
 * builds LessonsActivity through open, which sends the section extras and waits for the lessons to
 * load, then reaches grid items through lesson and reads their labels through text. The gate tests
 * set the free flag and the free-lesson count through Utilities before tapping. They then check
 * three things: whether a PagesActivity intent or an AlertDialog followed, and how the stored
 * count moved. Position i in the grid holds lesson i + 1, so position 2 opens lesson_id 3.
 */
package com.pritatia.speaktr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pritatia.speaktr.util.Utilities;
import com.pritatia.speaktr.view.LessonsActivity.LessonsActivity;
import com.pritatia.speaktr.view.PagesActivity.PagesActivity;
import com.pritatia.speaktr.view.main.JoinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The lessons of a section and the free-lesson gate. */
@RunWith(RobolectricTestRunner.class)
public class LessonsTest {
    /**
     * Runs before every test so Host.app() and Host.start(intent) are ready for the helpers below.
     */
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        // Pairs with the Host.start in setUp, so each test starts from its own host.
        Host.close();
    }

    /** Opens a section's lessons with the extras HomeFragment sends and lets them arrive. */
    LessonsActivity open(int sectionId, String title) throws Exception {
        // These keys match the ones MainTest sees the home screen put on its LessonsActivity
        // intent.
        Intent intent = new Intent(Host.app(), LessonsActivity.class).putExtra("section_id", sectionId)
                .putExtra("section_title", title).putExtra("sectiondesc", "<p>" + title + "</p>");
        // Host.start returns a plain Activity, so the cast is needed to hand back the concrete
        // type.
        LessonsActivity a = (LessonsActivity) Host.start(intent);
        // Callers assert as soon as this returns, so the lessons must have arrived by then.
        Host.run(2000);
        return a;
    }

    /** The grid's item at that position, scrolled into view. */
    static View lesson(Activity a, int position) throws InterruptedException {
        RecyclerView grid = a.findViewById(R.id.lessons_recycler);
        // A RecyclerView only holds view holders for laid-out rows, so the row is scrolled in and
        // given a layout pass first. Otherwise findViewHolderForAdapterPosition returns null and
        // .itemView throws.
        grid.scrollToPosition(position);
        Host.run(100);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        // Throws NullPointerException if no view with that id sits under v, which fails the test.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    // Header and grid from GET v1/section/1/lesson, seen marks, share, collapsing title.
    @Test
    public void showsTheLessonsOfASection() throws Exception {
        // Lesson 2 sits at position 1, so only that row should show its seen mark below.
        Utilities.setLessonSeen(Host.app(), 2);
        LessonsActivity a = open(1, "Greetings and Numbers");

        assertEquals("Greetings and Numbers", text(a.getWindow().getDecorView(), R.id.section_title_lessonactivity));
        assertEquals("Say hello, ask how someone is, and count.",
                text(a.getWindow().getDecorView(), R.id.section_desc_lessonactivity).trim());
        assertEquals(View.GONE, a.findViewById(R.id.progruss_lessons).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lesson_empty_view).getVisibility());
        RecyclerView grid = a.findViewById(R.id.lessons_recycler);
        assertEquals(3, grid.getAdapter().getItemCount());
        String[] titles = {"Hello and Goodbye", "How Are You?", "Numbers One to Five"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], text(lesson(a, i), R.id.title_lesson));
            // only lesson 2 was seen before
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, lesson(a, i).findViewById(R.id.seen_view).getVisibility());
        }

        shadowOf(a).clickMenuItem(R.id.menu_item_share_lesson_appbar);
        // The share item starts a chooser, and the ACTION_SEND it wraps must carry the store link
        // in its text.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(a.getString(R.string.url_app_google_play)));

        // expanded: the big header shows the title; collapsed: the toolbar does
        CollapsingToolbarLayout bar = a.findViewById(R.id.collapsingToolbarLayout_lessons);
        // While expanded the toolbar title is a single space. Collapsing without animation and
        // running briefly switches it to the section title.
        assertEquals(" ", bar.getTitle().toString());
        ((AppBarLayout) a.findViewById(R.id.app_bar_lessons)).setExpanded(false, false);
        Host.run(300);
        assertEquals("Greetings and Numbers", bar.getTitle().toString());
    }

    // A section without lessons shows the empty view.
    @Test
    public void sectionWithoutLessonsShowsEmptyView() throws Exception {
        // Section 2 loads no lessons: the empty view shows, the spinner hides and the adapter
        // holds zero rows.
        LessonsActivity a = open(2, "Coming Soon: At the Café");
        assertEquals(View.VISIBLE, a.findViewById(R.id.lesson_empty_view).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.progruss_lessons).getVisibility());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.lessons_recycler)).getAdapter().getItemCount());
    }

    static AlertDialog gateDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null for a dismissed dialog too, so a dialog from an earlier tap isn't mistaken
        // for a new one.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    // A free user on an even count gets the dialog; Premium opens Join, Show ad opens the lesson.
    @Test
    public void freeLessonGateOffersPremiumOrAnAd() throws Exception {
        Utilities.setFreeVersion(Host.app(), true);
        LessonsActivity a = open(1, "Greetings and Numbers");

        // The count starts at 0, which is even, so a free user gets the dialog instead of the
        // lesson.
        lesson(a, 0).performClick();
        Host.run(200);
        AlertDialog dialog = gateDialog();
        assertEquals(a.getString(R.string.show_ads_or_upgrade),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button is Premium: it opens JoinActivity and leaves the count at 0.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(200);
        Activity join = Host.next(a);
        assertTrue(join instanceof JoinActivity);
        join.finish();
        assertEquals(0, Utilities.getFreeLessonsCount(a));

        lesson(a, 0).performClick();
        Host.run(200);
        // The negative button is Show ad. After it, the count goes from 0 to 1 and lesson 1 opens.
        gateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.run(500);
        // the stand-in ad granted its reward and closed: the lesson opens, counted
        assertEquals(1, Utilities.getFreeLessonsCount(a));
        Activity pages = Host.next(a);
        assertTrue(pages instanceof PagesActivity);
        assertEquals(1, pages.getIntent().getIntExtra("lesson_id", 0));
        Host.run(1500);
        // Lesson 1 has two pages, so the reader starts at "1/2".
        assertEquals("1/2", ((TextView) pages.findViewById(R.id.page_no)).getText().toString());
        pages.finish();
        Host.run(100);
    }

    // Paid always opens and counts; free opens and counts on an odd count only.
    @Test
    public void gateParityOverCounts() throws Exception {
        LessonsActivity a = open(1, "Greetings and Numbers");
        // Paid runs first, then free, each over counts 0, 1 and 2, which makes six taps.
        for (boolean free : new boolean[]{false, true}) {
            Utilities.setFreeVersion(a, free);
            for (int count = 0; count <= 2; count++) {
                Utilities.setFreeLessonsCount(a, count);
                lesson(a, 2).performClick();
                Host.run(200);
                // Worked cases: paid with any count opens; free with count 1 opens (1 % 2 == 1);
                // free with 0 or 2 shows the dialog.
                boolean opens = !free || count % 2 == 1;
                String at = (free ? "free" : "paid") + " count " + count;
                // getNextStartedActivity removes the intent it returns, so each pass sees only
                // what its own tap started.
                Intent started = shadowOf(a).getNextStartedActivity();
                AlertDialog dialog = gateDialog();
                if (opens) {
                    assertEquals(at, PagesActivity.class.getName(), started.getComponent().getClassName());
                    assertEquals(at, 3, started.getIntExtra("lesson_id", 0));
                    assertNull(at, dialog);
                } else {
                    assertNull(at, started);
                    assertTrue(at, dialog != null);
                    // Dismissed so the next pass's gateDialog doesn't find this one still showing.
                    dialog.dismiss();
                }
                // An opened lesson raises the count by one, for example 1 becomes 2, while a gated
                // tap leaves it unchanged.
                assertEquals(at, opens ? count + 1 : count, Utilities.getFreeLessonsCount(a));
            }
        }
        // None of the six taps closes the lesson list.
        assertFalse(a.isFinishing());
    }
}
