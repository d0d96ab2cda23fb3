/*
 * Operations the verification screen exposes: rendering a VerificationState, opening a password
 * check or a URI, showing progress and messages, and ending with success or closing.
 */
package com.vk.superapp.verification.account

import android.net.Uri
import com.vk.auth.ui.checkaccess.PasswordCheckInitStructure

/**
 * View for displaying [VerificationState] screens.
 */
internal interface AccountVerificationView {

    fun showContentState(contentState: VerificationState)

    fun openPasswordCheck(passwordCheckStructure: PasswordCheckInitStructure)
    fun openUri(uri: Uri)

    fun showProgress()
    fun hideProgress()

    fun showMessage(message: String)
    fun showErrorMessage(message: String?)
    fun showDefaultError()

    fun finishWithSuccess()
    fun close()
}
