/*
 * Lists one chapter's bookmarked pages in a four-column grid, starting from the list the reader
 * passes in the "all" extra. When a bookmark is removed, BookpageAdapater calls deletePage and
 * then getdata, which delete the row and reload the chapter's bookmarks from the BookmarkPage
 * database. When a bookmark is picked, the adapter calls loadPage, which closes the screen so the
 * reader can jump to the page stored in preferences.
 */
package com.qualetia.physicsprinciples.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.physicsprinciples.R;
import com.qualetia.physicsprinciples.database.BookmarkPage;
import com.qualetia.physicsprinciples.model.BookmarkPageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BookmarkPagesActivity extends AppCompatActivity {
    /**
     * Shared with the adapter; getdata clears and refills this same list instead of creating a new
     * one.
     */
    List<BookmarkPageModel> listbqPages;
    BookpageAdapater adapater;
    RecyclerView recyclerView;
    BookmarkPage db;
    int chapter,field;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_toolbar);
        setContentView(R.layout.activity_bookmark_pages);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        db = new BookmarkPage(this);
        recyclerView = findViewById(R.id.bqrecycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        Intent intent = getIntent();
        // The caller must put an ArrayList of BookmarkPageModel under "all", because the extra is
        // cast to that type.
        listbqPages = (ArrayList<BookmarkPageModel>) getIntent().getSerializableExtra("all");
        // The reader puts the chapter in as an Integer extra, so getIntExtra reads it directly; 0
        // is used when it is absent.
        chapter = intent.getIntExtra("chapter",0);
        field = intent.getIntExtra("field",0);
        adapater = new BookpageAdapater(this, listbqPages);
        recyclerView.setAdapter(adapater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
          onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    public void deletePage(int id){
            db.delete(id);
            Toast.makeText(this,"Bookmark Removed.",Toast.LENGTH_SHORT).show();
    }
    public void getdata() {
        listbqPages.clear();
        // Columns are read by position: 0 is the row id, 1 the chapter, 2 the zero-based page
        // index.
        Cursor cursor = db.getdata(chapter);
        while (cursor.moveToNext()) {
            BookmarkPageModel bookmarkPageModel = new BookmarkPageModel();
            bookmarkPageModel.setId(cursor.getInt(0));
            bookmarkPageModel.setChapterno(cursor.getInt(1));
            bookmarkPageModel.setPageno(cursor.getInt(2));

            listbqPages.add(bookmarkPageModel);
        }
        cursor.close();
        // A new adapter is attached after every reload so the grid shows the refreshed list.
        adapater = new BookpageAdapater(this, listbqPages);
        recyclerView.setAdapter(adapater);
    }

    /**
     * Closing is enough, because the adapter has already written the chosen page to preferences
     * and the reader's onActivityResult reads it on return.
     */
    public void loadPage(){
        finish();
    }
}
