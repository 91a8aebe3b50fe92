package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for an R8 bucket of static helpers that sits in Glide's package but is not Glide API:
 * Guava's checkEntryNotNull, a Play asset-pack status check, the image picker's file Uri helpers
 * (newImageUri, toFileUri, getFilePath) and the Kotlin facade base of app.collections.ArrayCopyKt.
 * Only the members the tree calls are here.
 */
public class f_2 {

    /** Guava checkEntryNotNull: a map entry takes neither a null key nor a null value. */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Play asset packs: true when a pack session in state {@code state} may not move to
     * {@code next}. Only the settled states (4 completed, 5 failed, 6 canceled) are final.
     */
    public static boolean cannotMoveTo(int state, int next) {
        if (state == 5) {
            return next != 5;
        }
        if (state == 6) {
            return next != 6 && next != 5;
        }
        if (state == 4) {
            return next != 4;
        }
        return false;
    }

    /**
     * Image picker: a file Uri for a new image named {@code name} (".jpg" added) in the app's
     * picture folder, where the camera writes its photo.
     */
    public static android.net.Uri newImageUri(Context context, String name) {
        java.io.File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new java.io.File(context.getCacheDir(), "images");
        }
        dir.mkdirs();
        return android.net.Uri.fromFile(new java.io.File(dir, name + ".jpg"));
    }

    /**
     * Image picker: a file Uri for {@code uri}; a content Uri is copied into the cache first.
     * Null when it cannot be read.
     */
    public static android.net.Uri toFileUri(Context context, android.net.Uri uri) {
        if (uri == null || "file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri;
        }
        java.io.File out = new java.io.File(context.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri);
             java.io.OutputStream os = new java.io.FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
        } catch (java.io.IOException e) {
            return null;
        }
        return android.net.Uri.fromFile(out);
    }

    /** Image picker: the file path of {@code uri} (see toFileUri), or null. */
    public static String getFilePath(Context context, android.net.Uri uri) {
        android.net.Uri file = toFileUri(context, uri);
        return file == null ? null : file.getPath();
    }
}
