/*
 * Hosts the migration password form. init inflates the layout and builds a VkAskPasswordPresenter
 * from this view and the activity's router. It wires the skip, next and another-account clicks to
 * onPasswordSkipped, onPasswordEntered and onBack. The presenter calls back through the
 * AskPasswordView methods to fill in user info, toggle the next button's loading state, and show
 * or clear errors. It subscribes to auth on every attach and is released with onDestroy on every
 * detach. setAskPasswordData hands the presenter its data and, for a login without a user, writes
 * a highlighted message into the name line.
 */
package com.vk.auth.ui.password.migrationpassword

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.auth.client.Attrs
import com.vk.auth.common.AuthColors
import com.vk.auth.client.Ids
import com.vk.auth.client.Layouts
import com.vk.auth.client.Strings
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.VkAuthTextView
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.ui.password.askpassword.AskPasswordView
import com.vk.auth.ui.password.askpassword.VkAskPasswordRouter
import com.vk.auth.ui.password.askpassword.VkAskPasswordData
import com.vk.auth.ui.password.askpassword.VkAskPasswordForLoginData
import com.vk.auth.ui.password.askpassword.VkAskPasswordPresenter
import com.vk.auth.utils.AuthImageUtils
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.findActivity
import com.vk.core.extensions.hide
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.show
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.utils.styledSak

/**
 * Password screen for migration; the hosting activity must implement VkAskPasswordRouter
 * or construction fails with a cast error.
 */
internal class VkcMigrationPasswordView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx.styledSak(), attrs, defStyleAttr), AskPasswordView {

    private val presenter: VkAskPasswordPresenter

    private val nameView: TextView
    private val phoneView: TextView
    private val errorView: TextView

    private val passwordView: VkAuthPasswordView

    private val avatarController: VKImageController<View>
    private val nextButton: VkLoadingButton

    /**
     * A new delegate is built on every read, so each caller gets a fresh instance bound to this
     * view's context.
     */
    override val viewDelegate: CommonApiErrorDelegate
        get() = DefaultCommonApiErrorViewDelegate(context)

    init {
        // The layout is inflated with attachToRoot set to true, straight into this layout; every
        // findViewById below depends on this running first.
        LayoutInflater.from(context).inflate(Layouts.migration_password_view, this, true)

        val router = context.findActivity() as VkAskPasswordRouter

        // The presenter is created before the child views are looked up, and it is given this view
        // as its AskPasswordView.
        presenter = VkAskPasswordPresenter(context, this, router)

        nameView = findViewById(Ids.name)
        phoneView = findViewById(Ids.phone)
        errorView = findViewById(Ids.error_view)

        passwordView = findViewById(Ids.password_container)
        passwordView.setSkipClickListener({ onSkipClick(it) }, true)

        val imageControllerFactory = SuperappBridges.image.getViewImageLoader()

        avatarController = imageControllerFactory.create(context)
        // The layout's placeholder is swapped for the image loader's own view, so avatar loads
        // appear in the inflated layout.
        findViewById<VKPlaceholderView>(Ids.avatar_placeholder).replaceWith(avatarController.view)

        nextButton = findViewById(Ids.next)
        nextButton.setOnClickListener {
            onNextClick(it)
        }

        findViewById<VkAuthTextView>(Ids.another_account).setOnClickListener {
            onAnotherAccountClick(it)
        }
    }

    private fun onSkipClick(view: View) {
        presenter.onPasswordSkipped()
    }

    private fun onNextClick(view: View) {
        // Reads the password field's text at click time and passes it on with no check here, so
        // empty input reaches the presenter as it is.
        presenter.onPasswordEntered(passwordView.password)
    }

    private fun onAnotherAccountClick(view: View) {
        presenter.onBack()
    }

    override fun showUserInfo(fullName: String?, phone: String?, avatar: String?, fromCache: Boolean) {
        nameView.text = fullName
        // The phone number passes through the middle-dot mask before it is set on the view.
        phoneView.text = VkPhoneFormatUtils.maskWithMiddleDots(phone)

        avatarController.load(
            avatar,
            AuthImageUtils.createImageController(context)
        )
    }

    override fun hideUserInfo() {
        nameView.hide()
        phoneView.hide()
        avatarController.view.hide()
    }

    override fun onPasswordScreenShown() {
    }

    override fun showLoading() {
        // Loading shows only on the next button; hideLoading undoes it by passing false.
        nextButton.setLoading(true)
    }

    override fun hideLoading() {
        nextButton.setLoading(false)
    }

    override fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    override fun showError(text: String) {
        errorView.text = text
        errorView.show()

        // The error also switches the password field to the error background; hideError resets it
        // by passing null.
        passwordView.setPasswordBackgroundId(AuthColors.password_error_background)
    }

    override fun hideError() {
        errorView.hide()

        passwordView.setPasswordBackgroundId(null)
    }

    override fun onKeyboardHidden() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.subscribeToAuth()
    }

    override fun onDetachedFromWindow() {
        // The presenter is released before the view detaches, which pairs with subscribeToAuth in
        // onAttachedToWindow, so every re-attach subscribes again.
        presenter.onDestroy()
        super.onDetachedFromWindow()
    }

    fun setAskPasswordData(askPasswordData: VkAskPasswordData) {
        // The presenter gets the data first, whatever its type; the message below applies only to
        // login data that has no user.
        presenter.initData(askPasswordData)

        if (askPasswordData is VkAskPasswordForLoginData && askPasswordData.user == null) {
            // Если данные о пользователе не пришли, встраиваем логин в сообщение
            // и выделяем его цветом.
            val login = askPasswordData.login
            val text = context.getString(Strings.password_by_email, login)
            // startIndex is where the login sits inside the formatted text: if it starts at 20 and
            // is 5 characters long, the span covers 20 up to 25.
            val startIndex = text.indexOf(login)

            // The message takes the name line, which hideUserInfo hid for want of a user.
            nameView.text = SpannableString(text).apply {
                // The highlight colour is resolved from a theme attribute, so it follows the
                // styled context.
                val loginColor = context.resolveColor(Attrs.login_highlight_color)
                setSpan(ForegroundColorSpan(loginColor), startIndex, startIndex + login.length, 0)
            }
            nameView.show()
        }
    }
}
