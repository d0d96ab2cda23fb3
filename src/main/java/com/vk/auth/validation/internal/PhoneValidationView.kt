package com.vk.auth.validation.internal

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.vk.auth.common.AuthStrings
import com.vk.auth.common.R
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.uierrors.UiError
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.ext.ensureThemed
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The sheets of one phone validation session, shown over [activity]. Every sheet goes through
 * [dialogSetup] (with its tag), so the session closes it when it ends; the buttons hand the
 * user's answer to [presenter].
 *
 * @param message what the confirmation sheet says about why the number must be confirmed.
 */
internal class PhoneValidationView(
    private val activity: FragmentActivity,
    private val presenter: PhoneValidationPresenter,
    private val message: CharSequence,
    private val dialogSetup: (ModalBottomSheet.Builder, String) -> Unit
) : PhoneValidationErrorView {

    override val viewDelegate: CommonApiErrorDelegate = DefaultCommonApiErrorViewDelegate(activity)

    override fun showErrorMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showErrorAlert(message: String) {
        viewDelegate.showAlertError(UiError.AlertErrorData(null, message))
    }

    /**
     * The check failed: the sheet says why and offers to check the number again.
     */
    override fun showErrorScreen(metaInfo: ValidationDialogMetaInfo, errorMessage: String) {
        ModalBottomSheet.Builder(activity)
            .ensureThemed()
            .withHeader()
            .setTitle(R.string.vk_phone_validation_error_title)
            .setSubtitle(errorMessage)
            .setPositiveButton(R.string.vk_action_retry) { presenter.showBlockedScreen(metaInfo) }
            .let { dialogSetup(it, "phoneValidationError") }
    }

    /**
     * Asks to confirm the number [metaInfo] masks: confirming goes on to the validation, declining
     * does what the session's skip behaviour says.
     */
    override fun showPhoneCodeScreen(metaInfo: ValidationDialogMetaInfo) {
        ModalBottomSheet.Builder(activity)
            .ensureThemed()
            .withHeader()
            .setTitle(AuthStrings.phone_validation_confirmation_subtitle)
            .setSubtitle(metaInfo.phoneMask)
            .setMessage(message)
            .setPositiveButton(AuthStrings.phone_confirmation_confirm) { presenter.showValidationScreen(metaInfo) }
            .setNegativeButton(R.string.vk_phone_validation_later) { presenter.showValidationSuccess(metaInfo) }
            .let { dialogSetup(it, "phoneValidationConfirm") }
    }

    /**
     * Declining means unlinking the number here: the sheet asks once more before it is unlinked.
     */
    override fun showSmsRetryScreen(metaInfo: ValidationDialogMetaInfo) {
        ModalBottomSheet.Builder(activity)
            .ensureThemed()
            .withHeader()
            .setTitle(AuthStrings.phone_validation_unlink_title)
            .setSubtitle(AuthStrings.phone_validation_unlink_subtitle)
            .setOnCloseListener { presenter.hideProgress() }
            .setPositiveButton(AuthStrings.phone_validation_unlink_button) { presenter.showSupportScreen(metaInfo) }
            .let { dialogSetup(it, "phoneValidationUnlink") }
    }

    /**
     * The sheets are shown from the results, so they arrive on the main thread.
     */
    override fun <T : Any> wrapObservable(observable: Observable<T>): Observable<T> =
        observable.observeOn(AndroidSchedulers.mainThread())

    override fun <T : Any> wrapSingle(single: Single<T>): Single<T> =
        single.observeOn(AndroidSchedulers.mainThread())
}
