// Stand-in for Firebase Storage's StorageReference, part of the storage stand-in: one local file
// under java.io.tmpdir/firebase-storage, named by the bucket and path.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /**
     * Writes the bytes over any earlier upload to the same path.
     */
    public UploadTask putBytes(byte[] bytes) {
        File file = new File(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"), path);
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
            return new UploadTask(new UploadTask.TaskSnapshot(Uri.fromFile(file)), null);
        } catch (IOException e) {
            return new UploadTask(null, e);
        }
    }
}
