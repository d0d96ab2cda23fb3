/*
 * Collects a four-digit PIN on a custom keyboard and returns it to the caller. The intent's action
 * code, 1 or 2, only picks the label; both actions ask for the PIN twice. Key presses go through
 * onKeyClick to appendDigit, and the fourth digit triggers checkPinComplete. If no PIN is stored
 * yet, the entry is saved while the container slides out and back in. Otherwise the two entries
 * are compared: a match returns the PIN with RESULT_OK after 250 ms, and a mismatch shakes the
 * container, then resetPinEntry starts over. The keyboard stays disabled during each transition.
 */
package ru.quasano.money.cards.pin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.animation.EmptyAnimationListener
import app.ui.animation.ShakeAnimationFactory
import accesscode.AccessCodeColors
import valrinia.LayoutIds
import valrinia.StringRes2
import valrinia.ViewIdResources
import ru.quasano.money.cards.di.CardsFeatureComponent
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.pass_code.BulletPassView
import ru.quasano.money.pass_code.KeyboardView
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.evtatia.sdk.gui.gui.ColorRes2
import ui.theme.BaseThemedActivity

class CardPinActivity : BaseThemedActivity(), KeyboardView.OnKeyClickListener {

    companion object {

        /**
         * Action code 1 makes getActionLabelRes show the set-PIN label. It is also the default
         * when the extra is missing.
         */
        fun createSetPinIntent(context: Context): Intent {

            val intent = Intent(context, CardPinActivity::class.java)

            intent.putExtra("ru.quasano.money.extra.PIN_ACTION", 1)

            return intent
        }

        /**
         * Action code 2 only changes the label to the check-PIN one. The two-entry flow is the
         * same as for action 1.
         */
        fun createCheckPinIntent(context: Context): Intent {

            val intent = Intent(context, CardPinActivity::class.java)

            intent.putExtra("ru.quasano.money.extra.PIN_ACTION", 2)

            return intent
        }
    }

    /**
     * Read from the holder when the activity is constructed, so the holder must be filled before
     * the activity starts.
     */
    private val component: CardsFeatureComponent = CardsFeatureComponentHolder.component

    private lateinit var bulletPassView: BulletPassView
    private lateinit var keyboardView: KeyboardView
    private lateinit var bulletPassLabelView: TextView
    private lateinit var pinCodeContainerView: View
    private lateinit var toolbar: Toolbar
    /**
     * Both stay null until runAfterExitAnimation first needs them, because they depend on the
     * laid-out container width.
     */
    private var exitAnimation: TranslateAnimation? = null
    private var enterAnimation: TranslateAnimation? = null
    /**
     * Holds the first entry. Null means the next four digits are a first entry, and resetPinEntry
     * puts it back to null.
     */
    private var insertedPin: CharSequence? = null

