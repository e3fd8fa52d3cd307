/*
 * Lists languages by name and reports the Language of a tapped row to the listener set through
 * setOnLangSelectListener. That listener must be set before any row is tapped, because the click
 * lambda calls it without a null check.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.listener.OnLangSelectListener;
import com.nortezo.model.Language;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    private Context ctx;
    private ArrayList<Language> languageList;
    private OnLangSelectListener onLangSelectListener;

    public LanguageAdapter(Context ctx, ArrayList<Language> languageList) {
        this.ctx = ctx;
        this.languageList = languageList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_language, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Language language = languageList.get(position);
        holder.setData(language);

        // The listener field is read when the click happens, not when the row is bound, so setting
        // it after binding still takes effect.
        holder.v.setOnClickListener(view -> onLangSelectListener.onLangSelected(language));

    }

    public void setOnLangSelectListener(OnLangSelectListener onLangSelectListener) {
        this.onLangSelectListener = onLangSelectListener;
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The root item view, kept so the whole row can take the click listener.
         */
        View v;
        private TextView textLanguage;

        ViewHolder(View v) {
            super(v);
            this.v = v;

            textLanguage = v.findViewById(R.id.textLang);
        }

        private void setData(Language language) {
            textLanguage.setText(language.getLanguageName());
        }
    }
}
