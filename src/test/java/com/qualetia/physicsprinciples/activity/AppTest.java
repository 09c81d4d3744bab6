/*
 * Exercises the app end to end under Robolectric: the launcher list, the chapter reader and its
 * menu actions, bookmarks, the solutions screen and the banner. Helpers launch activities from
 * captured intents, drive the reader's toolbar menu and jump dialog, and wait for the PDFView
 * after every action. Results are read from the reader's title in the form Ch_n, page/total, and
 * from menu titles, toasts and view state.
 */
package com.qualetia.physicsprinciples.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;
import com.qualetia.physicsprinciples.Class.CommonApiCall;
import com.qualetia.physicsprinciples.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper each round until
     * pages are reported, then idles one more simulated second so that work posted after loading
     * runs. When the book already has pages, as after a menu action, the loop exits at once and
     * only that final idle lets the action finish. A timeout does not fail here; a later assertion
     * would.
     */
    static void waitForPages(PDFView book) throws InterruptedException {
        for (int i = 0; i < 500 && book.getPageCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Runs create, start and resume, then returns the activity. This is needed for intents taken
     * from getNextStartedActivity, which Robolectric records but does not start.
     */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sends the same zero-based Integer extra that MainActivity sends, and returns the controller
     * so a test can drive later lifecycle steps.
     */
    private static ActivityController<PDFView_Activity> open(int chapter) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFView_Activity.class)
                .putExtra("selectedChapterNo", Integer.valueOf(chapter));
        ActivityController<PDFView_Activity> controller = Robolectric.buildActivity(PDFView_Activity.class, intent).setup();
        waitForPages(controller.get().book);
        return controller;
    }

    private static void menu(PDFView_Activity reader, int id) throws InterruptedException {
        reader.toolbar.getMenu().performIdentifierAction(id, 0);
        waitForPages(reader.book);
    }

    /**
     * The typed text is one-based, as in the title: typing "5" in chapter index 0 gives Ch_1,
     * 5/20.
     */
    private static void jump(PDFView_Activity reader, String page) throws InterruptedException {
        menu(reader, R.id.jump);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.userInputDialog)).setText(page);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForPages(reader.book);
    }

    @Test
    public void launcherListsChaptersAndOpensReaderOnChapter() throws Exception {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.qualetia.physicsprinciples.lifecycle-process");
        // Resolves the launcher from the manifest instead of naming MainActivity, so the test
        // covers the activity the app really opens with.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.qualetia.physicsprinciples");
        Activity main = launch(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        // MainActivity sets a bare ListView as its content, so the list is the first child of
        // android.R.id.content.
        ListView list = (ListView) ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(34, list.getAdapter().getCount());
        // Position 1 is the row Ch_2, so the reader must open on page 1 of that chapter's 28.
        list.performItemClick(null, 1, 1);
        PDFView_Activity reader = launch(PDFView_Activity.class, shadowOf(main).getNextStartedActivity());
        waitForPages(reader.book);
        assertEquals("Ch_2, 1/28", reader.getTitle().toString());
        assertEquals("Ch_34, 1/4", open(33).get().getTitle().toString());
    }

    @Test
    public void chapterResumesOnItsLastPage() throws Exception {
        // The page is remembered per chapter: after leaving index 0 on page 5 and destroying the
        // reader, index 0 reopens at 5/20 while index 1 still starts at 1/28.
        ActivityController<PDFView_Activity> first = open(0);
        jump(first.get(), "5");
        first.pause().stop().destroy();
        assertEquals("Ch_1, 5/20", open(0).get().getTitle().toString());
        assertEquals("Ch_2, 1/28", open(1).get().getTitle().toString());
    }

    @Test
    public void nightModeFlipsAndKeepsPage() throws Exception {
        PDFView_Activity reader = open(0).get();
        jump(reader, "3");
        // Toggling twice must restore the menu title while the page stays at 3/20.
        menu(reader, R.id.reading_mode);
        assertEquals("Day Mode", reader.toolbar.getMenu().findItem(R.id.reading_mode).getTitle().toString());
        assertEquals("Ch_1, 3/20", reader.getTitle().toString());
        menu(reader, R.id.reading_mode);
        assertEquals("Night Mode", reader.toolbar.getMenu().findItem(R.id.reading_mode).getTitle().toString());
        assertEquals("Ch_1, 3/20", reader.getTitle().toString());
    }

    @Test
    public void fullScreenHidesBarUntilBack() throws Exception {
        PDFView_Activity reader = open(0).get();
        menu(reader, R.id.fullscreen_mode);
        assertFalse(reader.getSupportActionBar().isShowing());
        // The first back press only leaves full screen; the second finishes the reader.
        reader.onBackPressed();
        assertTrue(reader.getSupportActionBar().isShowing());
        assertFalse(reader.isFinishing());
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void jumpGoesToTypedPageAndIgnoresEmptyInput() throws Exception {
        PDFView_Activity reader = open(0).get();
        jump(reader, "5");
        assertEquals("Ch_1, 5/20", reader.getTitle().toString());
        jump(reader, "");
        assertEquals("Ch_1, 5/20", reader.getTitle().toString());
    }

    @Test
    public void bookmarkIsOncePerChapterPage() throws Exception {
        PDFView_Activity reader = open(0).get();
        jump(reader, "3");
        // A second add on the same chapter and page is refused, while page 3 of another chapter is
        // accepted, so bookmarks are unique per chapter and page.
        menu(reader, R.id.bookmark_add);
        assertEquals("Page Bookmarked", ShadowToast.getTextOfLatestToast());
        menu(reader, R.id.bookmark_add);
        assertEquals("Already Bookmarked.", ShadowToast.getTextOfLatestToast());
        PDFView_Activity other = open(1).get();
        jump(other, "3");
        menu(other, R.id.bookmark_add);
        assertEquals("Page Bookmarked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarksScreenListsDeletesAndOpensPages() throws Exception {
        PDFView_Activity reader = open(0).get();
        menu(reader, R.id.bookmark_show);
        assertEquals("No Bookmarked Pages Available", ShadowToast.getTextOfLatestToast());
        // This bookmarks page 1, and then page 3, of chapter index 0. The bookmark added in
        // chapter index 1 must not appear, which is why the list holds 2 rows, showing one-based
        // page numbers.
        menu(reader, R.id.bookmark_add);
        jump(reader, "3");
        menu(reader, R.id.bookmark_add);
        menu(open(1).get(), R.id.bookmark_add);
        menu(reader, R.id.bookmark_show);
        Intent shown = shadowOf(reader).getNextStartedActivity();
        BookmarkPagesActivity bookmarks = launch(BookmarkPagesActivity.class, shown);
        RecyclerView grid = bookmarks.findViewById(R.id.bqrecycler);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("1", ((TextView) grid.getChildAt(0).findViewById(R.id.pageno)).getText().toString());
        // Deleting row 0 (page 1) must leave page 3 first; the looper idle lets the list rebind
        // before the count is read.
        grid.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals("Bookmark Removed.", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("3", ((TextView) grid.getChildAt(0).findViewById(R.id.pageno)).getText().toString());
        // Moving to page 7 first means that landing on 3/20 proves the tap on the bookmark moved
        // the reader.
        jump(reader, "7");
        grid.getChildAt(0).performClick();
        assertTrue(bookmarks.isFinishing());
        // Robolectric does not pass results back by itself. The reader must still end on page 3
        // with RESULT_CANCELED and no data, so the page does not travel in the result data.
        shadowOf(reader).receiveResult(shown, Activity.RESULT_CANCELED, null);
        waitForPages(reader.book);
        assertEquals("Ch_1, 3/20", reader.getTitle().toString());
    }

    @Test
    public void hintOpensSolutionsExceptInLastChapter() throws Exception {
        // Chapter index 2 must open a one-page solutions screen titled Ch_3, and the hint button
        // is hidden for index 33.
        PDFView_Activity reader = open(2).get();
        reader.findViewById(R.id.hint).performClick();
        PDFView_Solution_Activity solution = launch(PDFView_Solution_Activity.class, shadowOf(reader).getNextStartedActivity());
        PDFView page = solution.findViewById(R.id.pdfBook);
        waitForPages(page);
        assertEquals("Ch_3 Solutions", solution.getTitle().toString());
        assertEquals(1, page.getPageCount());
        assertEquals(View.GONE, open(33).get().findViewById(R.id.hint).getVisibility());
    }

    @Test
    public void bannerShowsOnlyWithIds() throws Exception {
        PDFView_Activity reader = open(0).get();
        assertEquals(View.VISIBLE, reader.llads.getVisibility());
        assertTrue(reader.llads.getChildAt(0) instanceof AdView);
        // The ids are static, so clearing them affects every reader opened after this point: the
        // banner container is hidden and no AdView is added.
        CommonApiCall.adsIds = null;
        reader = open(0).get();
        assertEquals(View.GONE, reader.llads.getVisibility());
        assertEquals(0, reader.llads.getChildCount());
    }

    @Test
    public void upButtonClosesReaderAndBookmarks() throws Exception {
        PDFView_Activity reader = open(0).get();
        menu(reader, R.id.bookmark_add);
        menu(reader, R.id.bookmark_show);
        BookmarkPagesActivity bookmarks = launch(BookmarkPagesActivity.class, shadowOf(reader).getNextStartedActivity());
        // The up button (android.R.id.home) must finish both the bookmarks screen and the reader.
        shadowOf(bookmarks).clickMenuItem(android.R.id.home);
        assertTrue(bookmarks.isFinishing());
        shadowOf(reader).clickMenuItem(android.R.id.home);
        assertTrue(reader.isFinishing());
    }
}
