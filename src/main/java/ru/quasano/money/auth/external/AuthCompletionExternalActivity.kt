/*
 * Runs an access-code screen followed by a contactless card issuing screen, driven by an
 * AuthPresenter that calls back through the AuthView methods here. onCreate wires the keypad and
 * the bullet field, attaches this activity to the presenter and passes it the account from the
 * intent. Digits build up in the bullet field until keyCode 2 submits them to the presenter.
 * Presenter callbacks then switch between the code panel and the card panel, and update the shared
 * resultCode and contactlessCardState fields. Every change to either field rewrites the activity
 * result, so the caller always receives both values.
 */
package ru.quasano.money.auth.external

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.events.ComponentScope
import accesscode.AccessCodeValidator
import accountauth.AccessCodeRepositoryImpl
import accountauth.AccountRepositoryImpl
import accountauth.AuthPresenter
import accountauth.AuthPresenterImpl
import accountauth.AuthView
import app.logging.YooLogger
import app.ui.animation.EmptyAnimationListener
import app.ui.animation.ShakeAnimationFactory
import ui.theme.BaseThemedActivity
import com.sylatix.mcbp.init.McbpInitializer
import io.you.money.R
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import ru.quasano.money.App
import ru.quasano.money.account.YmAccount
import ru.quasano.money.auth.util.ExternalAuthErrorFragment
import ru.quasano.money.contactless.McbpHceServiceImpl
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.pass_code.BulletPassView
import ru.quasano.money.pass_code.KeyboardView
import ru.evtatia.sdk.gui.utils.extensions.g
import ru.evtatia.sdk.gui.utils.extensions.o
import ru.evtatia.sdk.gui.utils.extensions.p
import ru.evtatia.sdk.gui.widget.ShimmerLayout

@ComponentScope
class AuthCompletionExternalActivity : BaseThemedActivity(), AuthView, KeyboardView.OnKeyClickListener {

    companion object {
        private val DEFAULT_BULLET_COLOR = R.color.pass_code_bulletpass_default

        /**
         * The extra key must match the one onCreate reads; without the extra, setAccount is never
         * called.
         */
        fun createIntent(context: Context, account: YmAccount): Intent =
            Intent(context, AuthCompletionExternalActivity::class.java)
                .putExtra("ru.quasano.money.extra.ACCOUNT", account)
    }

    /**
     * Built during construction, before onCreate, and passed lifecycleScope so the card
     * repository's work is tied to this activity's lifecycle.
     */
    private val presenter: AuthPresenter = AsyncAuthCompletionPresenter(
        presenter = AuthPresenterImpl(
            accountRepository = AccountRepositoryImpl(accountManager = App.getAccountManager()),
            accessCodeRepository = AccessCodeRepositoryImpl(),
            contactlessCardRepository = ContactlessCardRepositoryImpl(scope = lifecycleScope)
        )
    )

    private val title: TextView by lazy { findViewById<TextView>(R.id.pa_title) }
    private val message: TextView by lazy { findViewById<TextView>(R.id.pa_message) }

    private val accessCodeContent: View by lazy { findViewById<View>(R.id.access_code_content) }
    private val accessCode: BulletPassView by lazy { findViewById<BulletPassView>(R.id.access_code) }
    private val delete: View by lazy { findViewById<View>(R.id.delete) }
    private val keyboard: KeyboardView by lazy { findViewById<KeyboardView>(R.id.keyboard_view) }

    private val contactlessCardContent: View by lazy { findViewById<View>(R.id.contactless_card_content) }
    private val operationStatus: ImageView by lazy { findViewById<ImageView>(R.id.operation_status) }
    private val contactlessCard: View by lazy { findViewById<View>(R.id.contactless_card) }
    private val issuingProgress: ShimmerLayout by lazy { findViewById<ShimmerLayout>(R.id.issuing_progress) }
    private val cardTitle: TextView by lazy { findViewById<TextView>(R.id.card_title) }
    private val cardMessage: TextView by lazy { findViewById<TextView>(R.id.card_message) }
    private val slowIssuingNotification: View by lazy { findViewById<View>(R.id.slow_issuing_notification) }
    private val proceed: View by lazy { findViewById<View>(R.id.proceed) }

