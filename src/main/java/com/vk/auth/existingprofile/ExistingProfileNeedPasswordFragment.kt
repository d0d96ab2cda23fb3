/*
 * Existing-profile screen that asks for a password. A text watcher sends every edit to the
 * presenter. showError and clearError switch the field's background and the error label. Two
 * keyboard-inset observers are registered: one scrolls the login button into view, and one adjusts
 * the root container. Both are removed in onDestroyView and again in releaseResources, which also
 * detaches the watcher. Keyboard focus is requested through a posted action once the view exists.
 */
package com.vk.auth.existingprofile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.vk.auth.common.R
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.utils.AuthImageUtils
import com.vk.auth.utils.ContainerMarginListener
import com.vk.auth.utils.KeyboardInsetsTracker
import com.vk.auth.utils.PostedActionListener
import com.vk.core.extensions.hide
import com.vk.core.extensions.setClickListener
import com.vk.core.extensions.show
import com.vk.core.util.KeyboardUtils
import com.vk.stat.sak.scheme.SchemeStatSak

internal open class ExistingProfileNeedPasswordFragment : BaseExistingProfileFragment() {

    override fun getLayoutId(): Int = layoutRes

    private lateinit var rootContainer: View
    private lateinit var passwordView: EditText
    private lateinit var errorView: TextView
    private lateinit var scrollingKeyboardObserver: PostedActionListener
    private var rootLayoutObserver: ContainerMarginListener? = null
    private var showPassword = true
    private var layoutRes = R.layout.existing_profile_need_password_fragment

    /**
     * Only afterTextChanged acts, and it passes the whole current text, not the changed range, to
     * presenter.setPassword.
     */
    private val passwordWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable) {
            presenter.setPassword(s.toString())
        }
    }

    private fun focusPasswordField() {
        KeyboardUtils.showKeyboard(passwordView)
    }

    override fun setInputLocked(locked: Boolean) {
        // Locking input disables the password field, in addition to the base class locking the
        // login button.
        passwordView.isEnabled = !locked
    }

    override fun getEventScreen(): SchemeStatSak.EventScreen {
        return SchemeStatSak.EventScreen.REGISTRATION_EXISTENT_ACCOUNT
    }

    /**
     * A non-null password is written into the field with the cursor moved to the end; for "abc"
     * the selection becomes 3. A null password empties the field.
     */
    override fun fillCredentials(login: String, password: String?) {
        if (password != null) {
            passwordView.setText(password)
            passwordView.setSelection(password.length)
        } else {
            passwordView.setText("")
        }
    }

    override fun onDestroyView() {
        KeyboardInsetsTracker.removeObserver(scrollingKeyboardObserver)
        // rootLayoutObserver is nullable, so it is removed only if initViews created it.
        rootLayoutObserver?.let {
            KeyboardInsetsTracker.removeObserver(it)
        }
        super.onDestroyView()
    }

    override fun releaseResources() {
        KeyboardInsetsTracker.removeObserver(scrollingKeyboardObserver)
        rootLayoutObserver?.let {
            KeyboardInsetsTracker.removeObserver(it)
        }
        // releaseResources is called from the base onDestroy, and it also detaches the text
        // watcher from the password field.
        passwordView.removeTextChangedListener(passwordWatcher)
    }

    override fun showError(text: String) {
        // The error state is shown both by the field's background and by the visible error label;
        // clearError reverses both.
        passwordView.setBackgroundResource(R.drawable.password_field_error_background)
        errorView.show()
        errorView.text = text
    }

    override fun bindData() {
        avatarController.load(
            data.profile.avatar,
            AuthImageUtils.createImageController(requireContext())
        )
        nameView.text = data.profile.fullName
        loginButton.text = getString(R.string.existing_profile_login_as, data.profile.fullName)
    }

    override fun clearError() {
        passwordView.setBackgroundResource(R.drawable.password_field_background)
        errorView.hide()
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        rootContainer = view.findViewById(R.id.existing_profile_need_password_container)
        // scrollView is assigned to an inherited property and may be null, which is why it is
        // accessed with ?. below.
        scrollView = view.findViewById(R.id.existing_profile_scroll_view)

        val showHidePasswordButton = view.findViewById<VkAuthPasswordView>(R.id.password_container)

        val forgetPassword = view.findViewById<View>(R.id.existing_profile_fragment_forget_password)
        forgetPassword.setClickListener {
            presenter.forgotPassword()
        }

        passwordView = view.findViewById(R.id.vk_password)
        passwordView.addTextChangedListener(passwordWatcher)

        errorView = view.findViewById(R.id.auth_existing_profile_error)
        // On keyboard inset changes, the scroll view scrolls vertically to the login button's
        // bottom edge so the button stays reachable above the keyboard.
        scrollingKeyboardObserver = PostedActionListener(scrollView) {
            scrollView?.scrollTo(0, loginButton.bottom)
        }
        KeyboardInsetsTracker.addObserver(scrollingKeyboardObserver)

        // Second observer, bound to the root container, which is added to the same tracker.
        rootLayoutObserver = ContainerMarginListener(rootContainer)
        rootLayoutObserver?.let {
            KeyboardInsetsTracker.addObserver(it)
        }

        // Posting defers the keyboard request until the queued work on the view's thread has run,
        // after initViews has returned.
        view.post {
            focusPasswordField()
        }
    }
}
