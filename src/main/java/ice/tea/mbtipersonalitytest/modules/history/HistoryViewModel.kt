/*
 * Connects a history screen to local Realm storage and to Firebase sign-in, user records and file
 * storage. Local reads are wrapped in Flowables that emit one value and then complete. Remote
 * profile loads save what they fetch into Realm. Avatar updates depend on sign-in state: a
 * signed-out user gets a local copy of the picked image, while a signed-in user's image is
 * uploaded and its URL is stored locally and remotely. Logout signs out and then clears all three
 * Realm stores.
 */
package ice.tea.mbtipersonalitytest.modules.history

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import ice.tea.mbtipersonalitytest.Optional
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseStorageHelper
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseUsers
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos
import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults
import ice.tea.mbtipersonalitytest.data.realm.RealmUserProfiles
import ice.tea.mbtipersonalitytest.models.TestResult
import ice.tea.mbtipersonalitytest.models.UserProfile
import ice.tea.mbtipersonalitytest.utils.DeviceUtils
import ice.tea.mbtipersonalitytest.utils.FileUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import java.io.File
import javax.inject.Inject

class HistoryViewModel @Inject constructor(private val firebaseAuthentication: FirebaseAuthentication,
                                           internal val firebaseUsers: FirebaseUsers,
                                           private val firebaseStorageHelper: FirebaseStorageHelper,
                                           internal val realmUserProfiles: RealmUserProfiles,
                                           private val realmTestResults: RealmTestResults,
                                           private val realmPurchaseInfos: RealmPurchaseInfos) {
  
  fun loadTestResults(): Flowable<MutableList<TestResult>> {
    return Flowable.create<MutableList<TestResult>>({ emitter ->
      val results = realmTestResults.getAllTestResults()
      // Newest results first
      results.sortWith(Comparator { o1, o2 ->
        if (o1.getDate() < o2.getDate()) {
          1
        } else if (o1.getDate() > o2.getDate()) {
          -1
        } else {
          0
        }
      })
      // The repository's list is sorted in place and then emitted once.
      emitter.onNext(results)
      emitter.onComplete()
    }, BackpressureStrategy.LATEST)
  }

  fun loadUserProfileFromLocal(): Flowable<Optional<UserProfile>> {
    return Flowable.create<Optional<UserProfile>>({ emitter ->
      val firebaseUser = firebaseAuthentication.getCurrentUser()
      if (firebaseUser != null) {
        // The Realm lookup can return null (uploadAvatar has to force it), so the result may be an
        // Optional with nothing in it.
        val userProfile = realmUserProfiles.getUserProfile(firebaseUser.uid)
        emitter.onNext(Optional(userProfile))
      } else {
        emitter.onNext(Optional.EMPTY)
      }
      emitter.onComplete()
    }, BackpressureStrategy.LATEST)
  }

  fun loadUserProfileFromRemote(): Flowable<Optional<UserProfile>> {
    val firebaseUser = firebaseAuthentication.getCurrentUser()

    return if (firebaseUser != null) {
      // Remote results with no profile are dropped instead of being passed on as empty. Each
      // profile that is present is written to Realm before it is emitted.
      firebaseUsers
        .getUserProfile(firebaseUser.uid)
        .filter { optional -> optional.isPresent }
        .doOnNext { optional -> realmUserProfiles.addOrUpdateUserProfile(optional.get()) }
        .map { optional -> Optional(optional.get()) }
    } else {
      // A signed-out user gets exactly one empty Optional.
      Flowable.just(Optional.EMPTY)
    }
  }

  fun updateAvatar(context: Context, selectedImagePath: String?): Flowable<String> {
    // TextUtils.isEmpty is true for both null and "", so either one yields an empty string and no
    // error.
    return if (!TextUtils.isEmpty(selectedImagePath)) {
      if (!firebaseAuthentication.isLoggedIn) {
        copySelectedAvatar(context, selectedImagePath)
      } else {
        if (DeviceUtils.isNetworkAvailable(context)) {
          uploadAvatar(selectedImagePath)
        } else {
          // A signed-in user who is offline gets an error and no local copy.
          Flowable.error(Throwable("Network is unavailable. Please try again later."))
        }
      }
    } else {
      Flowable.just("")
    }
  }

  fun isLoggedIn(): Flowable<Boolean> {
    // The login state is read when this method is called, not when the Flowable is subscribed to.
    return Flowable.just(firebaseAuthentication.isLoggedIn)
  }

  fun logout(): Completable {
    return Completable.create {
      // Signing out comes before the deletes. If any step throws, the remaining deletes are
      // skipped.
      firebaseAuthentication.logout()
      realmUserProfiles.deleteAllUserProfiles()
      realmTestResults.deleteAllTestResults()
      realmPurchaseInfos.deleteAllPurchaseInfos()
      it.onComplete()
    }
  }

  private fun uploadAvatar(selectedImagePath: String?): Flowable<String> {
    return if (selectedImagePath != null) {
      // Both forced unwraps throw when this method is called, before any Flowable exists, if no
      // user is signed in or no profile is cached.
      val uuid = firebaseAuthentication.getCurrentUser()!!.uid
      val userProfile = realmUserProfiles.getUserProfile(uuid)!!
      firebaseStorageHelper
        .uploadAvatar(selectedImagePath, uuid)
        .concatMap { downloadUrl ->
          userProfile.profileImage = downloadUrl
          realmUserProfiles.addOrUpdateUserProfile(userProfile)
          firebaseUsers.addOrUpdateProfile(userProfile)
        }
        .map { user -> user.profileImage }
    } else {
      Flowable.just("")
    }
  }

  private fun copySelectedAvatar(context: Context, selectedImagePath: String?): Flowable<String> {
    return if (selectedImagePath != null) {
      val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
      // Every copy goes to the same fixed name under the app's Pictures directory.
      val destinationFile = File(storageDir, "avatar")
      FileUtils.copyImage(context, selectedImagePath, destinationFile.absolutePath)
    } else {
      Flowable.just("")
    }
  }
}
