package files;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a file-list adapter of the image picker library under a renamed type, with what
 * its row click (app.cart.OpenItemClickListener, kinds above 5) reads: the listed files and the
 * listener told which one was tapped. Nothing in the app builds one.
 */
public class FileListOwner {
    public final FileList fileList = new FileList();
    public FileClickListener listener;

    /** The listed files, in row order. */
    public static class FileList {
        public final List<File> items = new ArrayList<>();
    }

    /** Told which file was tapped. */
    public interface FileClickListener {
        void onFileClick(File file);
    }
}
