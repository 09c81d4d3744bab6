package com.qualetia.physicsprinciples.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Page bookmarks, one row each: a row number, the bookmark id, the chapter and the zero-based page
 * within the chapter.
 */
public class BookmarkPage extends SQLiteOpenHelper {
    private static final String TABLE = "bookmark";

    public BookmarkPage(Context context) {
        super(context, "bookmarks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (sno INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, chapter INTEGER, page INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(int id, int chapter, int page) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("chapter", chapter);
        values.put("page", page);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void delete(int id) {
        getWritableDatabase().delete(TABLE, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * The chapter's bookmarks with columns id, chapter, page.
     */
    public Cursor getdata(int chapter) {
        return getReadableDatabase().rawQuery("SELECT id, chapter, page FROM " + TABLE + " WHERE chapter=?",
                new String[]{String.valueOf(chapter)});
    }

    /**
     * The chapter's rows for one page, all columns, so the page is column 3.
     */
    public Cursor view(int chapter, int page) {
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE + " WHERE chapter=? AND page=?",
                new String[]{String.valueOf(chapter), String.valueOf(page)});
    }
}