    /**
     * Starts at 0, which equals Activity.RESULT_CANCELED; onButtonTwoClick relies on this value to
     * tell whether any outcome was recorded.
     */
    private var resultCode: Int = 0
    /**
     * Takes -1 at start and on failure, 0 while issuing and 1 once the card is issued.
     */
    private var contactlessCardState: Int = -1
    private var timer: Timer? = null
    private var textAlpha: Float = 1.0f // current text alpha value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_auth_completion_external)

        // Records resultCode 0 with state -1 at once, so leaving before any presenter callback
        // still returns a result carrying the state extra.
        setContactlessCardState(-1)

        // Passes the line height as the icon size, so the inline icon is as tall as one text line.
        message.text = buildMessageWithIcon(R.string.auth_external_access_code_message, message.lineHeight)

        accessCode.setTextChangedListener(object : BulletPassView.TextChangedListener {
            override fun onTextChanged(text: CharSequence) {
                // The right soft key is shown only while the validator accepts the current text,
                // so an incomplete code cannot be submitted from it.
                keyboard.setSoftRightVisibility(AccessCodeValidator.isValid(text))
                delete.o(text.isNotEmpty())
            }
        })
        delete.g()
        delete.setOnClickListener(this::onDeleteClick)

        ContextCompat.getDrawable(this, R.drawable.ic_enter)?.let {
            keyboard.setSoftLeftIcon(it, false, false, R.string.content_description_button_next)
        }
        keyboard.setSoftLeftVisibility(false)
        keyboard.setSoftRightVisibility(false)
        keyboard.setOnKeyClickListener(this)

        initButtonListeners()

        // The view is attached before setAccount, so callbacks that setAccount triggers have a
        // view to reach.
        presenter.attachView(this)
        intent.getParcelableExtra<YmAccount>("ru.quasano.money.extra.ACCOUNT")?.let {
            presenter.setAccount(it)
        }

