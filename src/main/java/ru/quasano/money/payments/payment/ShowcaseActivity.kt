/*
 * Hosts one payment form fragment in the container and picks which form to show from the launching
 * intent's extras. onCreate builds the fragment with createFragmentFromIntent on first launch, or
 * reuses the one restored into the container. The showcaseFragment field then serves back presses
 * and the undo-step broadcast, which both move the form to its previous step. A submitted form
 * returns its parameters to the caller as the activity result, and a resource-not-found error
 * notice closes the screen.
 */
package ru.quasano.money.payments.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import app.dao.ShowcaseDao
import errors.notices.ErrorHandlerOwner
import errors.notices.ErrorResult
import extensions.fromMap
import broadcast.IntentDispatcher
import io.you.money.R
import core.actions.DefaultNoticeDialogHandler
import payments.ui.getPaymentParamsFromIntent
import app.network.errors2.ReceiverTransform
import callador.ShowcaseReferenceUtils
import ru.quasano.money.analytics.events.parameters.CategoryLevel
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.forms.FormFragment
import ru.quasano.money.payments.payment.bill.inn.InnBillShowcaseFragment
import ru.quasano.money.payments.payment.bill.uin.view.UinBillShowcaseFragment
import ru.quasano.money.showcase.model.ShowcaseReference
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.widget.TopBarDefault
import showcase.state.ShowcaseScreen
import ui.theme.BaseThemedActivity

open class ShowcaseActivity : BaseThemedActivity(), ShowcaseScreen, ReceiverTransform, ErrorHandlerOwner {

    companion object {

        @JvmStatic
        fun createIntent(context: Context, activityClass: Class<out ShowcaseActivity?>, args: Bundle): Intent {
            // The args bundle is stored under the same key that showcaseArguments reads and that
            // the last fallback of createFragmentFromIntent uses.
            return Intent(context, activityClass).putExtra("ru.quasano.money.extra.ARGUMENTS", args)
        }
    }

    /**
     * This must be assigned before onCreate runs on a PATTERN_ID intent, because
     * createFormFragment reads it to decide the format; an unassigned value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showcaseReferenceRepository: ShowcaseDao

    protected val showcaseArguments: Bundle?
        get() = intent.getBundleExtra("ru.quasano.money.extra.ARGUMENTS")

    /**
     * This is assigned in both branches of onCreate; onBackPressed and the undo handler read it,
     * so using them before onCreate throws.
     */
    protected lateinit var showcaseFragment: FormFragment

    protected val referrerInfo: ReferrerInfo by lazy {
        // Falls back to ReferrerInfo(null), so the UIN fragment always receives a non-null value.
        intent.getParcelableExtra<ReferrerInfo>("ru.quasano.money.extra.REFERRER_INFO") ?: ReferrerInfo(null)
    }

    override val errorHandler: DefaultNoticeDialogHandler = object : DefaultNoticeDialogHandler(this) {

        override fun showNotice(bundle: ErrorResult) {
            super.showNotice(bundle)

            // Only this error code closes the activity after the notice is shown; other errors
            // leave the form open.
            if (bundle.error.errorCode == ErrorCode.RESOURCE_NOT_FOUND) {
                this@ShowcaseActivity.finish()
            }
        }
    }

    @LayoutRes
    protected open fun getLayoutResId(): Int {
        return R.layout.activity_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        setupToolbarWithHomeIndicator(findViewById<TopBarDefault>(R.id.top_bar).toolbar, null, R.drawable.ic_arrow_back_gray_24dp)

        // Only a fresh start builds and commits a new fragment; after recreation, replacing would
        // throw away the restored fragment and its state.
        if (savedInstanceState == null) {
            val intent = intent
            val fragment = createFragmentFromIntent(intent)
            showcaseFragment = fragment
            commitFragmentTransaction {
                it.replace(R.id.container, showcaseFragment)
            }
        } else {
            // Reuse the form fragment restored into the container, if any
            val fragment = supportFragmentManager.findFragmentById(R.id.container) as? FormFragment
                ?: createFragmentFromIntent(intent)
            showcaseFragment = fragment
        }
    }

    private fun createShowcaseFragment(args: Bundle): ShowcaseFragment {
        return ShowcaseFragment.newInstance(args)
    }

