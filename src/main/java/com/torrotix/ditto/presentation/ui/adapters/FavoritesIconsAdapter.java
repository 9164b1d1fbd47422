/*
 * Shows the icons from the favorites_images resource array as choices for AddFavoriteDialog and
 * tracks one selected position, whose row is drawn with a border. Tapping an icon reports its
 * resource id and position to the dialog, while tapping the surrounding layout only moves the
 * selection. Either tap notifies the old and the new position, so both rows rebind with the right
 * border.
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
import com.torrotix.ditto.presentation.ui.activities.AddFavoriteDialog;
import com.torrotix.ditto.presentation.utils.GridViewItem;

public class FavoritesIconsAdapter extends RecyclerView.Adapter<FavoritesIconsAdapter.MyViewHolder> {

    public int lastPosition = 0;
    public AddFavoriteDialog addFavoriteDialog;
    public FavouriteModel favouriteModel;
    public int selected_position = 0;
    /**
     * Read once in the constructor; its length is the item count and its entries give each row's
     * drawable.
     */
    public TypedArray imgs_array;
    public Context context;

    public FavoritesIconsAdapter(Context context, FavouriteModel favouriteModel, AddFavoriteDialog addFavoriteDialog, int selected_position) {
        imgs_array = context.getResources().obtainTypedArray(R.array.favorites_images);
        this.context = context;
        this.favouriteModel = favouriteModel;
        this.addFavoriteDialog = addFavoriteDialog;
        this.selected_position = selected_position;
    }

    @Override
    public FavoritesIconsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_add_favorite_row, parent, false);
        return new FavoritesIconsAdapter.MyViewHolder(itemView);
    }

    /**
     * Each position is its own view type, so a holder is only reused for the position it was
     * created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(FavoritesIconsAdapter.MyViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return imgs_array.length();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * Inner rather than static, so it can read imgs_array and selected_position and call the
     * adapter's notifyItemChanged.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.favourite_imageView_icon)
        public GridViewItem imageView;

        @BindView(R.id.favourite_icon_layout)
        public LinearLayout container;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


        public void bind(final int position) {

            // A missing entry yields 0 here, while the click below reports -1 for the same case.
            int resId = imgs_array.getResourceId(position, 0);

            imageView.setImageResource(resId);

            // The selected icon is drawn with a border
            float borderWidth = 0;

            if (selected_position == position)
                borderWidth = 7;

            imageView.setBorderWidth(borderWidth);

            // Reports the resource id (or -1) and position to the dialog. The old and new
            // positions are notified so both rows redraw their border.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addFavoriteDialog.image_chosen(imgs_array.getResourceId(position, -1), position);
                    notifyItemChanged(selected_position);
                    selected_position = position;
                    notifyItemChanged(selected_position);
                }
            });
        }

        @OnClick(R.id.favourite_icon_layout)
        public void onClick(View v) {
            // -1 means the holder has no current position in the adapter, so the click is ignored.
            if (getAdapterPosition() == -1) return;

            // Unlike the icon's listener, this path does not tell the dialog which icon was
            // picked.
            notifyItemChanged(selected_position);
            selected_position = getAdapterPosition();
            notifyItemChanged(selected_position);

        }


    }
}
