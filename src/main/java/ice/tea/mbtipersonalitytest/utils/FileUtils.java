/*
 * Copies a file to a new path off the main thread and reports the copy's absolute path through a
 * Flowable whose subscriber also runs on the io thread.
 */
package ice.tea.mbtipersonalitytest.utils;

import android.content.Context;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Copies on the io scheduler, replacing any file at dstPath, and emits the copy's path.
     */
    public static Flowable<String> copyImage(Context context, String srcPath, String dstPath) {
        return Flowable.fromCallable(() -> {
            File destination = new File(dstPath);
            // Creates any missing parent folders. A dstPath with no parent makes getParentFile()
            // null, and the flow then ends in onError.
            destination.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(srcPath);
                 OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                int length;
                // read() returns -1 at end of file and, with an 8192-byte buffer, never returns 0,
                // so the loop copies every byte.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            }
            return destination.getAbsolutePath();
        }).subscribeOn(Schedulers.io());
    }
}