    /**
     * The action runs while the container is off-screen, so the label and text change unseen. The
     * container then slides back in and the keyboard is re-enabled, which callers rely on after
     * disabling it.
     */
    private fun runAfterExitAnimation(action: () -> Unit) {
        // animations depend on the container width, so they are built lazily
        if (exitAnimation == null || enterAnimation == null) {
            prepareAnimations()
        }

        val animationListener = object : EmptyAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                action()

                pinCodeContainerView.startAnimation(enterAnimation)
                keyboardView.isEnabled = true
            }
        }

        // The listener is replaced on each call because the same exitAnimation object is reused.
        exitAnimation!!.setAnimationListener(animationListener)
        pinCodeContainerView.startAnimation(exitAnimation)
    }

    private fun readPinInput() : String {
        return bulletPassView.text.toString()
    }

    private fun createErrorAnimation(): TranslateAnimation {
        return ShakeAnimationFactory.createShakeAnimation()
    }

    /**
     * The width is read once and cached. For example, a width of 1080 gives an exit from 0 to
     * -1080 and an entry from 1080 to 0, each lasting 300 ms.
     */
    private fun prepareAnimations() {
        val width = pinCodeContainerView.width
        exitAnimation = TranslateAnimation(0f, -width.toFloat(), 0f, 0f)

        var duration = 300L

        exitAnimation!!.duration = duration
        exitAnimation!!.interpolator = AccelerateInterpolator()
        enterAnimation = TranslateAnimation(width.toFloat(), 0f, 0f, 0f)
        enterAnimation!!.duration = duration
        enterAnimation!!.interpolator = DecelerateInterpolator()
    }

    /**
     * insertedPin was stored from readPinInput as a String, so equals compares contents. A null
     * stored PIN yields false.
     */
    private fun isPinMatching(): Boolean {
        return insertedPin?.equals(readPinInput()) ?: false
    }

    /**
     * For example, "123" plus "4" gives "1234", and that length of 4 hands control to
     * checkPinComplete.
     */
    private fun appendDigit(value : CharSequence) {
        bulletPassView.text = "${readPinInput()}$value"

        if (4 == readPinInput().length) {
            checkPinComplete()
        }
    }

    private fun verifyEnteredPin() {
        keyboardView.isEnabled = false

        // A match only recolours the bullets. The result is delivered later by the timer, and the
        // keyboard stays disabled until the activity finishes.
        if (isPinMatching()) {

            bulletPassView.setBulletColor(
                ContextCompat.getColor(
                    this,
                    ColorRes2.success
                )
            )

            // The 250 ms delay keeps the success colour visible before the PIN is returned under
            // the "ru.quasano.money.extra.PIN" extra.
            ActionCountDownTimer({
                val intent = Intent()
                intent.putExtra("ru.quasano.money.extra.PIN", readPinInput())
                setResult(Activity.RESULT_OK, intent)

                finish()
            }).start()

            return
        }

        bulletPassView.setBulletColor(
            ContextCompat.getColor(
                this,
                ColorRes2.error
            )
        )

        val errorAnimation = createErrorAnimation()

        // The reset waits for the shake to end plus 250 ms. The keyboard, disabled above, is
        // re-enabled only by resetPinEntry.
        errorAnimation.setAnimationListener(object : EmptyAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                ActionCountDownTimer({
                    resetPinEntry()
                }).start()
            }
        })

        pinCodeContainerView.startAnimation(errorAnimation)
    }

    private fun checkPinComplete() {
        if (insertedPin == null) {
            confirmFirstPin()
            return
        }

        verifyEnteredPin()
    }

    /**
     * An empty entry is left unchanged. Otherwise one character is dropped, so "12" becomes "1".
     */
    private fun deleteLastDigit() {

        val pinText = readPinInput()

        val pinLength = pinText.length

        if (pinLength != 0) {
            val newPinValue = pinText.subSequence(0, pinLength - 1)

            bulletPassView.text = newPinValue
        }

    }

    private fun confirmFirstPin() {
        keyboardView.isEnabled = false

        // Inside the action, the entry must be read into insertedPin before the text is cleared,
        // or an empty string would be stored.
        runAfterExitAnimation {
            bulletPassLabelView.setText(StringRes2.repeatPinLabel)

            insertedPin = readPinInput()

            bulletPassView.text = ""
        }
    }

    /**
     * Restores the starting state: initial label, no stored PIN, default bullet colour and an
     * enabled keyboard.
     */
    fun resetPinEntry() {
        insertedPin = null

        bulletPassLabelView.setText(getActionLabelRes())

        bulletPassView.text = ""

        bulletPassView.setBulletColor(
            ContextCompat.getColor(
                this,
                AccessCodeColors.bulletDefault
            )
        )

        keyboardView.isEnabled = true
    }

    override fun onKeyClick(keyCode: Int, keyValue: CharSequence?) {

        // 1 closes the screen, 2 deletes the last digit, anything else enters a digit
        when(keyCode) {
            1 -> finish()
            2 -> deleteLastDigit()
            else -> keyValue?.let {
                appendDigit(it)
            }
        }
    }

    /**
     * A missing extra falls back to 1. Any other code throws, both here in onCreate and on every
     * reset.
     */
    @StringRes
    private fun getActionLabelRes(): Int {

        val pinAction =
            intent.getIntExtra("ru.quasano.money.extra.PIN_ACTION", 1)

        when (pinAction) {
            1 -> return StringRes2.setPinLabel
            2 -> return StringRes2.checkPinLabel
        }

        throw IllegalArgumentException("Action with code $pinAction not supported")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before any views are set up.
        component.injectCardPinActivity(this)

        setContentView(LayoutIds.cardPin)

        toolbar = ActivityCompat.requireViewById(this, ViewIdResources.toolbar)

        setupToolbarWithBackButton(
            toolbar,
            ""
        )

        bulletPassView = ActivityCompat.requireViewById(this, ViewIdResources.bulletPass)
        keyboardView = ActivityCompat.requireViewById(this, ViewIdResources.keyboard)
        bulletPassLabelView = ActivityCompat.requireViewById(this, ViewIdResources.bulletPassLabel)
        pinCodeContainerView = ActivityCompat.requireViewById(this, ViewIdResources.pinCodeContainer)

        // Matches the four-digit length that appendDigit checks.
        bulletPassView.setFixedTextLength(4)

        keyboardView.setOnKeyClickListener(this)

        bulletPassLabelView.setText(getActionLabelRes())
    }

    /**
     * Runs the action once after a single 250 ms interval. onTick does nothing, and both delays in
     * this activity use this timer.
     */
    private class ActionCountDownTimer(private val action: () -> Unit) :
        CountDownTimer(250, 250) {

        override fun onFinish() {
            action()
        }

        override fun onTick(millisUntilFinished: Long) {

        }

        companion object
    }
}
