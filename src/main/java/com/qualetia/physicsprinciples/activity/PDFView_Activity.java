/*
 * Shows one chapter of a password-protected PDF asset by limiting the viewer to that chapter's
 * page range, and resumes at the position saved for that chapter. Pages can be bookmarked by long
 * press or from the menu. Bookmarks are stored in the BookmarkPage database, with ids taken from a
 * counter in the "mysession" preferences. Showing bookmarks opens BookmarkPagesActivity for a
 * result, and on return the viewer jumps to the page that screen wrote under "prefpageno". The
 * menu also toggles night mode by reloading the document, hides the action bar for full screen,
 * and jumps to a typed page number.
 */
package com.qualetia.physicsprinciples.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.qualetia.physicsprinciples.Class.AdsUtils;
import com.qualetia.physicsprinciples.Class.SmartUtils;
import com.qualetia.physicsprinciples.R;
import com.qualetia.physicsprinciples.database.BookmarkPage;
import com.qualetia.physicsprinciples.model.BookmarkPageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class PDFView_Activity extends AppCompatActivity implements OnPageChangeListener {
    /**
     * Static, so it is shared by all instances, but onCreate resets it to false every time.
     */
    public static boolean is_night_mode;
    CardView btn_hint;

    final Context c = this;
    Serializable selectedChapter;
    /**
     * Set to 1 by addbookmarkQuestion when the page is already bookmarked, and put back to 0 after
     * the message is shown.
     */
    int k;

    PDFView book;
    SharedPreferences sharedPreferences;
    SharedPreferences mySharedPreferences;
    SharedPreferences.Editor myEditor;
    /**
     * A position within the chapter's page list, not an absolute PDF page.
     */
    private int savedPage;
    /**
     * Chapter number used to build the per-chapter preference key, e.g. "retrievedPage3" for
     * chapter 3.
     */
    Integer pageTrack = 0;
    Toolbar toolbar;
    /**
     * Kept current by onPageChanged, so reloading the document for a night mode switch reopens at
     * the same position.
     */
    private int pageNumber = 0;
    boolean isFullscreen;
    BookmarkPage db;
    ArrayList<BookmarkPageModel> BPageList;
    /**
     * startPNo is inclusive and endPNo exclusive; index is the write position while
     * pageNumberLength is filled.
     */
    int startPNo = 0, endPNo = 0, index = 0;
    /**
     * Absolute PDF page indexes that the viewer shows, in order.
     */
    int[] pageNumberLength;
    LinearLayout llads;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.grident);
        setContentView(R.layout.activity_pdfview);
        toolbar = findViewById(R.id.toolbar);
        book = findViewById(R.id.pdfBook);
        setSupportActionBar(toolbar);
        is_night_mode = false;
        // getPreferences is private to this activity and holds the saved positions, while
        // "mysession" is shared with the bookmark screens.
        sharedPreferences = getPreferences(MODE_PRIVATE);
        mySharedPreferences = getSharedPreferences("mysession", MODE_PRIVATE);
        myEditor = mySharedPreferences.edit();
        selectedChapter = getIntent().getSerializableExtra("selectedChapterNo");
        // The extra must be an Integer, since it is cast here and compared with int literals
        // below.
        pageTrack = (Integer) selectedChapter;
        savedPage = sharedPreferences.getInt("retrievedPage" + pageTrack, 0);
        pageNumber = savedPage;
        llads = findViewById(R.id.llads);

        // Writes the bookmark id counter back with its current value, or with 0 when it was never
        // set.
        myEditor.putInt("bookmarkid", mySharedPreferences.getInt("bookmarkid", 0));
        myEditor.apply();
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        db = new BookmarkPage(this);
        BPageList = new ArrayList<>();
        // Page range of the selected chapter inside the PDF
        if (selectedChapter.equals(0)) {
            startPNo = 0;
            endPNo = 20;
        } else if (selectedChapter.equals(1)) {
            startPNo = 20;
            endPNo = 48;
        } else if (selectedChapter.equals(2)) {
            startPNo = 48;
            endPNo = 74;
        } else if (selectedChapter.equals(3)) {
            startPNo = 74;
            endPNo = 108;
        } else if (selectedChapter.equals(4)) {
            startPNo = 108;
            endPNo = 137;
        } else if (selectedChapter.equals(5)) {
            startPNo = 137;
            endPNo = 169;
        } else if (selectedChapter.equals(6)) {
            startPNo = 169;
            endPNo = 197;
        } else if (selectedChapter.equals(7)) {
            startPNo = 197;
            endPNo = 229;
        } else if (selectedChapter.equals(8)) {
            startPNo = 229;
            endPNo = 259;
        } else if (selectedChapter.equals(9)) {
            startPNo = 259;
            endPNo = 291;
        } else if (selectedChapter.equals(10)) {
            startPNo = 291;
            endPNo = 327;
        } else if (selectedChapter.equals(11)) {
            startPNo = 327;
            endPNo = 358;
        } else if (selectedChapter.equals(12)) {
            startPNo = 358;
            endPNo = 389;
        } else if (selectedChapter.equals(13)) {
            startPNo = 389;
            endPNo = 411;
        } else if (selectedChapter.equals(14)) {
            startPNo = 411;
            endPNo = 442;
        } else if (selectedChapter.equals(15)) {
            startPNo = 442;
            endPNo = 472;
        } else if (selectedChapter.equals(16)) {
            startPNo = 472;
            endPNo = 500;
        } else if (selectedChapter.equals(17)) {
            startPNo = 500;
            endPNo = 525;
        } else if (selectedChapter.equals(18)) {
            startPNo = 525;
            endPNo = 559;
        } else if (selectedChapter.equals(19)) {
            startPNo = 559;
            endPNo = 589;
        } else if (selectedChapter.equals(20)) {
            startPNo = 589;
            endPNo = 624;
        } else if (selectedChapter.equals(21)) {
            startPNo = 624;
            endPNo = 643;
        } else if (selectedChapter.equals(22)) {
            startPNo = 643;
            endPNo = 678;
        } else if (selectedChapter.equals(23)) {
            startPNo = 678;
            endPNo = 712;
        } else if (selectedChapter.equals(24)) {
            startPNo = 712;
            endPNo = 743;
        } else if (selectedChapter.equals(25)) {
            startPNo = 743;
            endPNo = 770;
        } else if (selectedChapter.equals(26)) {
            startPNo = 770;
            endPNo = 802;
        } else if (selectedChapter.equals(27)) {
            startPNo = 802;
            endPNo = 828;
        } else if (selectedChapter.equals(28)) {
            startPNo = 828;
            endPNo = 856;
        } else if (selectedChapter.equals(29)) {
            startPNo = 856;
            endPNo = 884;
        } else if (selectedChapter.equals(30)) {
            startPNo = 884;
            endPNo = 914;
        } else if (selectedChapter.equals(31)) {
            startPNo = 914;
            endPNo = 946;
        } else if (selectedChapter.equals(32)) {
            startPNo = 946;
            endPNo = 982;
        } else if (selectedChapter.equals(33)) {
            // This range holds four pages, 999 to 1002.
            startPNo = 999;
            endPNo = 1003;

        }
        // One slot per page. For example, chapter 1 gives 48 - 20 = 28 slots holding 20 to 47. A
        // chapter number outside 0 to 33 matches no branch, so both bounds stay 0 and the array is
        // empty.
        pageNumberLength = new int[(endPNo - startPNo)];

        int pageNo = startPNo;
        while (pageNo < endPNo) {
            pageNumberLength[index] = pageNo;
            index = index + 1;
            pageNo++;

        }

        // Must run after pageNumberLength is filled, since setPDF passes it to the viewer.
        setPDF(is_night_mode);


        // For chapter 33 the hint button is hidden; for any other chapter it opens
        // PDFView_Solution_Activity with the chapter as "listItemId".
        if (selectedChapter.equals(33)) {
            btn_hint = findViewById(R.id.hint);
            btn_hint.setVisibility(View.GONE);

        } else {
            btn_hint = findViewById(R.id.hint);
            btn_hint.setOnClickListener(v -> {
                Intent intent = new Intent(PDFView_Activity.this, PDFView_Solution_Activity.class);
                intent.putExtra("listItemId", selectedChapter);
                startActivity(intent);
            });
        }
        // The banner appears only if an ad unit id is available, as AdsUtils checks.
        AdsUtils.showGoogleBannerAd(this,llads ,getWindowManager());
    }

    /**
     * Reloads the whole document on each call, starting at pageNumber and showing only the pages
     * in pageNumberLength; the password comes from SmartUtils.getKey.
     */
    private void setPDF(boolean is_night) {
        book.fromAsset("ppwa.pdf")
                .defaultPage(pageNumber)
                .onPageChange(this)
                .password(SmartUtils.getKey())
                .pages(pageNumberLength)
                .fitEachPage(true)
                .nightMode(is_night)
                .scrollHandle(new DefaultScrollHandle(this))
                .onLongPress(e -> addbookmarkQuestion(book.getCurrentPage()))
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // page is the position within the restricted list, so on its first page chapter 1 is
        // titled "Ch_2, 1/28".
        pageNumber = page;
        setTitle(String.format("%s, %s/%s", "Ch_" + ((Integer) selectedChapter + 1), page + 1, pageCount));
    }

    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        // Saved under the chapter's own key so each chapter resumes on its own; onCreate reads it
        // back as the default page.
        savedPage = book.getCurrentPage();
        editor.putInt("retrievedPage" + pageTrack, savedPage);
        editor.apply();

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pdfview, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // finish is called, but execution still passes through the switch, where the home id
        // matches no case, and on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        switch (item.getItemId()) {
            // This case returns true at once; the other cases break and still reach
            // super.onOptionsItemSelected.
            case R.id.reading_mode:
                if (is_night_mode) {
                    is_night_mode = false;
                    item.setTitle("Night Mode");
                    setPDF(false);
                } else {
                    is_night_mode = true;
                    item.setTitle("Day Mode");
                    setPDF(true);
                }
                return true;
            case R.id.fullscreen_mode:
                // Only the action bar is hidden; onBackPressed shows it again before it lets the
                // activity close.
                Objects.requireNonNull(getSupportActionBar()).hide();
                isFullscreen = true;
                break;
            case R.id.bookmark_add:
                addbookmarkQuestion(book.getCurrentPage());
                break;
            case R.id.bookmark_show:
                getdata();
                break;
            case R.id.jump:
                LayoutInflater li = LayoutInflater.from(c);
                final View mView = li.inflate(R.layout.jumpto_input_dialog_box, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(c);
                alertDialogBuilder.setView(mView);
                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton("JUMP", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogBox, int id) {
                                // The typed number is one-based, so "5" jumps with animation to
                                // position 4. Only empty text is skipped; anything else goes
                                // straight to Integer.parseInt.
                                String d = ((EditText) mView.findViewById(R.id.userInputDialog)).getText().toString();
                                if (!d.equals("")) {
                                    book.jumpTo(Integer.parseInt(d) - 1, true);
                                }
                            }
                        })
                        .setNegativeButton("CANCEL",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogBox, int id) {
                                        dialogBox.cancel();
                                    }
                                });
                AlertDialog alertDialogAndroid = alertDialogBuilder.create();
                alertDialogAndroid.show();

                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // In full screen, the first back press only leaves full screen.
        if (isFullscreen) {
            isFullscreen = false;
            Objects.requireNonNull(getSupportActionBar()).show();
        } else
            super.onBackPressed();
    }

    public void addbookmarkQuestion(int pg) {
        // Looks up bookmarks for this chapter and page, and sets k when any row's column 3 equals
        // the page.
        Cursor cursor1 = db.view((Integer) selectedChapter, pg);
        while (cursor1.moveToNext()) {
            if (cursor1.getInt(3) == pg)
                k = 1;
        }
        cursor1.close();
        // A new bookmark takes the current counter as its id, then the counter is raised by one so
        // the next bookmark gets a fresh id, e.g. 7 and then 8.
        if (k == 0) {
            db.insert(mySharedPreferences.getInt("bookmarkid", 0), (Integer) selectedChapter, pg);
            myEditor.putInt("bookmarkid", mySharedPreferences.getInt("bookmarkid", 0) + 1);
            myEditor.apply();
            Toast.makeText(this, "Page Bookmarked", Toast.LENGTH_SHORT).show();

        } else if (k == 1) {
            Toast.makeText(this, "Already Bookmarked.", Toast.LENGTH_SHORT).show();
            // Reset so that the next call starts its check from a clear flag.
            k = 0;
        }

    }

    /**
     * Rebuilds BPageList from the database on every call; columns 0, 1 and 2 are the id, the
     * chapter and the page index.
     */
    public void getdata() {
        BPageList.clear();
        Cursor cursor = db.getdata((Integer) selectedChapter);
        while (cursor.moveToNext()) {
            BookmarkPageModel bm = new BookmarkPageModel();
            bm.setId(cursor.getInt(0));
            bm.setChapterno(cursor.getInt(1));
            bm.setPageno(cursor.getInt(2));

            BPageList.add(bm);
        }
        cursor.close();
        // An empty list opens nothing and shows a message instead.
        if (!BPageList.isEmpty()) {
            Intent bi = new Intent(this, BookmarkPagesActivity.class);
            bi.putExtra("all", BPageList);
            bi.putExtra("chapter", selectedChapter);
            // Request code 99 ties this launch to the jump in onActivityResult.
            startActivityForResult(bi, 99);
        } else {
            Toast.makeText(c, "No Bookmarked Pages Available", Toast.LENGTH_LONG).show();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the jump runs however the bookmark screen was
        // closed. It uses the page stored under "prefpageno", or 0 when that is absent.
        if (requestCode == 99) {
            book.jumpTo(mySharedPreferences.getInt("prefpageno", 0));
        }
    }


}
