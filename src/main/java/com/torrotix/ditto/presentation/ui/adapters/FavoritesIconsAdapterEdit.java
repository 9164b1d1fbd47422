/*
 * Shows every icon from the favorites_images resource array as a grid of tiles and keeps one tile
 * selected for EditFavoriteDialog. selected_position starts from the constructor argument, and
 * onBindViewHolder draws a border of width 7 on that tile and 0 on all others. A click on a tile's
 * image reports its resource id and index to the dialog and moves the selection. A click on the
 * surrounding container only moves the selection. Both click paths notify the old and the new
 * position, so only those two tiles are redrawn.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.reguests.FavouriteModel;
import com.torrotix.ditto.presentation.ui.activities.EditFavoriteDialog;
import com.torrotix.ditto.presentation.utils.GridViewItem;

public class FavoritesIconsAdapterEdit extends RecyclerView.Adapter<FavoritesIconsAdapterEdit.MyViewHolder> {
    public int lastPosition = 0;
    public int selected_position = 0;
    public TypedArray imgs_array;
    public Context context;
    public FavouriteModel favouriteModel;
    public EditFavoriteDialog editFavoriteDialog;

    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.favourite_imageView_icon)
        public GridViewItem imageView;

        @BindView(R.id.favourite_icon_layout)
        public LinearLayout container;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.favourite_icon_layout)
        public void onClick(View view) {
            // -1 means the holder has no adapter position, for example while it is being removed;
            // going on would select and notify an invalid index.
            if (this.getAdapterPosition() == -1) {
                return;
            }
            // The old index is notified before it is overwritten so its border is cleared, and the
            // new index is notified afterwards so it gets the border.
            notifyItemChanged(selected_position);
            selected_position = this.getAdapterPosition();
            notifyItemChanged(selected_position);
        }
    }

    @Override
    public int getItemCount() {
        return imgs_array.length();
    }

    public FavoritesIconsAdapterEdit(Context context, FavouriteModel favouriteModel, EditFavoriteDialog editFavoriteDialog, int selected_position) {
        this.imgs_array = context.getResources().obtainTypedArray(R.array.favorites_images);
        this.context = context;
        this.favouriteModel = favouriteModel;
        this.editFavoriteDialog = editFavoriteDialog;
        this.selected_position = selected_position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // getItemCount uses the same array, so position is a valid index here; -1 is returned only
        // if that entry is not a resource.
        int drawableResourceId = imgs_array.getResourceId(position, -1);

        holder.imageView.setImageResource(drawableResourceId);
        int width = selected_position == position ? 7 : 0;
        holder.imageView.setBorderWidth(width);
        // This listener sets selected_position and redraws the old and new rows, so the border
        // moves to the chosen icon.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index captured at bind time, and the resource id is read again
                // from the array when the tile is tapped.
                int drawableResourceIdd = imgs_array.getResourceId(position, -1);
                editFavoriteDialog.image_chosen(drawableResourceIdd, position);
                notifyItemChanged(selected_position);
                selected_position = position;
                notifyItemChanged(selected_position);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_add_favorite_row, parent, false);
        return new FavoritesIconsAdapterEdit.MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }
}
