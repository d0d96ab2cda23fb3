/*
 * Provides a message input with a text box, a send button and an attach button, and forwards
 * submitted text and chosen images to a listener on the parent fragment or, failing that, the
 * activity. The attach button asks for media read permission and opens an image picker bottom
 * sheet, whose callbacks lead to the list of picked files, the system gallery picker or the
 * camera. Gallery and camera results return through two activity-result launchers and reach the
 * listener's onFilesAttached. The camera's target Uri is kept in the saved instance state so it
 * outlives recreation while the camera app runs.
 */
package ru.quasano.money.chatthreads

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import chat.attachments2.getUris
import ui.binding4.InputImagesBinding
import app.datetime.format.createImageFile
import app.datetime.format.getFileUri
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.permissions.getReadMediaPermission
import app.permissions.requestPermissionsFromFragment
import app.events.CoreStrings
import chat.ChatStrings
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.images.picker.view.ImagePickerBottomSheetDialog
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher

class MessageInputFragment : Fragment(), ImagePickerBottomSheetDialog.DialogListener {

    /**
     * Host contract: onTextSubmitted gets trimmed text from the send button, onFilesAttached gets
     * Uris from the gallery picker or camera, and onFilesChosen gets Uris picked inside the bottom
     * sheet.
     */
    interface MessageInputListener {

        fun onTextSubmitted(text: String)

        fun onFilesAttached(filesUri: List<Uri>)

        fun onFilesChosen(filesUri: List<Uri>)
    }

    companion object {

        private val TAG = MessageInputFragment::class.java.simpleName
    }

    /**
     * Set just before the camera launches and cleared only after a RESULT_OK result, so a
     * cancelled capture leaves the old value until the next launch overwrites it.
     */
    private var cameraImageUri: Uri? = null

    val messageText: String
        get() = binding.editText.text.toString()

    private var _binding: InputImagesBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Resolved on every access, with the parent fragment checked before the activity; throws
     * IllegalStateException if neither implements the interface.
     */
    private val callbacks: MessageInputListener
        get() = parentFragment as? MessageInputListener
            ?: activity as? MessageInputListener ?: throw IllegalStateException(
                "${requireActivity().javaClass.name} or parent fragment " +
                        "of ${MessageInputFragment::class.java.name} must implement ${MessageInputListener::class.java.name}"
            )