    private fun createFormFragment(
        scid: Long,
        categoryId: Long,
        params: Map<String, String>,
        format: ShowcaseReference.Format?,
        categoryLevel: CategoryLevel?
    ): FormFragment {
        return when {
            // When the utility reports that JSON format is required, two specific scid values get
            // dedicated bill fragments and any other scid gets a generic category showcase.
            // Otherwise the XML fragment is used.
            ShowcaseReferenceUtils.isJsonFormatRequired(scid, format, showcaseReferenceRepository) -> when {
                // INN bill showcase
                scid == 949631L -> InnBillShowcaseFragment.newInstance(params)
                // UIN bill showcase
                scid == 948311L -> UinBillShowcaseFragment.newInstance(referrerInfo, params)
                else -> {
                    val args =
                        ShowcaseFragment.newCategoryArguments(scid, categoryId, params, categoryLevel)
                    createShowcaseFragment(args)
                }
            }

            else -> XmlShowcaseFragment.newInstance(
                scid, categoryId, params, categoryLevel
            )
        }

    }

    /**
     * Registers a handler for the undo step event.
     */
    override fun transform(receiver: IntentDispatcher): IntentDispatcher {
        // Undo acts only when the form is a ShowcaseFragment with a running process; other form
        // types ignore the event.
        return receiver.addHandler("ru.quasano.money.extra.UNDO_STEP") {
            val fragment = showcaseFragment as? ShowcaseFragment
            if (fragment != null && fragment.hasProcess()) {
                fragment.previousStep()
            }
        }
    }

    /**
     * Called from onOpen; the body is empty.
     */
    protected fun onFormAttached() {
    }

    /**
     * Called from onClose; the body is empty.
     */
    protected fun onFormClosed() {
    }

    override fun onBackPressed() {
        val fragment = showcaseFragment
        when {
            // Back walks the form's steps first; default handling, which normally finishes the
            // activity, runs only when no previous step remains.
            fragment.hasPreviousStep() -> fragment.previousStep()
            else -> super.onBackPressed()
        }
    }

    override fun onOpen() {
        onFormAttached()
    }

    override fun submitForm(parameters: Map<String, String>) {
        val data = Intent()
        // Parameters are packed by fromMap under the PARAMS extra, and the caller receives them
        // with RESULT_OK before the activity finishes.
        data.putExtra("ru.quasano.money.extra.PARAMS", fromMap(parameters))
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onClose() {
        onFormClosed()
    }

    /**
     * No retry action by default.
     */
    open override fun onRetry() {}


    protected open fun createFragmentFromIntent(intent: Intent): FormFragment {
        val params = intent.getPaymentParamsFromIntent()
        // Extras are checked in priority order: PATTERN_ID, then SHOWCASE_ARGUMENTS, then
        // ARGUMENTS. A missing bundle becomes an empty Bundle.
        return if (intent.hasExtra("ru.quasano.money.extra.PATTERN_ID")) {
            // The id arrives as a string and is parsed, so "123" becomes 123L. A null value gives
            // 0, and non-numeric text throws NumberFormatException.
            val scid = intent.getStringExtra("ru.quasano.money.extra.PATTERN_ID")?.toLong() ?: 0L
            val categoryId = intent.getLongExtra("ru.quasano.money.extra.CATEGORY_ID", 0L)
            // If the extra is absent, the format is null and the utility decides the format from
            // the scid and the repository.
            val format = intent.getSerializableExtra("ru.quasano.money.extra.FORMAT") as ShowcaseReference.Format?
            val level = intent.getParcelableExtra<CategoryLevel>("ru.quasano.money.extra.CATEGORY_LEVEL")
            createFormFragment(scid, categoryId, params, format, level)
        } else if (intent.hasExtra("ru.quasano.money.extra.SHOWCASE_ARGUMENTS")) {
            createShowcaseFragment(intent.getBundleExtra("ru.quasano.money.extra.SHOWCASE_ARGUMENTS") ?: Bundle())
        } else {
            createShowcaseFragment(intent.getBundleExtra("ru.quasano.money.extra.ARGUMENTS") ?: Bundle())
        }
    }

}
