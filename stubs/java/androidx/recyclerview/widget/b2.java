package androidx.recyclerview.widget;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Stand-in for the image compressor's settings (the Luban builder, placed in this package by R8):
 * a maximum size in KB, maximum width and height, the gear (4 = use these custom limits), the
 * folder the compressed file goes to and its format.
 */
public class b2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public File e;
    public Bitmap.CompressFormat f = Bitmap.CompressFormat.JPEG;
}
