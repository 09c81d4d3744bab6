/*
 * Opens the password-protected solutions.pdf and shows the single page whose index equals the
 * chapter number sent by the caller, under a toolbar whose up arrow finishes the activity.
 */
package com.qualetia.physicsprinciples.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.qualetia.physicsprinciples.Class.SmartUtils;
import com.qualetia.physicsprinciples.R;

import java.util.Objects;

/**
 * Shows the solutions page of the chapter given as the Integer extra "listItemId".
 */
public class PDFView_Solution_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview_solution);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // The caller must set this extra, because a null Integer throws when it is unboxed for the
        // title below.
        Integer chapter = (Integer) getIntent().getSerializableExtra("listItemId");
        setTitle("Ch_" + (chapter + 1) + " Solutions");
        PDFView solution = findViewById(R.id.pdfBook);
        // The chapter index picks the page, so index 2 (titled Ch_3) shows only page index 2 of
        // solutions.pdf.
        solution.fromAsset("solutions.pdf")
                .pages(chapter)
                .password(SmartUtils.getKey())
                .load();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
