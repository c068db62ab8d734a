// Stand-in for Firebase Storage: uploads are kept as local files under java.io.tmpdir, and a
// file's download URL is its file:// URL.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    /**
     * url is "gs://<bucket>/<path>".
     */
    public StorageReference getReferenceFromUrl(String url) {
        return new StorageReference(url.replaceFirst("^gs://", ""));
    }
}
