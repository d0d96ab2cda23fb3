/*
 * Base bottom sheet that asks for a password to confirm access and acts as the PasswordCheckView
 * of PasswordCheckPresenter. onCreate builds the presenter, and onViewCreated binds views, reads
 * the PasswordCheckInitStructure from the "structure" argument and calls presenter.init. The
 * continue button passes the typed password to presenter.sendPassword. The presenter then drives
 * the screen through showPasswordScreen, the progress calls, showErrorMessage for inline errors,
 * showError for load failures and onPasswordAccepted. retry re-runs init with the stored
 * structure. isDismissed, set only on acceptance, lets onDestroy tell success from cancellation.
 */
package com.vk.auth.ui.checkaccess

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthColors
import com.vk.auth.common.AuthStrings
import com.vk.auth.common.AuthStyleRes
import com.vk.auth.common.AuthViewIds
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.commonerror.error.common.CommonError
import com.vk.auth.main.AuthLib
import com.vk.auth.ui.VkAuthBottomSheetFragment
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.VkAuthTextView
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.delegates.checkaccess.CheckAccessRouter
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.extensions.makeInvisible
import com.vk.core.extensions.show

abstract class BasePasswordCheckFragment : VkAuthBottomSheetFragment(), PasswordCheckView {

    private lateinit var errorView: TextView
    private lateinit var passwordEditText: VkAuthPasswordView
    private lateinit var progress: ProgressBar
    private lateinit var contentGroup: Group
    private lateinit var continueBtn: VkLoadingButton
    /**
     * Protected so subclasses can reconfigure the retry button and error image.
     */
    protected lateinit var retryBtn: VkAuthTextView
    private lateinit var retryLayout: LinearLayout
    private lateinit var errorTitle: TextView
    private lateinit var errorDescription: TextView
    protected lateinit var errorImage: ImageView
    /**
     * Kept so retry can restart the presenter with the same input.
     */
    private lateinit var checkPasswordData: PasswordCheckInitStructure

    private var isDismissed = false

    protected lateinit var presenter: PasswordCheckPresenter

    /**
     * Each read builds a new DefaultCommonApiErrorViewDelegate for the current context.
     */
    override val viewDelegate: CommonApiErrorDelegate
        get() = DefaultCommonApiErrorViewDelegate(requireContext())

    override fun getTheme(): Int = AuthStyleRes.BottomSheetTheme

    /**
     * Reveals the content and hides the spinner; only retry shows the spinner again.
     */
    override fun showPasswordScreen() {
        contentGroup.show()
        progress.makeInvisible()
    }

    override fun showErrorMessage(text: String) {
        errorView.text = text
        errorView.show()
        // The error background is not reset here once set.
        passwordEditText.setPasswordBackgroundId(AuthColors.password_error_background)
    }

    override fun showProgress() {
        // Progress during sending appears on the continue button, not on the full-screen progress
        // bar.
        continueBtn.setLoading(true)
    }

    override fun hideProgress() {
        continueBtn.setLoading(false)
    }

    /**
     * Replaces the spinner with retryLayout and fills in its image, title and description; the
     * code decides what the retry button does.
     */
    override fun showError(code: Int?, commonError: CommonError) {
        progress.makeInvisible()
        retryLayout.show()
        // Error 106 offers its own action instead of a plain retry
        if (code == 106) {
            // For code 106 all view setup sits in the block passed to commonError.handle instead
            // of running directly.
            commonError.handle {
                retryBtn.setOnClickListener {
                    presenter.openPassportRecovery()
                }
                errorImage.setImageDrawable(context?.getTintedDrawable(AuthColors.ic_access_error, AuthColorIds.access_error_icon_tint))
                errorTitle.text = context?.getString(AuthStrings.access_error_title)
                errorDescription.text = context?.getString(AuthStrings.access_error_description)
                retryBtn.setText(context?.getString(AuthStrings.access_error_action))
            }
        } else {
            // For other codes the button reruns the same init as a tap on retryLayout.
            retryBtn.setOnClickListener {
                retry()
            }
            errorImage.setImageDrawable(context?.getTintedDrawable(AuthColors.ic_load_error, AuthColorIds.load_error_icon_tint))
            errorTitle.text = context?.getString(AuthStrings.load_error_title)
            errorDescription.text = context?.getString(AuthStrings.load_error_description)
        }
    }

    /**
     * Empty here, so user info from the presenter is dropped unless a subclass overrides this.
     */
    override fun showUserInfo(userName: String, maskedPhone: String, userAvatarLink: String?) {}

    override fun onPasswordAccepted() {
        // Set before dismissing so that onDestroy does not report a cancel.
        isDismissed = true
        dialog?.dismiss()
    }

    /**
     * Open for subclasses; shows the spinner, hides the error block and restarts the presenter
     * with the stored structure.
     */
    protected open fun retry() {
        progress.show()
        retryLayout.makeInvisible()
        presenter.init(checkPasswordData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so it exists before onViewCreated calls init; the fragment is passed
        // in as its view.
        presenter = PasswordCheckPresenter(requireContext(), this, CheckAccessRouter(requireContext()))
    }

    override fun onDestroy() {
        // The presenter is torn down before any cancel notification is sent.
        presenter.onDestroy()
        // Any destruction without an accepted password, including a swipe or back press, is
        // reported as a cancelled access flow, unless the fragment is recreated for a configuration change.
        if (!isDismissed && activity?.isChangingConfigurations != true) {
            AuthLib.notifyCallbacks { it.onAccessFlowCancel() }
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val description: TextView = view.findViewById(AuthViewIds.description)
        errorView = view.findViewById(AuthViewIds.error_view)
        passwordEditText = view.findViewById(AuthViewIds.password_container)
        progress = view.findViewById(AuthViewIds.progress)
        contentGroup = view.findViewById(AuthViewIds.content_group)
        continueBtn = view.findViewById(AuthViewIds.next)
        retryBtn = view.findViewById(AuthViewIds.retry_button)
        retryLayout = view.findViewById(AuthViewIds.retry_layout)
        errorTitle = view.findViewById(AuthViewIds.load_error_title)
        errorDescription = view.findViewById(AuthViewIds.load_error_description)
        errorImage = view.findViewById(AuthViewIds.load_error_icon)

        // Throws NullPointerException if there are no arguments or no "structure" parcelable, so
        // callers must always supply it.
        checkPasswordData = arguments?.getParcelable<PasswordCheckInitStructure>("structure")!!

        continueBtn.setOnClickListener {
            presenter.sendPassword(passwordEditText.password)
        }
        // A tap anywhere on the retry layout also retries, separately from retryBtn, whose action
        // showError sets.
        retryLayout.setOnClickListener {
            retry()
        }

        // Called after every lateinit view and listener is assigned, so view callbacks triggered
        // by init find the fields ready.
        presenter.init(checkPasswordData)
        super.onViewCreated(view, savedInstanceState)
    }

    protected companion object
}
