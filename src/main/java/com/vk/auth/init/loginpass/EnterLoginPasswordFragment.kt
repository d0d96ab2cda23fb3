package com.vk.auth.init.loginpass

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.common.AuthStrings
import com.vk.auth.common.R
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.ui.VkOAuthContainerView
import com.vk.stat.sak.scheme.SchemeStatSak

/**
 * The login and password screen: the user signs in with a login (phone or e-mail) and password,
 * or with one of the offered OAuth services. Every action goes to [EnterLoginPasswordPresenter].
 */
internal open class EnterLoginPasswordFragment : BaseAuthFragment<EnterLoginPasswordPresenter>(), LoginPasswordView {

    private lateinit var loginView: EditText
    private lateinit var passwordView: EditText
    private lateinit var errorView: TextView
    private lateinit var loginButton: Button
    private lateinit var progressView: ProgressBar
    private lateinit var oauthContainer: VkOAuthContainerView

    /**
     * No saved-credentials loader is offered to the screen, so the presenter looks up nothing.
     */
    override fun createPresenter(savedInstanceState: Bundle?): EnterLoginPasswordPresenter =
        EnterLoginPasswordPresenter(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.enter_login_password_fragment, container, false)

    override fun getEventScreen(): SchemeStatSak.EventScreen = SchemeStatSak.EventScreen.AUTH_PASSWORD

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginView = view.findViewById(R.id.enter_login_password_login)
        passwordView = view.findViewById(R.id.enter_login_password_password)
        errorView = view.findViewById(R.id.enter_login_password_error)
        loginButton = view.findViewById(R.id.enter_login_password_login_button)
        progressView = view.findViewById(R.id.enter_login_password_progress)
        oauthContainer = view.findViewById(R.id.enter_login_password_oauth_container)

        loginView.addTextChangedListener(AfterTextChanged { presenter.setLogin(it) })
        passwordView.addTextChangedListener(AfterTextChanged { presenter.setPassword(it) })
        loginButton.setOnClickListener {
            errorView.visibility = View.GONE
            presenter.onLoginButtonClick()
        }
        view.findViewById<View>(R.id.enter_login_password_forgot_password).setOnClickListener {
            presenter.onForgotPasswordClick()
        }
        oauthContainer.setOAuthServiceClickListener { presenter.loginWithOAuth(it) }

        // A login handed over by the screen that opened this one is filled in on first show.
        if (savedInstanceState == null) {
            arguments?.getString(KEY_LOGIN)?.takeIf { it.isNotEmpty() }?.let { presenter.setLogin(it) }
        }
        presenter.attachView(this)
        // With no saved credentials to look up, nothing is loading once the view is attached.
        presenter.hideLoading()
    }

    override fun fillCredentials(login: String, password: String?) {
        if (loginView.text.toString() != login) loginView.setText(login)
        if (passwordView.text.toString() != password.orEmpty()) passwordView.setText(password.orEmpty())
    }

    override fun setLocked(lock: Boolean) {
        loginButton.isEnabled = !lock
    }

    override fun setInputLocked(isInputLocked: Boolean) {
        loginView.isEnabled = !isInputLocked
        passwordView.isEnabled = !isInputLocked
        oauthContainer.isEnabled = !isInputLocked
    }

    override fun setProgressVisible(isVisible: Boolean) {
        progressView.visibility = if (isVisible) View.VISIBLE else View.GONE
        loginButton.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
    }

    /** Nothing saved to offer: the user types the login. */
    override fun showNoCredentials() {
        loginView.requestFocus()
    }

    override fun showOAuthServices(oAuthServices: List<VkOAuthService>) {
        oauthContainer.setOAuthServices(oAuthServices)
        oauthContainer.visibility = if (oAuthServices.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showCredentialsConfirm(onConfirmAction: () -> Unit, onDenyOrCancelAction: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.vk_saved_credentials_title)
            .setPositiveButton(R.string.vk_saved_credentials_use) { _, _ -> onConfirmAction() }
            .setNegativeButton(R.string.vk_saved_credentials_deny) { _, _ -> onDenyOrCancelAction() }
            .setOnCancelListener { onDenyOrCancelAction() }
            .show()
    }

    override fun showLoginError() {
        errorView.setText(AuthStrings.incorrectLoginDataError)
        errorView.visibility = View.VISIBLE
    }

    /** Hands the text of a field to [onChanged] after each edit. */
    private class AfterTextChanged(private val onChanged: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            onChanged(s?.toString().orEmpty())
        }
    }

    companion object {
        private const val KEY_LOGIN = "EnterLoginPasswordFragment_login"

        /** The arguments of the screen, with [login] filled in when it is not empty. */
        fun createArgs(login: String): Bundle = Bundle(1).apply { putString(KEY_LOGIN, login) }
    }
}
