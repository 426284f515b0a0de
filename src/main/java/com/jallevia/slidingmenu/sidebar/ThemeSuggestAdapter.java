/*
 * Binds each theme in a shared list to a preview card in a horizontal list, sizing every card from
 * the list's measured width and loading its preview through Picasso with a default placeholder.
 * The list object is the one the owning view fills, so updates reach the adapter without a new
 * reference. Each bound card gets a click listener for its theme.
 */
package com.jallevia.slidingmenu.sidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.launcher.theme.store.beans.ThemeItem;
import com.model.x.launcher.R;

import java.util.ArrayList;

public final class ThemeSuggestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int itemHeight;
    private int itemWidth;
    Context context;
    private ArrayList<ThemeItem> items;
    private RecyclerView recyclerView;

    public ThemeSuggestAdapter(Context context, RecyclerView recyclerView, ArrayList<ThemeItem> arrayList) {
        this.items = arrayList;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so no bind runs.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
        ThemeItem theme = this.items.get(position);
        // Three items span the list width; height keeps a 1.78 portrait ratio
        if (this.itemWidth == 0) {
            // Computed once, on the first bind. A list measured at 1080 px gives a width of 360
            // and a height of (int)(360*1.78)=640. If the list is not yet measured, the width
            // stays 0 and is tried again on the next bind.
            this.itemWidth = this.recyclerView.getMeasuredWidth() / 3;
            this.itemHeight = (int) (this.itemWidth * 1.78f);
        }
        ViewGroup.LayoutParams layoutParams = themeViewHolder.itemView.getLayoutParams();
        layoutParams.width = this.itemWidth;
        layoutParams.height = this.itemHeight;
        Picasso.with(this.context).load(theme.previewUrl).placeholder(R.drawable.theme_default_background).into(themeViewHolder.preview);
        themeViewHolder.itemView.setOnClickListener(new ThemeClickListener(this, theme));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent without attaching gives the item its layout params, which
        // bind then resizes.
        return new ThemeViewHolder(LayoutInflater.from(this.context).inflate(R.layout.sidebar_suggestions_item_theme_wallpaper, viewGroup, false));
    }

    final class ThemeViewHolder extends RecyclerView.ViewHolder {
        private ImageView preview;

        private ThemeViewHolder(View view) {
            super(view);
            this.preview = view.findViewById(R.id.theme_wallpaper_preview);
        }
    }
}