        proceed.setOnClickListener(this::onProceedClick)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null detaches this activity from the presenter, and cancelling the timer stops a
        // pending slow-issuing notice from being posted after destroy.
        presenter.attachView(null)
        cancelTimer()
    }

    override fun showIntro() {
        // The custom result code 1 is recorded before the dialog, so it is already set when the
        // dialog's button calls finish.
        setResultCode(1)

        cancelTimer()

        showErrorDialog(
            R.string.auth_external_account_saving_error_title,
            R.string.auth_external_account_saving_error_message
        )

        accessCodeContent.o(false)
        contactlessCardContent.o(true)
        contactlessCard.o(false)
        issuingProgress.o(false)
        issuingProgress.o()
    }

    override fun onResume() {
        super.onResume()

        // попытка перерегистрации для получения GCM/MPA идентификатора, если он не записан в настройки
        val mpaId =
            getSharedPreferences("RNS_MPA_ID_PREFERENCE", Context.MODE_PRIVATE)
                .getString("RNS_MPA_ID", null)
        // Runs only when card issuing is enabled and no identifier is stored, an empty string
        // counting as missing; it repeats on every resume until one is saved.
        if (McbpHceServiceImpl.isCardIssuingEnabled() && mpaId.isNullOrEmpty()) {
            try {
                // The method is looked up by name through reflection and made accessible, then
                // invoked on the initializer singleton.
                val m = McbpInitializer::class.java.getDeclaredMethod("registerWithGcmServer")
                m.isAccessible = true
                m.invoke(McbpInitializer.getInstance())
            } catch (t: Throwable) {
                YooLogger.warn("Auth completion", t.message, t)
            }
        }
    }

    override fun showAccessCodeEntry(wrongRepeat: Boolean) {
        // A wrong repeat turns the bullets red and shakes them, and the field is cleared only 250
        // ms after the shake ends; otherwise it is cleared at once.
        if (wrongRepeat) {
            setBulletColorRes(R.color.color_alert)
            val shakeAnimation = ShakeAnimationFactory.createShakeAnimation()
            shakeAnimation.setAnimationEndListener { resetAccessCodeEntry() }
            accessCode.startAnimation(shakeAnimation)
        } else {
            resetAccessCodeEntry()
        }
    }

    override fun showCodeProgress() {
        // Switches to the repeat title and clears the field, so the code is entered a second time
        // for comparison.
        title.setText(R.string.auth_external_access_code_repeat_title)

        accessCodeContent.o(true)
        contactlessCardContent.o(false)
        issuingProgress.o()
        accessCode.text = ""
    }

    override fun showLoading() {
        // The bullets turn green, input is disabled and the title and message fade to 0.3 alpha
        // while the presenter works.
        setBulletColorRes(R.color.color_success)
        keyboard.isEnabled = false
        delete.isEnabled = false

        setTextAlpha(0.3f)
    }

    override fun showLinkPrompt() {
        // Records RESULT_OK with state 0 before issuing starts, so closing mid-issue still reports
        // success.
        setResultCode(Activity.RESULT_OK)
        setContactlessCardState(0)

        accessCodeContent.o(false)
        contactlessCardContent.o(true)
        issuingProgress.o(true)
        issuingProgress.n()
        cardTitle.setText(R.string.auth_external_card_issuing_title)
        cardMessage.setText(R.string.auth_external_card_issuing_message)

        // If neither showDone nor showAuthFailed cancels it within 5 seconds, the slow-issuing
        // notice appears.
        startSlowIssuingTimer()
    }

    override fun showDone() {
        // Sets state 1 and keeps resultCode as showLinkPrompt left it.
        setContactlessCardState(1)

        cancelTimer()
        showOperationStatusIcon(R.drawable.ic_external_issue_success)
        animateContactlessCardIn()

        accessCodeContent.o(false)
        contactlessCardContent.o(true)
        issuingProgress.o(false)
        issuingProgress.o()
        cardTitle.setText(R.string.auth_external_card_issued_title)
        cardMessage.setText(R.string.auth_external_card_issued_message)
        slowIssuingNotification.o(false)

        proceed.p()
    }

    override fun showAuthFailed() {
        setContactlessCardState(-1)

        cancelTimer()

        showErrorDialog(
            R.string.auth_external_card_issue_error_title,
            R.string.auth_external_card_issue_error_message
        )

        issuingProgress.o(false)
        issuingProgress.o()
    }

    override fun onKeyClick(keyCode: Int, keyValue: CharSequence?) {
        // Key code 2 submits the current text; every other key appends its value, and a null value
        // appends nothing.
        if (keyCode == 2) {
            presenter.submitAccessCode(accessCode.text.toString())
        } else {
            accessCode.text = "${accessCode.text}${keyValue ?: ""}"
        }
    }

    private fun resetAccessCodeEntry() {
        title.setText(R.string.auth_external_access_code_title)

        accessCodeContent.o(true)
        contactlessCardContent.o(false)
        issuingProgress.o()
        accessCode.text = ""

        setBulletColorRes(DEFAULT_BULLET_COLOR)
    }

    /**
     * The callback runs 250 ms after the animation ends, through a one-tick CountDownTimer whose
     * only use is the delayed onFinish.
     */
    private fun Animation.setAnimationEndListener(block: () -> Unit) {
        setAnimationListener(object : EmptyAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                object : CountDownTimer(250, 250) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() = block()
                }.start()
            }
        })
    }

    /**
     * Removes the last character and does nothing on empty input; for example "12" becomes "1".
     */
    private fun onDeleteClick(v: View) {
        val source = accessCode.text
        val length = source.length
        if (length > 0) {
            accessCode.text = source.subSequence(0, length - 1).toString()
        }
    }

    private fun onProceedClick(v: View) {
        finish()
    }

    private fun animateContactlessCardIn() {
        contactlessCard.apply {
            // The distance is taken before the card is moved. For example, with the card at y 600
            // and the progress view at y 400, it is 200: the card jumps to 400, then slides 200
            // back to 600 while fading in over 500 ms.
            val translationDistance = y - issuingProgress.y
            alpha = 0.0f
            o(true)
            y = issuingProgress.y
            animate().apply {
                alpha(1.0f)
                translationYBy(translationDistance)
                duration = 500
            }
        }
    }

    /**
     * Starts the icon fully transparent and fades it in over 500 ms.
     */
    private fun showOperationStatusIcon(drawableResId: Int) {
        operationStatus.apply {
            alpha = 0.0f
            o(true)
            setImageResource(drawableResId)
            animate().apply {
                alpha(1.0f)
                duration = 500
            }
        }
    }

    private fun startSlowIssuingTimer() {
        // java.util.Timer fires on its own background thread, so the visibility change is posted
        // to the view's UI thread; each call replaces the timer field, and cancelTimer clears it.
        timer =Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    slowIssuingNotification.post {
                        slowIssuingNotification.o(true)
                    }
                }
            }, TimeUnit.SECONDS.toMillis(5))
        }
    }

    private fun animatedAlpha(view: View, alpha: Float) {
        view.animate().alpha(alpha).start()
    }

    /**
     * Both setters save their own field and then rewrite the result with both current values, so
     * neither value is lost whatever order they are called in.
     */
    private fun setContactlessCardState(state: Int) {
        contactlessCardState = state
        setActivityResult(resultCode, contactlessCardState)
    }

    private fun setResultCode(resultCode: Int) {
        this.resultCode = resultCode
        setActivityResult(resultCode, contactlessCardState)
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Dims the title and message with an animation and keeps the target value in textAlpha.
     */
    private fun setTextAlpha(value: Float) {
        animatedAlpha(title, value)
        animatedAlpha(message, value)
        textAlpha = value
    }

    private fun setBulletColorRes(color: Int) {
        accessCode.setBulletColor(ContextCompat.getColor(this, color))
    }

    private fun buildMessageWithIcon(stringResId: Int, iconSize: Int): CharSequence {
        val messageText = getText(stringResId)
        val drawable = ContextCompat.getDrawable(this, R.drawable.yandex_money_list)
        return if (drawable == null) messageText else insertIconPlaceholder(messageText, drawable, iconSize)
    }

    /**
     * Each call replaces the previous result with a new intent that carries the state extra, and
     * logs both values.
     */
    private fun setActivityResult(resultCode: Int, contactlessCardState: Int) {
        YooLogger.info("AuthCompletion", "resultCode=$resultCode;contactlessCardState=$contactlessCardState")
        setResult(resultCode, Intent().apply {
            putExtra("ru.quasano.money.extra.CONTACTLESS_CARD_STATE", contactlessCardState)
        })
    }

    /**
     * Looks for the two-character marker "^1" and covers it with an ImageSpan of iconSize by
     * iconSize; text without the marker comes back unchanged. For example, in "Tap ^1 now" the
     * span covers indices 4 to 6.
     */
    private fun insertIconPlaceholder(text: CharSequence, icon: Drawable, iconSize: Int): CharSequence {
        val placeholderStartIndex = text.indexOf("^1")
        return if (placeholderStartIndex < 0) text else {
            val fixedImageBoundsDrawable = icon
            fixedImageBoundsDrawable.setBounds(0, 0, iconSize, iconSize)
            SpannableStringBuilder(text).apply {
                setSpan(
                    ImageSpan(fixedImageBoundsDrawable, ImageSpan.ALIGN_BOTTOM),
                    placeholderStartIndex, placeholderStartIndex + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * The dialog's positive button finishes the activity, so whatever result was last set is the
     * one delivered.
     */
    private fun showErrorDialog(title: Int, message: Int) {
        val content = ExternalAuthErrorFragment.ExternalAuthErrorContent(
            title = getText(title),
            message = getText(message),
            positiveButtonText = getText(R.string.action_continue)
        )
        withFragmentManager {
            ExternalAuthErrorFragment
                .showIfAbsent(it, content)
                .setListener(object : ExternalAuthErrorFragment.ClickListener {
                    override fun onPositiveClick() {
                        finish()
                    }
                })
        }
    }

    private fun initButtonListeners() {
        // Both buttons are looked up as nullable, and a button missing from the layout simply gets
        // no listener.
        findViewById<View?>(android.R.id.button1)?.setOnClickListener(this::onButtonOneClick)
        findViewById<View?>(android.R.id.button2)?.setOnClickListener(this::onButtonTwoClick)
    }

    private fun onButtonOneClick(view: View) {
        finish()
    }

    private fun onButtonTwoClick(view: View) {
        // Sets code 2 only while the result is still RESULT_CANCELED, so an earlier RESULT_OK or 1
        // is not overwritten.
        if (resultCode == Activity.RESULT_CANCELED) {
            setResultCode(2)
        }
        finish()
    }

}
