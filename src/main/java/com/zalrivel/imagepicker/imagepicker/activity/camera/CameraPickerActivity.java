/*
 * The photo goes into a file named after the current nanosecond time. onCreate checks the CAMERA
 * permission: it asks for it under requestCode if it is missing and runs a permission action at
 * once if it is granted. dispatchCameraIntent saves the name in pendingFileName and launches the
 * capture intent with an output location. On Android N and later that location is a content URI
 * built from the PathStrategy roots. handleCaptureResult later rebuilds the file from
 * pendingFileName, or uses the returned data URI, and passes it on wrapped in an ImageTask.
 */
package com.zalrivel.imagepicker.imagepicker.activity.camera;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import app.shop.ui.TaskDispatcher;

import com.bumptech.glide.f_2;

import intrinsics.Checks;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import validation.FieldValidator;

import picker.PickerCallback;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import core.Product;

import picker.PathStrategy;

import tasks.ImageTask;
import tasks.ImageTaskWrapper;

import callbacks.PermissionCallback;

/**
 * Takes a photo with the system camera and hands the resulting file to pickerCallback.
 */
public final class CameraPickerActivity extends Product {
    /**
     * Used as the request code when asking for camera permission and returned by getRequestCode;
     * the constructor sets it to 54500.
     */
    public final int requestCode;
    /**
     * Set by dispatchCameraIntent and read back by handleCaptureResult, so a capture must be
     * dispatched before its result is handled; it starts as an empty string.
     */
    public String pendingFileName;
    /**
     * Passed to PathStrategy.of when the content URI is built on Android N and later.
     */
    public static String fileProviderAuthority = "";
    /**
     * Static, so every instance of this screen shares one callback.
     */
    public static PickerCallback pickerCallback = new TaskDispatcher(14);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PermissionCallback action = new androidx.activity.x_2(this, 2);
        // Any result other than PERMISSION_DENIED counts as granted.
        boolean isGranted = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_DENIED;
        // Any result other than PERMISSION_DENIED skips the request and runs the action directly.
        if (!isGranted) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, this.requestCode);
        } else {
            action.run();
        }

    }

    @Override
    public final void handleCaptureResult(Intent intent) {

        String fileName = this.pendingFileName;
        Uri fileUri = null;
        Checks.checkNotNullParameter(fileName, "filename");
        // Counts as a default capture when the intent or its data is null, or when the action is
        // IMAGE_CAPTURE; only an intent that has data and a different action supplies its own URI.
        boolean isDefaultCapture = intent != null && intent.getData() != null ? "android.media.action.IMAGE_CAPTURE".equals(intent.getAction()) : true;
        if (!isDefaultCapture) {
            Checks.checkNotNull(intent);
            Uri dataUri;
            if (intent.getData() != null) {
                dataUri = intent.getData();
            } else {
                dataUri = f_2.newImageUri(this, fileName);
            }

            fileUri = dataUri;
        } else {
            // Rebuilt from pendingFileName with the same helper that dispatchCameraIntent used.
            fileUri = f_2.newImageUri(this, fileName);
        }

        if (fileUri != null) {
            // A null URI, converted URI or path ends the method without calling pickerCallback.
            Uri resultUri = f_2.toFileUri(this, fileUri);

            if (resultUri != null) {
                String path = resultUri.getPath();
                if (path != null) {
                    File resultFile = new File(path);
                    ImageTask task = new ImageTask(4, resultFile);
                    ImageTaskWrapper wrapper = new ImageTaskWrapper(task);
                    pickerCallback.execute(wrapper);
                }
            }
        }

    }

    @Override
    public final void dispatchCameraIntent() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The current nanosecond time, such as "81234567890123", becomes the file name.
        String name = String.valueOf(System.nanoTime());
        this.pendingFileName = name;
        Uri uri = f_2.newImageUri(this, name);
        boolean isNameNotEmpty =  name.length() > 0;
        // If the helper returns no URI or the URI has no path, no intent is launched.
        if (isNameNotEmpty && uri != null) {
            String path = uri.getPath();
            if (path != null) {
                File outputFile = new File(path);
                // From Android N a file: URI cannot be exposed to another app through an Intent,
                // so the path is mapped to a content URI instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    PathStrategy strategy = PathStrategy.of(this, fileProviderAuthority);
                    String canonicalPath;
                    try {
                        canonicalPath = outputFile.getCanonicalPath();
                    } catch (IOException e) {
                        // If the path cannot be resolved to a canonical one, the method throws
                        // IllegalArgumentException and nothing is launched.
                        throw new IllegalArgumentException("Failed to resolve canonical path for " + outputFile);
                    }


                    // Pick the configured root with the longest path that contains the file.
                    Iterable roots = strategy.roots.entrySet();
                    Map.Entry longest = null;
                    Iterator iterator = roots.iterator();

                    // The inner loops skip roots whose path is not a prefix of canonicalPath and
                    // roots no longer than the current best; each root that passes becomes the new
                    // best. When the iterator is exhausted, the best root is used. With roots
                    // "/d/files" and "/d/files/pics" and the file "/d/files/pics/1", the second
                    // root wins.
                    while(true) {
                        Map.Entry root;
                        do {
                            do {
                                if (!iterator.hasNext()) {
                                    Map.Entry bestRoot;
                                    if ((bestRoot = longest) != null) {
                                        String rootPath = ((File)bestRoot.getValue()).getPath();
                                        String relativePath;
                                        int rootLength;
                                        // Cuts off the root and its separator: root
                                        // "/d/files/pics" and file "/d/files/pics/1" give "1"; a
                                        // root ending in "/" already covers the separator.
                                        if (rootPath.endsWith("/")) {
                                            rootLength = rootPath.length();
                                            relativePath = canonicalPath.substring(rootLength) ;
                                        } else {
                                            rootLength = rootPath.length();
                                            relativePath = canonicalPath.substring(rootLength + 1) ;
                                        }

                                        // The encoded root key, a slash and the relative path
                                        // encoded with its slashes kept; e.g. key "images" and
                                        // "a/1" give "images/a/1".
                                        String encodedPath = Uri.encode((String)bestRoot.getKey()) + '/' + Uri.encode(relativePath, "/");
                                        Uri contentUri = (new Uri.Builder()).scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();
                                        intent.putExtra("output", contentUri);
                                        // These flags let the app handling the intent write the
                                        // photo to the content URI and read it.
                                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        this.launcher.launch(intent);
                                        return;
                                    }

                                    // Reached when no configured root is a prefix of the file's
                                    // canonical path.
                                    throw new IllegalArgumentException(FieldValidator.concat("Failed to find configured root that contains ", canonicalPath));
                                }

                                root = (Map.Entry)iterator.next();
                            } while(!canonicalPath.startsWith(((File)root.getValue()).getPath()));
                        } while(longest != null && ((File)root.getValue()).getPath().length() <= ((File)longest.getValue()).getPath().length());

                        longest = root;
                    }
                } else {
                    // Before Android N the file URI is passed directly as the output extra.
                    intent.putExtra("output", uri);
                    this.launcher.launch(intent);
                    return;
                }

            }
        }
    }

    @Override
    public final int getRequestCode() {
        return requestCode;
    }

    public CameraPickerActivity() {
        this.requestCode = 54500;
        this.pendingFileName = "";
    }
}
