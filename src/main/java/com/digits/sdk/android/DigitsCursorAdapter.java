package com.digits.sdk.android;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

/**
 * Adapter class to implement CursorAdapter behaviour based strictly on
 * DigitsContactsCursors
 */
public abstract class DigitsCursorAdapter extends CursorAdapter {
    /**
     * Typed copy of the cursor held by CursorAdapter, so getCursor can return it without a cast.
     * The constructors and swapCursor keep the two in step.
     */
    public DigitsContactsCursor contactsCursor;

    @Deprecated
    public DigitsCursorAdapter(Context context, DigitsContactsCursor c) {
        super(context, c);
        contactsCursor = c;
    }

    public DigitsCursorAdapter(Context context, DigitsContactsCursor c, int flags) {
        super(context, c, flags);
        contactsCursor = c;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Assumes every cursor given to the adapter is a DigitsContactsCursor. Any other Cursor
        // type throws ClassCastException here.
        bindView(view, context, (DigitsContactsCursor) cursor);
    }

    /**
     * Bind an existing view to the data pointed to by cursor Any changes made
     * to the view should be matched with corresponding changes to
     * {@link #newView(Context, Cursor, ViewGroup)}.
     *
     * @param view The existing view, returned earlier by
     *             {@link #newView(Context, Cursor, ViewGroup)}.
     * @param context Interface to application's global information.
     * @param cursor The cursor from which to get the data. The cursor moved
     *               already to the correct position.
     */
    public abstract void bindView(View view, Context context, DigitsContactsCursor cursor);

    /**
     * Swap in a new cursor and close the old one.
     *
     * @param newCursor new cursor to be used
     */
    public void changeCursor(DigitsContactsCursor newCursor) {
        // The old cursor is closed only after the swap, so the adapter never holds a closed
        // cursor. It is null when no cursor was set before, and then nothing is closed.
        Cursor oldCursor = swapCursor(newCursor);
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    /**
     * Makes a new view to hold the data pointed to by cursor. Bind the data in
     * the view by calling {@link #bindView(View, Context, Cursor)}.
     *
     * @param context Interface to application's global information.
     * @param cursor The cursor from which to get the data. The cursor moved
     *               already to the correct position.
     * @param parent The parent to which the new view is attached.
     * @return The newly created view.
     */
    public View newDropDownView(Context context, DigitsContactsCursor cursor, ViewGroup
            parent) {
        // Drop-down rows are built with the same view as regular rows.
        return newView(context, cursor, parent);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        // This is final so subclasses implement only the typed overload. It makes the same cast
        // assumption as bindView.
        return newView(context, (DigitsContactsCursor) cursor, parent);
    }

    /**
     * Makes a new view to hold the data pointed to by cursor. Bind the data in
     * the view by calling {@link #bindView(View, Context, Cursor)}.
     *
     * @param context Interface to application's global information.
     * @param cursor The cursor from which to get the data. The cursor moved
     *               already to the correct position.
     * @param parent The parent to which the new view is attached.
     * @return The newly created view.
     */
    public abstract View newView(
            Context context,
            DigitsContactsCursor cursor,
            ViewGroup parent
    );

    /**
     * Swap in a new cursor, returning the old cursor. Unlike
     * {@link #changeCursor(DigitsContactsCursor)}, the returned old cursor is not
     * closed.
     *
     * @param newCursor The new cursor to be used.
     * @return Returns the previously set cursor, or null if there was not a
     *         previous cursor.
     */
    public Cursor swapCursor(DigitsContactsCursor newCursor) {
        // The field is set before the superclass swap, so getCursor already returns the new cursor
        // when observers are notified of the change.
        contactsCursor = newCursor;
        return super.swapCursor(newCursor);
    }

    /**
     * Get the cursor associated with this adapter.
     *
     * @return the cursor
     */
    @Override
    public DigitsContactsCursor getCursor() {
        // Returns the typed field, so it reflects only cursors set through this class's
        // constructors and swapCursor.
        return this.contactsCursor;
    }
}
