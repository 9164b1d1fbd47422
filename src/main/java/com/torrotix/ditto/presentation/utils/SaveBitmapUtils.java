package com.torrotix.ditto.presentation.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SaveBitmapUtils is a class that contains an utility to save bitmap images in internal memory.
 *
 */
public class SaveBitmapUtils {

    //saving the image
    public static String saveToInternalStorage(Bitmap bitmapImage, Context context) {
        ContextWrapper cw = new ContextWrapper(context);
        // private app directory "imageDir", created if missing
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        // The name has one-second resolution, so a numeric suffix is added when a file with the
        // same name already exists.
        String currentTImeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mypath = new File(directory, currentTImeStamp + ".jpg");
        String baseName = currentTImeStamp;
        int suffix = 1;
        while (mypath.exists()) {
            currentTImeStamp = baseName + "_" + suffix++;
            mypath = new File(directory, currentTImeStamp + ".jpg");
        }
        FileOutputStream fos = null;
        boolean saved = false;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            saved = bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                saved = false;
                e.printStackTrace();
            }
        }
        // On failure the partial file is removed and null is returned.
        if (!saved) {
            mypath.delete();
            return null;
        }
        return directory.getAbsolutePath() + "/" + currentTImeStamp + ".jpg";
    }
}
