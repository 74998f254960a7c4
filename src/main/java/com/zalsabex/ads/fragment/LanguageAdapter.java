/*
 * Shows one row per entry of the language string array, each with the flag at the same index of
 * the flag array, and marks as selected the row whose index equals the saved language position. A
 * row click passes its position to the listener given through setListener. Both arrays are read
 * from application resources when the adapter is built, so flag entry i must belong to language
 * entry i.
 */
package com.zalsabex.ads.fragment;

import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsabex.ads.R;
import com.zalsabex.ads.application.Application;
import com.zalsabex.ads.model.Language;
import com.zalsabex.ads.utility.OptionalUtils;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    OnContainClick listener;
    /**
     * Read once at construction, so a later change to the saved language does not move the
     * highlight until a new adapter is made.
     */
    int positionLanguage = Language.getPosition();
    String languageArr[] = Application.getInstance().getResources().getStringArray(R.array.language);
    TypedArray typedArray = Application.getInstance().getResources().obtainTypedArray(R.array.flag_language);

    @Override
    public int getItemCount() {
        return languageArr.length;
    }

    @Override
    public void onBindViewHolder(final LanguageViewHolder holder, final int position) {
        // Selection is set in both branches because a recycled row keeps the selected state of the
        // row it last showed.
        if (positionLanguage == position) holder.itemView.setSelected(true);
        else holder.itemView.setSelected(false);
        // -1 is the default returned when the entry holds no resource id.
        holder.mImageView.setImageResource(typedArray.getResourceId(position, -1));
        holder.mTextView.setText(languageArr[position]);
        // The listener is read at click time rather than at bind time, so one set after the rows
        // are bound still receives the position.
        holder.itemView.setOnClickListener(view -> OptionalUtils.ifPresent(listener, click -> click.onContainClick(position)));
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item, parent, false);
        return new LanguageViewHolder(v);
    }

    public void setListener(OnContainClick listener) {
        this.listener = listener;
    }

    public interface OnContainClick {
        void onContainClick(int position);
    }

    /**
     * ButterKnife.bind fills the two annotated view fields from the row view using their ids.
     */
    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.languageImageView)
        public ImageView mImageView;

        @BindView(R.id.languageTextView)
        public TextView mTextView;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
