/*
 * Uploads an avatar image to Firebase Storage and reports its download URL. uploadAvatar builds
 * the destination path under the avatars folder from the given file name. It bridges the
 * callback-style uploadImage into a Flowable that emits the URL once, or errors with the failure
 * reason. uploadImage requires a signed-in user, shrinks the local file through BitmapUtils,
 * compresses it to JPEG and uploads the bytes.
 */
package ice.tea.mbtipersonalitytest.data.firebase;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import ice.tea.mbtipersonalitytest.utils.BitmapUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.io.ByteArrayOutputStream;

public class FirebaseStorageHelper {
    private static final String TAG = FirebaseStorageHelper.class.getSimpleName();
    private static final String DIR_AVATARS = "avatars";

    /**
     * Passed as both the requested width and the requested height when the source image is
     * decoded.
     */
    private static final int FIREBASE_IMAGE_SIZE = 300;

    private FirebaseAuth firebaseAuth;
    private FirebaseStorage firebaseStorage;

    public FirebaseStorageHelper(FirebaseStorage firebaseStorage, FirebaseAuth firebaseAuth) {
        this.firebaseAuth = firebaseAuth;
        this.firebaseStorage = firebaseStorage;
    }

    /**
     * pathName is the local image file and fileName becomes the object name, so the same fileName
     * always targets the same storage object. The upload starts only when the Flowable is
     * subscribed.
     */
    public Flowable<String> uploadAvatar(String pathName, String fileName) {
        String fileUrl = String.format("%s/%s/%s", "gs://storage-bucket.example", DIR_AVATARS, fileName);
        return Flowable.create(subscriber -> {
                    uploadImage(pathName, fileUrl, new UploadImageListener() {
                        @Override
                        public void onUploadImageSucceed(String downloadUrl) {
                            subscriber.onNext(downloadUrl);
                            subscriber.onComplete();
                        }

                        @Override
                        public void onUploadImageFailed(String reason) {
                            subscriber.onError(new Exception(reason));
                        }
                    });
                }, BackpressureStrategy.LATEST);
    }

    private void uploadImage(String pathName, String fileUrl, UploadImageListener uploadImageListener) {
        // Checked before any file work: with nobody signed in, the listener fails with
        // "Authentication required" and nothing is uploaded.
        if (firebaseAuth.getCurrentUser() == null) {
            if (uploadImageListener != null) {
                uploadImageListener.onUploadImageFailed("Authentication required");
            }
        } else {
            StorageReference storageRef = firebaseStorage.getReferenceFromUrl(fileUrl);
            Bitmap bitmap = BitmapUtils.decodeSampleBitmapFromFile(
                    pathName,
                    FIREBASE_IMAGE_SIZE,
                    FIREBASE_IMAGE_SIZE);

            // A null bitmap means the local file could not be decoded, and this is reported to the
            // listener as a failure.
            if (bitmap == null) {
                if (uploadImageListener != null) {
                    uploadImageListener.onUploadImageFailed("Failed to upload local feature image.");
                }
            } else {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality 80 is on the JPEG scale of 0 to 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);

                byte[] data = baos.toByteArray();
                UploadTask uploadTask = storageRef.putBytes(data);
                uploadTask.addOnSuccessListener(taskSnapshot -> {
                    if (uploadImageListener != null) {
                        Uri downloadUrl = taskSnapshot.getDownloadUrl();
                        // A null download URI is still reported as success, with an empty string,
                        // so subscribers may receive "".
                        uploadImageListener.onUploadImageSucceed(downloadUrl != null ? downloadUrl.toString() : "");
                    }

                    Log.d(TAG, "Uploaded image: " + pathName);
                }).addOnFailureListener(exception -> {
                    Log.e(TAG, "Error upload image: " + exception.getMessage());

                    if (uploadImageListener != null) {
                        uploadImageListener.onUploadImageFailed(exception.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Callback pair for uploadImage: each attempt ends in one call to one of these two methods,
     * provided the listener is not null.
     */
    interface UploadImageListener {
        void onUploadImageSucceed(String fullImageUrl);

        void onUploadImageFailed(String reason);
    }
}
