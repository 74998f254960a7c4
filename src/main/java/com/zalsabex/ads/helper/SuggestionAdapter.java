/*
 * Backs an autocomplete field with rows from the Comic table. Filtering calls
 * runQueryOnBackgroundThread, which matches titles containing the typed text, and the adapter then
 * binds each row. newView inflates a row and stores a ViewHolder in its tag, and bindView reuses
 * that holder to show the row's title and load its image path. convertToString gives the title
 * back as the text for a chosen suggestion.
 */
package com.zalsabex.ads.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalsabex.ads.R;
import com.zalsabex.ads.model.Comic;

import dallador.android.library.database.DBTable;
import dallador.android.library.database.DataBundle;

public class SuggestionAdapter extends CursorAdapter {

    public SuggestionAdapter(Context context) {
        // The adapter starts with no cursor; the flag registers a content observer on each cursor
        // it is later given.
        super(context, null, FLAG_REGISTER_CONTENT_OBSERVER);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.autocomplete_item, parent, false);
        // Stored on the view so that bindView can reuse the holder without looking up its child
        // views again.
        view.setTag(new ViewHolder(view));
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final ViewHolder holder = (ViewHolder) view.getTag();
        DataBundle dataBundle = DBTable.getDataBundle(cursor);
        holder.textView.setText((CharSequence) dataBundle.get("title"));
        Glide.with(context).load(dataBundle.get("path")).into(holder.movieImageView);
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        DataBundle dataBundle = DBTable.getDataBundle(cursor);
        // The cast assumes the title value is stored as a String.
        return (String) dataBundle.get("title");
    }

    static class ViewHolder {
        @BindView(R.id.text1)
        TextView textView;
        @BindView(R.id.movieImageView)
        ImageView movieImageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // The constraint is wrapped in percent signs for a substring match and then quoted by
        // sqlEscapeString, so typing ab yields the literal '%ab%'; results come back sorted by
        // title.
        return DBTable.newQuery()
                .withCondition("`title` LIKE %s", DatabaseUtils.sqlEscapeString("%" + constraint + "%"))
                .orderBy("`title` ASC").getCursor(Comic.class);
    }
}
