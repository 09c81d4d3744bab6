/*
 * Binds bookmarked pages to grid cells for BookmarkPagesActivity. Each cell shows a one-based page
 * number. Tapping the delete icon asks the activity to remove the bookmark and reload. Tapping the
 * cell stores the page under "prefpageno" in the "mysession" preferences and then asks the
 * activity to close. The context must be a BookmarkPagesActivity, since both click handlers cast
 * it.
 */
package com.qualetia.physicsprinciples.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.physicsprinciples.R;
import com.qualetia.physicsprinciples.model.BookmarkPageModel;

import java.util.List;

public class BookpageAdapater extends RecyclerView.Adapter<BookpageAdapater.myclass> {
    Context context;
    List<BookmarkPageModel> BqList;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public BookpageAdapater(Context context, List<BookmarkPageModel> bqList) {
        this.context = context;
        BqList = bqList;
        // "mysession" is the same preferences file from which PDFView_Activity reads the chosen
        // page.
        preferences = context.getSharedPreferences("mysession", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    @NonNull
    @Override
    public myclass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.bookpage_lay, parent, false);
        return new myclass(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull myclass holder, int position) {
        BookmarkPageModel model = BqList.get(position);
        // Page indexes are stored zero-based, and the int addition runs before the string
        // concatenation, so index 4 is shown as "5".
        holder.pageno.setText(model.getPageno() + 1 + "");

        // Delete runs before reload so getdata no longer finds the removed row; the reload then
        // replaces this adapter on the RecyclerView.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BookmarkPagesActivity) context).deletePage(model.getId());
                ((BookmarkPagesActivity) context).getdata();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored zero-based, as the reader's jumpTo expects.
                editor.putInt("prefpageno", model.getPageno());
                editor.apply();
                ((BookmarkPagesActivity) context).loadPage();
            }
        });
    }

    @Override
    public int getItemCount() {
        return BqList.size();
    }

    /**
     * Holds the page label and delete icon of one cell so that binding does not search the layout
     * again.
     */
    public static class myclass extends RecyclerView.ViewHolder {
        TextView pageno;
        ImageView delete;

        public myclass(@NonNull View itemView) {
            super(itemView);
            pageno = itemView.findViewById(R.id.pageno);
            delete = itemView.findViewById(R.id.delete);
        }
    }
}
