/*
 * Shows the signed-in user's profile and a list of past test results, all fetched through the
 * injected HistoryViewModel. loadHistory starts three streams: login state for the logout button,
 * the profile from local storage and then from remote, and the results list. An avatar pick
 * arrives in onActivityResult, and updateAvatar copies the image to a path off the main thread
 * before the view model uploads it. After logout, loadHistory runs again. Every subscription goes
 * into one CompositeDisposable that onDestroy disposes.
 */
package ice.tea.mbtipersonalitytest.modules.history

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import ice.tea.mbtipersonalitytest.MbtiApp
import ice.tea.mbtipersonalitytest.NewBaseActivity
import ice.tea.mbtipersonalitytest.Optional
import ice.tea.mbtipersonalitytest.R
import ice.tea.mbtipersonalitytest.components.CustomToolbar
import ice.tea.mbtipersonalitytest.models.TestResult
import ice.tea.mbtipersonalitytest.models.UserProfile
import ice.tea.mbtipersonalitytest.modules.testresult.ResultActivity
import ice.tea.mbtipersonalitytest.utils.gone
import ice.tea.mbtipersonalitytest.utils.visible

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

/**
 * The user's profile and test history. A tap on the avatar picks a new one; the log out button
 * shows only while signed in.
 */
class HistoryActivity : NewBaseActivity(), HistoryAdapter.OnDashboardItemClickedListener,
    CustomToolbar.CustomToolbarListener {

    @Inject
    lateinit var viewModel: HistoryViewModel
    private val disposables = CompositeDisposable()
    private lateinit var imgAvatar: ImageView
    private lateinit var tvName: TextView
    private lateinit var tvEmail: TextView
    private lateinit var btnLogout: View
    private lateinit var rvHistory: RecyclerView

    companion object {
        /**
         * Request code that ties the picker result in onActivityResult back to pickAvatar.
         */
        private const val REQUEST_PICK_AVATAR = 1

        @JvmStatic
        fun newIntent(context: Context): Intent {
            // A plain explicit intent with no extras.
            return Intent(context, HistoryActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModel is lateinit, so any read before this injection would throw
        // UninitializedPropertyAccessException.
        MbtiApp.component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)

        // Each !! throws NullPointerException if activity_history lacks that id.
        val toolbar = findViewById<CustomToolbar>(R.id.toolbar)!!
        toolbar.setTitle(R.string.history_title)
        toolbar.setListener(this)
        imgAvatar = findViewById(R.id.img_avatar)!!
        tvName = findViewById(R.id.tv_name)!!
        tvEmail = findViewById(R.id.tv_email)!!
        btnLogout = findViewById(R.id.btn_logout)!!
        rvHistory = findViewById(R.id.rv_history)!!
        imgAvatar.setOnClickListener { pickAvatar() }
        btnLogout.setOnClickListener { logout() }
        rvHistory.layoutManager = LinearLayoutManager(this)

        loadHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels every pending stream, so no callback touches views after destruction,
        // and RxJava disposes any disposable added afterwards right away.
        disposables.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one that returns no image, changes nothing.
        val uri = data?.data
        if (requestCode == REQUEST_PICK_AVATAR && resultCode == Activity.RESULT_OK && uri != null) {
            updateAvatar(uri)
        }
    }

    override fun onToolbarLeftButtonClicked() {
        onBackPressed()
    }

    /**
     * Opens ResultActivity with the tapped result.
     */
    override fun onDashboardItemClicked(testResult: TestResult) {
        startActivity(ResultActivity.newIntent(this, testResult))
    }

    /**
     * Shows the profile kept on the device first, then the one refreshed from the database.
     */
    private fun loadHistory() {
        // Each emitted login state shows or hides the logout button.
        disposables.add(viewModel.isLoggedIn().subscribe { loggedIn ->
            if (loggedIn) btnLogout.visible() else btnLogout.gone()
        })
        // concat subscribes to the remote source only after the local one completes, so the stored
        // profile appears first and the remote one replaces it. An error from either ends the
        // chain and shows its message.
        disposables.add(Flowable.concat(viewModel.loadUserProfileFromLocal(), viewModel.loadUserProfileFromRemote())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bindUserProfile(it) }, { showError(it.message) }))
        // Each emitted list replaces the adapter, and this activity receives item taps through
        // onDashboardItemClicked.
        disposables.add(viewModel.loadTestResults()
            .subscribe({ results -> rvHistory.adapter = HistoryAdapter(results, this) }, { showError(it.message) }))
    }

    /**
     * An empty Optional gives the signed-out text, hides the email and clears the avatar.
     */
    private fun bindUserProfile(profile: Optional<UserProfile>) {
        if (profile.isPresent) {
            tvName.text = profile.get().name
            tvEmail.text = profile.get().email
            tvEmail.visible()
            bindAvatar(profile.get().profileImage)
        } else {
            tvName.setText(R.string.history_signed_out)
            tvEmail.gone()
            bindAvatar(null)
        }
    }

    /**
     * The local copy keeps one file name, so caching is skipped to show each new avatar.
     */
    private fun bindAvatar(url: String?) {
        // A null url still goes through Glide, which then clears imgAvatar.
        Glide.with(this)
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imgAvatar)
    }

    private fun pickAvatar() {
        // Any app that offers image content may answer, and its result comes back with
        // REQUEST_PICK_AVATAR.
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_AVATAR)
    }

    private fun updateAvatar(uri: Uri) {
        showProgress(R.string.history_updating_avatar)
        // The path is resolved on the io scheduler because it may copy a file. concatMap passes it
        // to viewModel.updateAvatar, and each emitted url is shown on the main thread. Any throw,
        // including from getImagePath, lands in showError.
        disposables.add(Flowable.fromCallable { getImagePath(uri) }
            .subscribeOn(Schedulers.io())
            .concatMap { path -> viewModel.updateAvatar(this, path) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ url ->
                bindAvatar(url)
                // Runs once for each url the upload emits.
                showSucceed(R.string.history_avatar_updated)
            }, { showError(it.message) }))
    }

    /**
     * A file Uri gives its path. Any other Uri, such as a content Uri, is copied into the cache
     * folder first.
     */
    private fun getImagePath(uri: Uri): String {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            // A file Uri with no path yields an empty string.
            return uri.path ?: ""
        }
        // A fixed name means each pick overwrites the previous copy in cacheDir.
        val file = File(cacheDir, "picked_avatar")
        // A null stream makes !! throw, and use closes both streams even if the copy fails.
        contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.absolutePath
    }

    private fun logout() {
        showProgress(R.string.history_logging_out)
        disposables.add(viewModel.logout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // When logout finishes, the progress notice is hidden and loadHistory runs again,
                // adding fresh subscriptions that refresh the button, profile and list.
                hideNotifierce()
                loadHistory()
            }, { showError(it.message) }))
    }
}
