package com.vk.auth.avatarpicker

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.vk.auth.common.R

/**
 * Picks the image of the user's avatar with the system picker and hands it back to the fragment
 * that started it: the picked image's Uri is the data of the result. When deleting is enabled the
 * user may remove the current avatar instead; that result carries [KEY_DELETE_AVATAR].
 */
class AuthAvatarPickerActivity : AppCompatActivity() {

    private var isPicking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity that is already waiting for the picker keeps waiting.
        isPicking = savedInstanceState?.getBoolean(KEY_PICKING) ?: false
        if (isPicking) return
        if (intent.getBooleanExtra(KEY_ENABLE_DELETE, false)) {
            showChoice()
        } else {
            pickImage()
        }
    }

    private fun showChoice() {
        val items = arrayOf(getString(R.string.vk_avatar_choose), getString(R.string.vk_avatar_delete))
        AlertDialog.Builder(this)
            .setItems(items) { _, which ->
                if (which == 0) {
                    pickImage()
                } else {
                    setResult(RESULT_OK, Intent().putExtra(KEY_DELETE_AVATAR, true))
                    finish()
                }
            }
            .setOnCancelListener { finish() }
            .show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PICKING, isPicking)
    }

    private fun pickImage() {
        isPicking = true
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK_IMAGE) return
        val uri = data?.data
        if (resultCode == RESULT_OK && uri != null) {
            setResult(RESULT_OK, Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        /** Set (true) in a result that asks to remove the current avatar. */
        const val KEY_DELETE_AVATAR = "AuthAvatarPicker_deleteAvatar"

        private const val KEY_ENABLE_DELETE = "AuthAvatarPicker_enableDelete"
        private const val REQUEST_PICK_IMAGE = 1
        private const val KEY_PICKING = "AuthAvatarPicker_picking"

        /**
         * Opens the picker for [fragment]; its result comes to the fragment under [requestCode].
         */
        fun startForResult(fragment: Fragment, requestCode: Int, enableDelete: Boolean) {
            val intent = Intent(fragment.requireContext(), AuthAvatarPickerActivity::class.java)
                .putExtra(KEY_ENABLE_DELETE, enableDelete)
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
