package com.torrotix.ditto.presentation.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Profile photo pick of the sign-up and edit-profile screens: the system picker intent, and the
 * copy of the picked picture into the app's private storage, whose path is sent as the image part.
 */
public class PickedImageUtils {

    /**
     * Request code of the picker, the same on both screens. It fits in the lower 16 bits, as
     * Fragment.startActivityForResult requires.
     */
    public static final int SELECT_IMAGE_REQUEST = 1001;

    /**
     * Longest side kept; bigger pictures are decoded at a power-of-two fraction of their size.
     */
    private static final int MAX_SIDE = 1024;

    public static Intent getPickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * The saved copy's absolute path when the result carries a readable picture, otherwise null
     * (cancelled pick, no data, unreadable or undecodable content).
     */
    public static String savePickedImage(Context context, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        ContentResolver resolver = context.getContentResolver();
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = resolver.openInputStream(uri);
            if (in == null) return null;
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            in = resolver.openInputStream(uri);
            if (in == null) return null;
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (bitmap == null) return null;
            return SaveBitmapUtils.saveToInternalStorage(bitmap, context);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