    /**
     * Both launchers are registered as field initializers because the Activity Result API needs
     * registration before the fragment reaches STARTED.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onFileResult(result)
    }

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onCameraResult(result)
    }

    private fun onSendClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val listener = callbacks
        // Strips spaces and control characters from both ends
        val text = messageText.trim { it <= ' ' }
        // For example "  hi \n" is submitted as "hi".
        listener.onTextSubmitted(text)
        // Clearing the text fires the text watcher, which disables the send button again.
        binding.editText.setText("")
    }

    private fun onAttachClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        showGalleryDialog()
    }

    private fun onFileResult(result: ActivityResult) {
        // Results other than RESULT_OK, and OK results with no data Intent, are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                callbacks.onFilesAttached(data.getUris())
            }
        }
    }

    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            cameraImageUri?.let { uri ->
                callbacks.onFilesAttached(listOf(uri))
            }
            cameraImageUri = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = InputImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under the same key in onViewCreated.
        outState.putParcelable("outputUri", cameraImageUri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateSendButtonEnabled()
            }
        })

        binding.secondImage.setOnClickListener { onSendClicked(it) }
        binding.firstImage.setOnClickListener { onAttachClicked(it) }

        // On a fresh start savedInstanceState is null, so this sets the field to null; a stored
        // value that is not a Uri also gives null.
        cameraImageUri = savedInstanceState?.getParcelable<Parcelable>("outputUri") as? Uri
    }

    private fun launchGalleryPicker() {
        // The first attempt allows multiple selection; if no app handles it, a single-selection
        // Intent is tried, and if that also fails an error snackbar appears.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            filePickerLauncher.launch(intent)
            return
        }

        val fallbackIntent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
        if (fallbackIntent.resolveActivity(requireActivity().packageManager) != null) {
            filePickerLauncher.launch(fallbackIntent)
            return
        }

        val snackbar = showNoticeSnackbar(Notice.createError(getString(ChatStrings.error_code_no_files_app)))
        snackbar.show()
    }

    private fun showGalleryDialog() {
        requestPermissionsFromFragment(
            permissions = arrayOf(getReadMediaPermission()),
            onGranted = {
                withChildFragmentManager {
                    // Shown with the child fragment manager; this fragment implements the dialog's
                    // listener interface.
                    ImagePickerBottomSheetDialog
                        .getInstance(it)
                        .show(it)
                }
            },
            onDenied = {
                val snackbar = requireActivity()
                    .showNoticeSnackbar(Notice.createError(getString(CoreStrings.storagePermissionDenied)))
                snackbar.show()
            }
        )
    }

    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            // If the fragment has no context, nothing is launched and no error is shown.
            context?.let { context ->
                val file = createImageFile(context)
                cameraImageUri = Uri.fromFile(file)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, file.getFileUri(context))
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                cameraLauncher.launch(intent)
            }
        } else {
            val snackbar = showNoticeSnackbar(Notice.createError(getString(ChatStrings.error_code_no_camera_app)))
            snackbar.show()
        }
    }

    /**
     * Cancelling the bottom sheet falls through to the system gallery picker, again behind the
     * media read permission.
     */
    override fun onImagePickerCancelled() {
        requestPermissionsFromFragment(
            permissions = arrayOf(getReadMediaPermission()),
            onGranted = {
                launchGalleryPicker()
            },
            onDenied = {
            val snackbar = requireActivity()
                .showNoticeSnackbar(Notice.createError(getString(CoreStrings.storagePermissionDenied)))
            snackbar.show()
        })
    }

    /**
     * Files picked in the bottom sheet go to onFilesChosen, not to onFilesAttached.
     */
    override fun onFilesPicked(filesUri: List<Uri>) = callbacks.onFilesChosen(filesUri)

    /**
     * Closing the bottom sheet leads to the camera, behind the CAMERA permission.
     */
    override fun onImagePickerClosed() {
        requestPermissionsFromFragment(
            permissions = arrayOf(Manifest.permission.CAMERA),
            onGranted = {
                launchCamera()
            },
            onDenied = {
            val snackbar = showNoticeSnackbar(Notice.createError(getString(CoreStrings.camera_permission_denied)))
            snackbar.show()
        })
    }

    override fun handleDialogClose() {
    }

    private fun updateSendButtonEnabled() {
        // For example, with input enabled, the text "   " trims to empty and disables send, while
        // " a " enables it.
        val isEnabled = binding.editText.isEnabled && messageText.trim { it <= ' ' }.isNotEmpty()
        binding.secondImage.isEnabled = isEnabled
    }

    fun setText(text: String) {
        binding.editText.setText(text)
    }

    /**
     * The send button is set here first, then recomputed from the current text by
     * updateSendButtonEnabled.
     */
    fun setInputEnabled(isEnabled: Boolean) {
        binding.editText.isEnabled = isEnabled
        binding.secondImage.isEnabled = isEnabled
        binding.firstImage.isEnabled = isEnabled
        updateSendButtonEnabled()
    }

    fun setSendFileVisible(isVisible: Boolean) {
        binding.firstImage.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is destroyed.
     */
    fun setButtonTemporarilyDisable() {
        // Disables the send button for two seconds, then enables it again
        lifecycleScope.launch {
            // The button reference is captured once, before the delay.
            val sendButton = binding.secondImage
            sendButton.isEnabled = false
            delay(2000)
            // Re-enabled after 2000 ms regardless of the text content or of setInputEnabled.
            sendButton.isEnabled = true
        }
    }
}
