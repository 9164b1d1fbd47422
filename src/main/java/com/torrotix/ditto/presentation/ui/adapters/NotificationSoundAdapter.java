/*
 * Lists notification sound names from a string array resource and marks one row as selected with a
 * visible icon. selected_position is shared state: the constructor seeds it, binding shows the
 * icon only on the matching row, and both click paths update it. A click on the text view calls
 * init_phone_music on the picker dialog and moves the icon directly between the remembered holder
 * and the clicked one. A click on favourite_icon_layout instead lets notifyItemChanged rebind the
 * old and new rows, so binding moves the icon.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.reguests.FavouriteModel;
import com.torrotix.ditto.presentation.ui.activities.NotificationSoundPickerDialogNew;

public class NotificationSoundAdapter extends RecyclerView.Adapter<NotificationSoundAdapter.MyViewHolder> {

    public int lastPosition = 0;
    public String[] sound_text_array;
    public int selected_position = 0;
    /**
     * Holder last bound or clicked at selected_position, used to hide the old icon without
     * rebinding; null until that row is bound or clicked.
     */
    public MyViewHolder selected_holder;
    public String[] text_array;
    public FavouriteModel favouriteModel;
    public Context context;
    public NotificationSoundPickerDialogNew notificationSoundPickerDialogNew;

    @Override
    public int getItemCount() {
        // The row count comes from the track-name array, and each position indexes into it.
        return text_array.length;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public NotificationSoundAdapter(Context context, NotificationSoundPickerDialogNew notificationSoundPickerDialogNew, int selected_position) {
        sound_text_array = context.getResources().getStringArray(R.array.notification_sound_text);
        text_array = context.getResources().getStringArray(R.array.notification_sound_tracks_names);
        this.context = context;
        this.notificationSoundPickerDialogNew = notificationSoundPickerDialogNew;
        // Not range checked; a value outside the list leaves every icon hidden.
        this.selected_position = selected_position;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.textView.setText(text_array[position]);

        if(position == selected_position){
            selected_holder = holder;
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so row text stays aligned.
            holder.imageView.setVisibility(View.INVISIBLE);
        }

        // Captures this bind's position and holder: with row 1 selected, clicking row 3 calls
        // init_phone_music(3), hides row 1's icon and shows row 3's.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notificationSoundPickerDialogNew.init_phone_music(position);
                // Updated so a later rebind draws the icon on the same row.
                selected_position = position;
                // The previously selected row may not have been bound yet
                if (selected_holder != null) {
                    selected_holder.imageView.setVisibility(View.INVISIBLE);
                }
                selected_holder = holder;
                selected_holder.imageView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_notification_sound_row, parent, false);
        return new MyViewHolder(itemView);
    }

    // Each position gets its own view type, so holders are not shared between rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        public TextView textView;
        @BindView(R.id.sleceted_icon)
        public ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.favourite_icon_layout)
        public void onClick(View view) {
            int clickPosition = getAdapterPosition();

            // The holder may have no adapter position, so there is no row to select.
            if (clickPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // With row 2 selected, clicking row 5 rebinds row 2 (icon hidden), sets
            // selected_position to 5, then rebinds row 5 (icon shown, selected_holder updated); no
            // sound is initialised on this path.
            notifyItemChanged(selected_position);
            selected_position = getAdapterPosition();
            notifyItemChanged(selected_position);
        }
    }
}
