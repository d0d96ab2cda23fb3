/*
 * Shows one chat image full screen and lets the user save it. The image URL and file name arrive
 * as intent extras written by createIntent. onCreate inflates the layout, wires the close and
 * download buttons, and then starts loading the image. A download tap first checks the network. On
 * versions below Android 13 it also asks for write-storage permission. It then hands the URL to
 * the system DownloadManager, which saves the file into the photo directory under the given name.
 */
package ru.quasano.money.chatthreads

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.chat.di.getPhotoDirectory
import common.R
import app.datetime.format.DeviceUtils
import app.permissions.requestPermissionsFromActivity
import java.io.File
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.extensions.showSnackbarWithAction
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.images.loader.ImageLoader
import ui.binding4.PhotoViewBinding
import ui.theme.BaseThemedActivity

class ImageDetailsActivity : BaseThemedActivity() {

    private lateinit var binding: PhotoViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhotoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupCloseButton()
        setupDownloadButton()
        loadImage()
    }

    private fun checkStoragePermissionAndDownload() {
        // From API 33 on, the download starts without a permission request. Older versions go
        // through the runtime request and show an error snackbar if it is denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            downloadImage()
        } else {
            requestPermissionsFromActivity(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                {
                    downloadImage()
                },
                {
                    val notice = Notice.createError(getString(R.string.storage_permission_denied))
                    showNoticeSnackbarWithAction(notice).show()
                }
            )
        }
    }

    private fun downloadImage() {
        val imageUrl = getImageUrl()
        if (imageUrl.isNullOrBlank()) return
        // Only the last path segment of the supplied name is kept, so "a/b/photo.jpg" becomes
        // "photo.jpg". A blank, "." or ".." name stops the download, because it does not name a
        // file inside the photo directory.
        val fileName = intent?.extras?.getString(EXTRA_FILE_NAME)?.let { File(it).name }
        if (fileName.isNullOrBlank() || fileName == "." || fileName == "..") return
        // The system notification stays visible after completion, and the file goes to the photo
        // directory under the checked name.
        val request = DownloadManager.Request(Uri.parse(imageUrl))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .apply {
                allowScanningByMediaScanner()
                setDestinationUri(
                    Uri.fromFile(
                        File(getPhotoDirectory(), fileName)
                    )
                )
            }
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // starting the download
        downloadManager.enqueue(request)
        // This confirms only that the request was queued; the system notification reports when it
        // finishes.
        showSnackbarWithAction(R.string.download_started).show()
    }

    private fun getImageUrl() = intent?.extras?.getString(EXTRA_IMAGE_URL)

    private fun setupCloseButton() {
        binding.firstImage.setOnClickListener {
            finish()
        }
    }

    private fun setupDownloadButton() {
        binding.secondImage.setOnClickListener {
            // The network is checked before the permission, so an offline device gets the error
            // without a permission prompt.
            if (DeviceUtils.isNetworkAvailable(this)) {
                checkStoragePermissionAndDownload()
            } else {
                val notice = Notice.createError(getString(R.string.no_internet_connection))
                showNoticeSnackbarWithAction(notice).show()
            }
        }
    }

    private fun loadImage() {
        val imageUrl = getImageUrl()
        // Without a URL nothing is loaded, and the progress bar is left as it is.
        if (imageUrl == null) return
        val request = ImageLoader.getImageLoader(this).loadUrl(imageUrl)
            .fit().noPlaceholder()
        request
            .loadInto(
                binding.photoView,
                object : ImageLoader.LoadCallback {
                    // The progress bar is hidden only when loading succeeds.
                    override fun onSuccess() {
                        binding.progressBar.visibility = View.GONE
                    }
                }
            )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home action is forwarded to the back dispatcher. The superclass still receives the
        // item, and its result is returned.
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private val TAG = ImageDetailsActivity::class.java.simpleName
        private const val EXTRA_IMAGE_URL = "ru.quasano.money.chatthreads.ImageDetailsActivity.extra.url"
        private const val EXTRA_FILE_NAME = "ru.quasano.money.chatthreads.ImageDetailsActivity.extra.fileName"

        /**
         * The file name is stored unchanged here; it is reduced to its last segment only at
         * download time.
         */
        fun createIntent(context: Context, imageUrl: String, fileName: String): Intent {
            val intent = Intent(context, ImageDetailsActivity::class.java)
            intent.putExtra(EXTRA_IMAGE_URL, imageUrl)
            intent.putExtra(EXTRA_FILE_NAME, fileName)
            return intent
        }
    }
}
