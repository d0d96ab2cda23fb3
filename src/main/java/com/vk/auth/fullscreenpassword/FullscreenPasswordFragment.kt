/*
 * Shows the full-screen password step: a subtitle naming the login, a password field, an error
 * line, and forget-password and verify-by-phone actions. onViewCreated binds the views, wires
 * clicks and text edits to the presenter and registers a keyboard-inset observer. It then attaches
 * the presenter, which drives the screen back through the FullscreenPasswordView methods. The
 * presenter is built from FullscreenPasswordData stored in the arguments under the key that
 * createArgs writes. onDestroyView removes the observer and the text watcher.
 */
package com.vk.auth.fullscreenpassword

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.vk.auth.base.LandingFragment
import com.vk.auth.common.R
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.utils.ContainerMarginListener
import com.vk.auth.utils.KeyboardInsetsTracker
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import com.vk.core.util.KeyboardUtils
import com.vk.palette.PaletteColors
import com.vk.stat.sak.scheme.SchemeStatSak

internal open class FullscreenPasswordFragment : LandingFragment<FullscreenPasswordPresenterContract>(), FullscreenPasswordView {

    private lateinit var rootContainer: View
    private lateinit var subtitle: TextView
    private lateinit var passwordContainer: VkAuthPasswordView
    private lateinit var passwordView: EditText
    private lateinit var errorView: TextView
    private lateinit var forgetPassword: TextView
    private lateinit var verifyByPhone: View

    private var keyboardListener: ContainerMarginListener? = null

    /**
     * Pushes every edit to the presenter after it is applied, so the presenter's password and
     * button state follow the field. Text set through setPassword also passes through here.
     */
    private val passwordTextWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //ignore
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //ignore
        }

        override fun afterTextChanged(s: Editable) {
            presenter.onPasswordChanged(s.toString())
        }

    }

    override fun setPassword(password: String) {
        passwordView.setText(password)
    }

    override fun showLogin(publicLogin: String, isLoginPhone: Boolean) {
        val loginType = if (isLoginPhone) getString(R.string.vk_phone) else getString(R.string.vk_email)
        val text = getString(R.string.vk_auth_restore_access_subtitle, loginType, publicLogin)
        val loginStartPosition = text.indexOf(publicLogin)
        val loginEndPosition = loginStartPosition + publicLogin.length
        val builder = SpannableStringBuilder(text)
        builder.setSpan(
            ForegroundColorSpan(PaletteColors.resolveColor(requireContext(), R.attr.vk_accent)),
            loginStartPosition,
            loginEndPosition,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        subtitle.text = builder
    }

    override fun setButtonLocked(locked: Boolean) {
        loadingButton?.isEnabled = !locked
    }

    /**
     * Reveals the verify-by-phone action and replaces the forget-password label.
     */
    override fun showForgetPassword() {
        verifyByPhone.show()
        forgetPassword.setText(R.string.vk_auth_restore_icon)
    }

    /**
     * Unlike setButtonLocked, this also requires presenter.canContinue(), so unlocking input still
     * leaves the button disabled while the password is blank.
     */
    override fun setInputLocked(lock: Boolean) {
        loadingButton?.isEnabled = !lock && presenter.canContinue()
        verifyByPhone.isEnabled = !lock
    }

    override fun getEventScreen(): SchemeStatSak.EventScreen =
        SchemeStatSak.EventScreen.AUTH_PASSWORD

    override fun showError() {
        passwordContainer.setPasswordBackgroundId(R.drawable.vk_auth_bg_edittext_error)
        errorView.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateContent(inflater, null, R.layout.vk_auth_fullscreen_password_fragment)
    }

    /**
     * Removes the keyboard observer and the text watcher before the base teardown, so neither
     * outlives this view.
     */
    override fun onDestroyView() {
        keyboardListener?.let(KeyboardInsetsTracker::removeObserver)
        passwordView.removeTextChangedListener(passwordTextWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootContainer = view.findViewById(R.id.fullscreen_password_root_contrainer)
        subtitle = view.findViewById(R.id.sub_title)
        passwordContainer = view.findViewById(R.id.password_container)

        forgetPassword = view.findViewById(R.id.fullscreen_password_forget_password)
        forgetPassword.setOnClickListener { presenter.onForgetPasswordClick() }

        passwordView = view.findViewById(R.id.vk_password)
        passwordView.addTextChangedListener(passwordTextWatcher)

        errorView = view.findViewById(R.id.error_message)

        verifyByPhone = view.findViewById(R.id.verify_by_phone)
        verifyByPhone.setOnClickListener { presenter.onVerifyByPhoneClick() }

        // loadingButton may be null, in which case continue has no click handler.
        loadingButton?.setOnClickListener { presenter.onContinueClick() }

        keyboardListener = ContainerMarginListener(rootContainer).also(KeyboardInsetsTracker::addObserver)

        KeyboardUtils.showKeyboard(passwordView)

        // The presenter is attached last, after every view field is assigned. attachView
        // immediately calls back into showLogin, setPassword and the lock methods, which use those
        // views.
        presenter.attachView(this)
    }

    override fun createPresenter(savedInstanceState: Bundle?): FullscreenPasswordPresenter =
        FullscreenPasswordPresenter(passwordData)

    /**
     * Read again on each access. It is null when the arguments lack the key, and then the
     * presenter sends the user back.
     */
    protected val passwordData: FullscreenPasswordData? get() = requireArguments().getParcelable("FULLSCREEN_PASSWORD_DATA")

    override fun hideError() {
        passwordContainer.setPasswordBackgroundId(R.drawable.vk_auth_bg_edittext)
        errorView.hide()
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    companion object {

        /**
         * Builds the arguments bundle under the same key that passwordData reads.
         */
        fun createArgs(data: FullscreenPasswordData): Bundle = Bundle(1).apply {
            putParcelable("FULLSCREEN_PASSWORD_DATA", data)
        }

    }

}
