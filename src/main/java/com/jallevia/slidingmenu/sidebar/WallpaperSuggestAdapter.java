/*
 * Binds each wallpaper in a list shared with the owning view to a preview card in a horizontal
 * list. Card size comes from the list's measured width on the first bind. Picasso fetches each
 * preview, resizes it to the card and centre-crops it so it fills the card, showing a default
 * placeholder while loading. Each bound card gets a listener that opens that wallpaper.
 */
package com.jallevia.slidingmenu.sidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.launcher.theme.store.beans.WallpaperItem;
import com.model.x.launcher.R;

import java.util.ArrayList;

public final class WallpaperSuggestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int itemHeight;
    private int itemWidth;
    Context context;
    private ArrayList<WallpaperItem> items;
    private RecyclerView recyclerView;

    public WallpaperSuggestAdapter(Context context, RecyclerView recyclerView, ArrayList<WallpaperItem> arrayList) {
        this.items = arrayList;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
        WallpaperItem wallpaper = this.items.get(position);
        // Three items span the list width; height keeps a 1.78 portrait ratio
        if (this.itemWidth == 0) {
            // For a list 900 px wide this gives 300 by (int)(300*1.78)=534. A width of 0 before
            // measurement keeps itemWidth at 0, so the next bind tries again.
            this.itemWidth = this.recyclerView.getMeasuredWidth() / 3;
            this.itemHeight = (int) (this.itemWidth * 1.78f);
        }
        ViewGroup.LayoutParams layoutParams = wallpaperViewHolder.itemView.getLayoutParams();
        layoutParams.width = this.itemWidth;
        layoutParams.height = this.itemHeight;
        Picasso.with(this.context).load(wallpaper.previewUrl).resize(this.itemWidth, this.itemHeight).centerCrop().placeholder(R.drawable.theme_default_background).into(wallpaperViewHolder.preview);
        wallpaperViewHolder.itemView.setOnClickListener(new WallpaperClickListener(this, wallpaper));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the same item layout as the theme adapter; inflating against the parent without
        // attaching supplies the layout params that bind resizes.
        return new WallpaperViewHolder(LayoutInflater.from(this.context).inflate(R.layout.sidebar_suggestions_item_theme_wallpaper, viewGroup, false));
    }

    final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        private ImageView preview;

        private WallpaperViewHolder(View view) {
            super(view);
            this.preview = view.findViewById(R.id.theme_wallpaper_preview);
        }
    }
}
