/*
 * Shows one image cell for each entry of the colors_images resource array, followed by a single
 * footer cell that opens a color picker. Tapping a cell reports that color's drawable id to
 * AddCarFragment and moves selected_position, notifying the old and new rows so both rebind.
 * Tapping the footer asks the fragment to show the picker. The inner CarColorHolder shares
 * selected_position with the adapter, which is why it is not static.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.AddCarFragment;

public class CarColorRecycler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both view type ids are distinct ints drawn once when the class loads; they only need to
     * differ from each other, not match any layout.
     */
    public static final int VIEW_TYPE_FOOTER = Button.generateViewId();
    public static final int VIEW_TYPE_CELL = ImageView.generateViewId();

    public Context context;
    public int selected_position = 0;
    public TypedArray imgs_array;
    public AddCarFragment fragment;

    public CarColorRecycler(final Context context, final AddCarFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        imgs_array = context.getResources().obtainTypedArray(R.array.colors_images);
    }

    @Override
    public int getItemCount() {

        // One extra slot is for the footer: with 5 colors the count is 6, with positions 0 to 4 as
        // cells and 5 as the footer.
        return imgs_array.length() + 1;
    }

    @Override
    public int getItemViewType(final int position) {
        if (position < imgs_array.length()) return VIEW_TYPE_CELL;
        return VIEW_TYPE_FOOTER;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder.getItemViewType() == VIEW_TYPE_CELL) {
            final CarColorHolder carColorHolder = (CarColorHolder) holder;
            //Setting the image to our holder
            carColorHolder.imageView.setImageResource(imgs_array.getResourceId(position, 0));

            //Handling click
            carColorHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Reads the position at click time rather than the bound position, so the
                    // color still matches after rows shift; the holder's onClick then updates the
                    // selection.
                    fragment.clor_picked(imgs_array.getResourceId(carColorHolder.getAdapterPosition(), 0));
                    carColorHolder.onClick(v);

                }
            });


        } else {

            final ColorPickerHolder colorPickerHolder = (ColorPickerHolder) holder;

            colorPickerHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    fragment.color_picker();

                    // Only records the footer as selected; unlike a cell tap, no rows are
                    // notified.
                    selected_position = colorPickerHolder.getAdapterPosition();
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {


        if (viewType == VIEW_TYPE_CELL) {
            // attachToRoot is false because RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_item, parent, false);
            //Returning a new viewHolder
            return new CarColorHolder(view, context, fragment);
        } else {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_picker_item, parent, false);
            //Returning a new viewHolder
            return new ColorPickerHolder(view, context, fragment);

        }
    }


    public static class ColorPickerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView button;

        public Context context;
        public AddCarFragment fragment;

        public ColorPickerHolder(@NonNull final View itemView, final Context context, final AddCarFragment fragment) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
            this.fragment = fragment;
        }
    }

    public class CarColorHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView imageView;
        public Context context;
        public AddCarFragment fragment;

        public CarColorHolder(@NonNull final View itemView, final Context context, final AddCarFragment fragment) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
            this.fragment = fragment;
        }

        @OnClick(R.id.image)
        public void onClick(final View view) {

            // -1 means the holder is no longer bound to an adapter position, for example during a
            // removal, so there is no row to select.
            if (getAdapterPosition() == -1) {
                return;
            } else {
                // Notify the old row before overwriting selected_position, then notify the new
                // one: if 2 was selected and 4 is tapped, rows 2 and 4 both rebind.
                CarColorRecycler.this.notifyItemChanged(selected_position);
                CarColorRecycler.this.selected_position = getAdapterPosition();
                CarColorRecycler.this.notifyItemChanged(selected_position);
            }
        }
    }
}
