/*
 * Builds the chapter list in code with no layout file, and starts PDFView_Activity with the tapped
 * row's zero-based position.
 */
package com.qualetia.physicsprinciples.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the 34 chapters; a tap opens the reader on that chapter.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] chapters = new String[34];
        for (int i = 0; i < chapters.length; i++) {
            // Labels are one-based: index 0 shows Ch_1 and index 33 shows Ch_34.
            chapters[i] = "Ch_" + (i + 1);
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, chapters));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(MainActivity.this, PDFView_Activity.class);
            // Sent boxed as an Integer, so the row Ch_2 sends 1.
            intent.putExtra("selectedChapterNo", Integer.valueOf(position));
            startActivity(intent);
        });
        setContentView(listView);
    }
}
