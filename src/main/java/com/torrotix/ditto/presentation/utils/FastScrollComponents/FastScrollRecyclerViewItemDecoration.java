/*
 * Each frame, onDrawOver reads the sorted sections, the bar rectangle and the touched section from
 * the FastScrollRecyclerView, so the drawing matches the same geometry its touch handling uses.
 * The only state kept here is the set of paints built once in the constructor. The view
 * invalidates itself while the bar is touched and on release, which runs this drawing again.
 */
package com.torrotix.ditto.presentation.utils.FastScrollComponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the letter index bar of a FastScrollRecyclerView over its rows: the section labels in a
 * translucent rounded column and, while the bar is touched, the current section highlighted and
 * shown large in the middle of the list. On any other RecyclerView it draws nothing.
 */
public class FastScrollRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Text sizes are in sp and scaled by scaledDensity, so they follow the user's font size
     * setting; the preview box is in dp and scaled by density.
     */
    private static final int LETTER_TEXT_SIZE_SP = 12;
    private static final int PREVIEW_TEXT_SIZE_SP = 40;
    private static final int PREVIEW_SIZE_DP = 72;

    private final float density;
    private final Paint barPaint;
    private final Paint letterPaint;
    private final Paint touchedLetterPaint;
    private final Paint previewPaint;
    private final Paint previewTextPaint;

    public FastScrollRecyclerViewItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 64 of 255 is about a quarter opacity, so rows stay visible under the bar.
        barPaint.setColor(Color.argb(64, 0, 0, 0));

        letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        letterPaint.setColor(Color.WHITE);
        letterPaint.setTextSize(LETTER_TEXT_SIZE_SP * scaledDensity);
        letterPaint.setTextAlign(Paint.Align.CENTER);

        // The copy keeps the white colour and centre alignment, so only the weight and size
        // change: 12 sp times 1.3 gives 15.6 sp.
        touchedLetterPaint = new Paint(letterPaint);
        touchedLetterPaint.setTypeface(Typeface.DEFAULT_BOLD);
        touchedLetterPaint.setTextSize(LETTER_TEXT_SIZE_SP * 1.3f * scaledDensity);

        previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        previewPaint.setColor(Color.argb(160, 0, 0, 0));

        previewTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        previewTextPaint.setColor(Color.WHITE);
        previewTextPaint.setTextSize(PREVIEW_TEXT_SIZE_SP * scaledDensity);
        previewTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        // Only FastScrollRecyclerView supplies the sections and bar geometry this needs.
        if (!(parent instanceof FastScrollRecyclerView))
            return;
        FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) parent;
        String[] sections = recyclerView.getSections();
        if (sections.length == 0)
            return;

        RectF bar = recyclerView.getIndexBarBounds(sections.length);
        // A radius of half the width turns the ends into semicircles: a 20 dp bar gets 10 dp
        // corners.
        float radius = bar.width() / 2;
        canvas.drawRoundRect(bar, radius, radius, barPaint);

        String touchedSection = recyclerView.getTouchedSection();
        // Equal slots match how scrollToSectionAt maps a touch to an index, so the letter drawn in
        // slot i is the one that touch selects. For example, 26 sections in a 520 px bar give 20
        // px slots.
        float sectionHeight = bar.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            Paint paint = sections[i].equals(touchedSection) ? touchedLetterPaint : letterPaint;
            // The baseline is placed so the text is centred vertically in its slot.
            float baseline = bar.top + sectionHeight * i + sectionHeight / 2
                    - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(sections[i], bar.centerX(), baseline, paint);
        }

        // touchedSection is reset to null on release or cancel, which removes the preview.
        if (touchedSection != null) {
            float half = PREVIEW_SIZE_DP * density / 2;
            float centerX = parent.getWidth() / 2f;
            float centerY = parent.getHeight() / 2f;
            RectF preview = new RectF(centerX - half, centerY - half, centerX + half, centerY + half);
            canvas.drawRoundRect(preview, 8 * density, 8 * density, previewPaint);
            // ascent is negative, so subtracting half of descent plus ascent lowers the baseline
            // by half the glyph height.
            canvas.drawText(touchedSection, centerX,
                    centerY - (previewTextPaint.descent() + previewTextPaint.ascent()) / 2, previewTextPaint);
        }
    }
}
