package io.paperdb;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for Paper (io.paperdb), which is not served here. init picks the storage folder under
 * the app's files folder; book returns the one default book the app uses.
 */
public class Paper {

    private static Book book;

    /**
     * Opens the default book in files/io.paperdb. Calling it again with the same folder keeps the
     * book and its cache; a different folder (a new app data folder) starts a new book.
     */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        File dir = new File(app.getFilesDir(), "io.paperdb");
        if (book == null || !book.dir.equals(dir)) {
            book = new Book(dir);
        }
    }

    public static synchronized Book book() {
        if (book == null) {
            throw new IllegalStateException("Paper.init is not called");
        }
        return book;
    }
}
