/*
 * Tests the lesson reader built with an ActivityController from an intent carrying lesson_id.
 * After giving the lesson time to load, each test taps next_page and back_page. It then reads the
 * "n/N" label and the number of blocks in page_recycler for the page shown. The free test also
 * checks the progress spinner, the banner, the seen mark and the dialog after the last page. The
 * paid test checks that the current page survives recreation.
 */
package com.pritatia.speaktr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritatia.speaktr.util.Utilities;
import com.pritatia.speaktr.view.PagesActivity.PagesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The lesson reader. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Each test assigns this, and tearDown pauses, stops and destroys whatever it holds.
     */
    ActivityController<PagesActivity> controller;

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    static String pageNo(Activity a) {
        // Reads the page label, such as "1/2" for page one of two.
        return ((TextView) a.findViewById(R.id.page_no)).getText().toString();
    }

    static int blocks(Activity a) {
        // Counts the blocks shown for the current page. For lesson 1 that is 3 on page one and 2
        // on page two.
        return ((RecyclerView) a.findViewById(R.id.page_recycler)).getAdapter().getItemCount();
    }

    static void tap(Activity a, int id) throws InterruptedException {
        // The short run lets the click's queued work finish before the caller reads the label.
        a.findViewById(id).performClick();
        Host.run(100);
    }

    // Free reader of lesson 1 (GET v1/lesson/1/full): progress, banner, seen mark, next/back,
    // "n/N", and the congratulation dialog after the last page.
    @Test
    public void readsALessonPageByPage() throws Exception {
        Utilities.setFreeVersion(Host.app(), true);
        assertFalse(Utilities.isLessonSeenBefore(Host.app(), 1));
        // started without running the main looper, so the lesson can't have arrived yet
        Intent intent = new Intent(Host.app(), PagesActivity.class).putExtra("lesson_id", 1);
        // Created, started and resumed, but not yet visible, with no time run. The spinner must
        // still show at this point.
        controller = Robolectric.buildActivity(PagesActivity.class, intent).create().start().resume();
        PagesActivity a = controller.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.progress_pages).getVisibility());
        // Making the activity visible and running 1500 ms lets the lesson load and replace the
        // spinner with page one.
        controller.visible();
        Host.run(1500);
        assertEquals(View.GONE, a.findViewById(R.id.progress_pages).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.pages_empty_view).getVisibility());
        // Free users see the banner, while the paid test expects it GONE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.adView).getVisibility());
        assertTrue(Utilities.isLessonSeenBefore(Host.app(), 1));
        assertEquals("Hello and Goodbye", a.getSupportActionBar().getTitle().toString());
        assertEquals("1/2", pageNo(a));
        assertEquals(3, blocks(a));

        // Back on page one keeps "1/2" rather than wrapping around.
        tap(a, R.id.back_page); // nothing before page 1
        assertEquals("1/2", pageNo(a));
        tap(a, R.id.next_page);
        assertEquals("2/2", pageNo(a));
        assertEquals(2, blocks(a));
        tap(a, R.id.back_page);
        assertEquals("1/2", pageNo(a));
        assertEquals(3, blocks(a));
        tap(a, R.id.next_page);

        // Next on the last page: the dialog; Cancel only closes it, OK closes the lesson
        tap(a, R.id.next_page);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog but keeps the reader open on "2/2", so a second Next shows the
        // dialog again.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        Host.run(100);
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        assertEquals("2/2", pageNo(a));
        tap(a, R.id.next_page);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_ok).performClick();
        Host.run(100);
        assertFalse(dialog.isShowing());
        assertTrue(a.isFinishing());
    }

    // A paid reader has no banner, and the page shown survives recreation (rotation).
    @Test
    public void paidReaderKeepsItsPageOnRecreation() throws Exception {
        Utilities.setFreeVersion(Host.app(), false);
        Intent intent = new Intent(Host.app(), PagesActivity.class).putExtra("lesson_id", 2);
        // setup() runs create, start, resume and visible in one call.
        controller = Robolectric.buildActivity(PagesActivity.class, intent).setup();
        PagesActivity a = controller.get();
        Host.run(1500);
        assertEquals(View.GONE, a.findViewById(R.id.adView).getVisibility());
        tap(a, R.id.next_page);
        assertEquals("2/2", pageNo(a));

        // recreate replaces the activity, so controller.get() must be read again. The old
        // reference would point at a destroyed instance.
        controller.recreate();
        Host.run(500);
        a = controller.get();
        assertEquals("2/2", pageNo(a));
        // Lesson 2's second page has 3 blocks, and going back after recreation still reaches
        // "1/2".
        assertEquals(3, blocks(a));
        tap(a, R.id.back_page);
        assertEquals("1/2", pageNo(a));
    }
}
