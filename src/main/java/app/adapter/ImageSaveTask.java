/*
 * Saves a remote product image as a PNG so the product screen can share a local file. onPreExecute
 * shows a progress HUD and stores it on the host activity, doInBackground hands the URLs to
 * saveImage on a worker thread, and onPostExecute passes the resulting path to showSavedImage on
 * the main thread. The task and the activity share state through the activity's progressHud field
 * and its static share-path field. The host must be the activity class that matches mode, since
 * each step casts it and a mismatch throws ClassCastException.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import app.base.BaseActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivityFromIntent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Downloads a product image into the public Pictures folder before sharing it.
 * Mode 0 serves ProductDetailsActivity, any other mode ProductDetailsActivityFromIntent.
 */
public final class ImageSaveTask extends AsyncTask {

    /**
     * Mode is fixed at construction, so all four callbacks of one task take the same branch.
     */
    public final int mode;
    public final BaseActivity host;

    public ImageSaveTask(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Runs on the worker thread through doInBackground, and only urls[0] is read. The path is
     * fixed before anything is written. When a step below fails (the address, the download, the
     * folder or the write), the exception is printed and null is returned instead.
     */
    public final String saveImage(String... urls) {
        // Both branches run the same steps and differ only in the activity cast and the
        // MediaScanListener argument, 0 or 1.
        switch (mode) {
            case 0:
                FileOutputStream outStream;
                URL url = null;
                try {
                    url = new URL(urls[0]);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return null;
                }
                Bitmap image = null;
                // try-with-resources closes the connection's stream before the file is written.
                // decodeStream returns null for bytes that are not an image; the later compress
                // call then throws NullPointerException, which the catch below turns into a null
                // result.
                try (InputStream in = url.openConnection().getInputStream()) {
                    image = BitmapFactory.decodeStream(in);
                } catch (IOException e2) {
                    e2.printStackTrace();
                    return null;
                }
                File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Picture");
                if (!folder.exists()) {
                    // The result of mkdirs is not checked; if the folder cannot be made, the
                    // FileOutputStream constructor throws FileNotFoundException and null is
                    // returned.
                    folder.mkdirs();
                }
                // The name is the current clock in milliseconds, e.g. a reading of 12345 gives
                // 12345.png, so two saves in the same millisecond get the same name and the second
                // overwrites the first.
                String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                File file = new File(folder, fileName);
                String filepath = file.getAbsolutePath();
                try {
                    outStream = new FileOutputStream(file);
                } catch (FileNotFoundException e4) {
                    e4.printStackTrace();
                    return null;
                }
                try {
                    // PNG is lossless, so the quality value 90 is ignored. A false return is
                    // turned into an exception so the catch path closes the stream and returns
                    // null.
                    if (!image.compress(Bitmap.CompressFormat.PNG, 90, outStream)) throw new IOException("PNG not written");
                    outStream.flush();
                    outStream.close();
                    // This cast comes after the file is written, so a wrong host type still leaves
                    // the file on disk while the catch returns null.
                    ProductDetailsActivity activity = (ProductDetailsActivity) this.host;
                    // Scanning registers the new file with the media store so gallery apps can see
                    // it.
                    MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null,
                            new MediaScanListener(0));
                } catch (Exception e5) {
                    e5.printStackTrace();
                    try {
                        // The stream may already be closed when the failure came after close();
                        // closing it again has no effect, and any error from it is ignored.
                        outStream.close();
                    } catch (IOException e) {
                    }
                    return null;
                }
                return filepath;
            // Any mode other than 0 repeats the steps above for ProductDetailsActivityFromIntent.
            default:
                FileOutputStream outStream2;
                URL url2 = null;
                try {
                    url2 = new URL(urls[0]);
                } catch (MalformedURLException e6) {
                    e6.printStackTrace();
                    return null;
                }
                Bitmap image2 = null;
                try (InputStream in2 = url2.openConnection().getInputStream()) {
                    image2 = BitmapFactory.decodeStream(in2);
                } catch (IOException e7) {
                    e7.printStackTrace();
                    return null;
                }
                File folder2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Picture");
                if (!folder2.exists()) {
                    folder2.mkdirs();
                }
                String fileName2 = String.valueOf(System.currentTimeMillis()) + ".png";
                File file2 = new File(folder2, fileName2);
                String filepath2 = file2.getAbsolutePath();
                try {
                    outStream2 = new FileOutputStream(file2);
                } catch (FileNotFoundException e9) {
                    e9.printStackTrace();
                    return null;
                }
                try {
                    if (!image2.compress(Bitmap.CompressFormat.PNG, 90, outStream2)) throw new IOException("PNG not written");
                    outStream2.flush();
                    outStream2.close();
                    ProductDetailsActivityFromIntent activity2 = (ProductDetailsActivityFromIntent) this.host;
                    MediaScannerConnection.scanFile(activity2, new String[]{file2.getAbsolutePath()}, null,
                            new MediaScanListener(1));
                } catch (Exception e10) {
                    e10.printStackTrace();
                    try {
                        outStream2.close();
                    } catch (IOException e) {
                    }
                    return null;
                }
                return filepath2;
        }
    }

    /**
     * Runs on the main thread after saveImage. The static field is assigned before shareImage is
     * called. The HUD used here is the one stored on the activity in onPreExecute. A null path
     * (nothing saved) shares nothing, and the field stays null so the next tap saves again.
     */
    public final void showSavedImage(String path) {
        switch (mode) {
            case 0:
                super.onPostExecute(path);
                ProductDetailsActivity.shareImageUrl = path;
                Log.i("filepath:", "image_path = " + ProductDetailsActivity.shareImageUrl);
                ProductDetailsActivity activity = (ProductDetailsActivity) this.host;
                activity.progressHud.dismiss();
                if (path != null) activity.shareImage();
                return;
            default:
                super.onPostExecute(path);
                ProductDetailsActivityFromIntent.shareImageUri = path;
                Log.i("filepath:", "image_path = " + ProductDetailsActivityFromIntent.shareImageUri);
                ProductDetailsActivityFromIntent activity2 = (ProductDetailsActivityFromIntent) this.host;
                activity2.progressHud.dismiss();
                if (path != null) activity2.shareImage();
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (mode) {
            case 0:
                // The cast to String[] works because the caller passes a String[] to execute,
                // which becomes the params array itself; any other array type would throw
                // ClassCastException.
                return saveImage((String[]) objArr);
            default:
                return saveImage((String[]) objArr);
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (mode) {
            case 0:
                showSavedImage((String) obj);
                return;
            default:
                showSavedImage((String) obj);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                ProductDetailsActivity activity = (ProductDetailsActivity) this.host;
                // The HUD is stored on the activity before show() so that showSavedImage, which
                // runs later on the main thread, can dismiss this same instance.
                KProgressHUD hud = new KProgressHUD(activity);
                hud.setUp();
                activity.progressHud = hud;
                hud.show();
                super.onPreExecute();
                return;
            default:
                ProductDetailsActivityFromIntent activity2 = (ProductDetailsActivityFromIntent) this.host;
                KProgressHUD hud2 = new KProgressHUD(activity2);
                hud2.setUp();
                activity2.progressHud = hud2;
                hud2.show();
                super.onPreExecute();
                return;
        }
    }
}
