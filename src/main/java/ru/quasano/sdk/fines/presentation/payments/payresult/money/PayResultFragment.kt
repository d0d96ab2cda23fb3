/*
 * Shows the outcome of a fine payment. It reads a parcelled code and message from its arguments,
 * sets the activity result, and fills in the status icon, title and description. The code reaches
 * the presenter before anything else. The failure code 33 also wires a retry block and a support
 * email action. Exit, retry and back presses all end in closeScreen: a failure pops back, and any
 * other code lets the presenter navigate to the fines list. While attached, the fragment is the
 * host activity's back-press listener.
 */
package ru.quasano.sdk.fines.presentation.payments.payresult.money

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat

import app.checkout.LinkSpanHelper
import app.checkout.SdkPreferences

import res.AnimIds
import app.common2.DrawableIds
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds

import ru.quasano.sdk.fines.presentation.payments.payresult.PayResultView

import payment.BaseActivity


import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.quasano.sdk.fines.presentation.common.DefaultDialogFragment
import ru.quasano.sdk.fines.presentation.payments.payresult.PayResultPresenter
import ru.evtatia.sdk.gui.utils.extensions.ViewHelpers
import ru.evtatia.sdk.gui.widget.button.FlatButtonView
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextTitle2View

class PayResultFragment : BaseFragment<PayResultPresenter>(), PayResultView, BaseActivity.BackPressListener,
    DefaultDialogFragment.ResultListener {

    @InjectPresenter
    lateinit var presenter: PayResultPresenter

    private var resultCode: Int = 0

    lateinit var preference: SdkPreferences

    companion object Factory {
        @JvmStatic
        fun create(payResult: PayResultParams): PayResultFragment {
            val fragment = PayResultFragment()
            val arguments = Bundle()
            arguments.putParcelable("payment_result", payResult)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Casts the host to BaseActivity, so any other host throws ClassCastException. Registering
     * routes the activity's back presses to onBackPressed here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as BaseActivity<*>).setBackPressListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_pay_result, container, false)
    }

    /**
     * Moxy calls this through the generated binder whenever it needs a presenter instance.
     */
    @ProvidePresenter
    fun providePresenter(): PayResultPresenter = getPresenter()

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views from the destroyed layout, so a recreated view is looked up fresh and
        // not served stale references.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Finds a view by id once, then serves it from the cache. It returns null, and caches nothing,
     * when the fragment has no view or the id is absent.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    /**
     * Unregisters before super.onDetach, while requireActivity still returns the host.
     */
    override fun onDetach() {
        (requireActivity() as BaseActivity<*>).setBackPressListener(null)
        super.onDetach()
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun getScreenTitle(): String {
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getParcelable may return null here. The next step maps that case to the failure code.
        val paymentResult = requireArguments().getParcelable<PayResultParams>("payment_result")

        // a missing result is treated as a failed payment (33)
        resultCode = paymentResult?.code ?: 33
        presenter.setResultCode(resultCode)

        var description = ""
        val message = paymentResult?.message ?: ""
        val activity = requireActivity()

        // Example: 24 gives the saved-card title, while 22 and 23 give the general OK title, all
        // with the success icon and RESULT_OK. Any unlisted code yields icon 0 and empty texts and
        // leaves the activity result unchanged.
        val (icon, title) = when (resultCode) {
            22 -> {
                activity.setResult(Activity.RESULT_OK)
                description = context!!.getString(StringIds.yf_result_saved_card_ok_subtitle)
                DrawableIds.ic_success_event_64 to context!!.getString(StringIds.yf_result_ok_title)
            }

            23 -> {
                activity.setResult(Activity.RESULT_OK)
                description = context!!.getString(StringIds.yf_result_saved_card_ok_subtitle)
                DrawableIds.ic_success_event_64 to context!!.getString(StringIds.yf_result_ok_title)
            }

            24 -> {
                activity.setResult(Activity.RESULT_OK)
                description = context!!.getString(StringIds.yf_result_saved_card_ok_subtitle)
                DrawableIds.ic_success_event_64 to context!!.getString(StringIds.yf_result_saved_card_ok_title)
            }

            33 -> {
                activity.setResult(Activity.RESULT_CANCELED)
                description = context!!.getString(StringIds.yf_result_error_subtitle)
                DrawableIds.ic_error_64 to context!!.getString(StringIds.yf_result_error_title)
            }

            else -> 0 to ""
        }

        // Only the failure code gets retry and support handlers.
        if (resultCode == 33) {
            val errorLayout = findCachedView(ViewIds.retry_block) as LinearLayout
            ViewHelpers.o(errorLayout, true)

            val exitButton = findCachedView(ViewIds.exit) as FlatButtonView
            ViewHelpers.o(exitButton, false)

            // Retry goes to presenter.onExitClicked, just as exit does. With code 33 that skips
            // review preparation, and closeScreen pops back.
            findCachedView(ViewIds.btn_retry).apply {
                (this as PrimaryButtonView).setOnClickListener(LinkSpanHelper.OnClickHandler {
                    onRetryClicked(it)
                })
            }

            findCachedView(ViewIds.btn_support).apply {
                (this as FlatButtonView).setOnClickListener {
                    onSupportClicked(message, it)
                }
            }
        }

        // The exit button gets its handler for every code.
        findCachedView(ViewIds.exit).apply {
            (this as FlatButtonView).setOnClickListener(LinkSpanHelper.OnClickHandler {
                onExitClickedFromButton(it)
            })
        }

        (findCachedView(ViewIds.imageStatus) as AppCompatImageView).setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                icon
            )
        )
        (findCachedView(ViewIds.textStatus) as TextTitle2View).text = title
        (findCachedView(ViewIds.textStatusDescription) as TextBodyView).text = description
    }

    private fun onSupportClicked(message: String, view: View) {
        sendSupportEmail(message)
    }

    private fun onRetryClicked(view: View) {
        presenter.onExitClicked()
    }

    private fun onExitClickedFromButton(v: View) {
        presenter.onExitClicked()
    }

    /**
     * Builds the support email from device fields, a fixed version string, the SDK uid and the
     * result message. Empty strings fill the unused slots. The argument order must match the
     * placeholders in fines_support_email_message.
     */
    private fun sendSupportEmail(message: String) {
        val release: String = Build.VERSION.RELEASE
        val brand: String = Build.BRAND // Устройство (например, Xiaomi)
        val model: String = Build.MODEL // Модель (например, Redmi Note 3) (brand-model)
        val appId = ""
        val cashMethod = ""
        val appVersion = "3.5.5"

        val uid = YooFinesSDK.uid

        val subject = if (YooFinesSDK.useStandaloneFlow)
            getString(StringIds.fines_support_email_theme_v2)
        else
            getString(StringIds.fines_support_email_theme)

        val messageBody = getString(
            StringIds.fines_support_email_message,
            appVersion,
            brand,
            model,
            release,
            "",
            appId,
            cashMethod,
            "",
            message,
            uid
        )

        // If launching the chooser throws ActivityNotFoundException, a short toast is shown
        // instead.
        try {
            ShareCompat.IntentBuilder.from(requireActivity())
                .setType("message/rfc822")
                .addEmailTo("support@service.example")
                .setSubject(subject)
                .setText(messageBody)
                .startChooser()
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(requireContext(), StringIds.fines_support_unavailable, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * For a failure, the listener is cleared before onBackPressed. Otherwise the activity would
     * route the press back here and call closeScreen again. Any other code delegates to the
     * presenter, which uses toSettings. The exit transition is applied in both branches.
     */
    override fun closeScreen(toSettings: Boolean) {
        val activity = requireActivity() as BaseActivity<*>
        if (resultCode == 33) {
            activity.setBackPressListener(null)
            activity.onBackPressed()
        } else {
            presenter.exitToSettings(toSettings)
        }
        activity.overridePendingTransition(0, AnimIds.common_activity_settle_out)
    }

    /**
     * Unlike the exit button, the back press skips the presenter's review preparation.
     */
    override fun onBackPressed() {
        closeScreen(false)
    }

    /**
     * Only request code 101 closes with toSettings true. That flag matters only for non-failure
     * codes.
     */
    override fun onPositiveClicked(requestCode: Int) {
        if (requestCode == 101) closeScreen(true)
    }

    override fun onNegativeClicked(requestCode: Int) {
        // nothing
    }
}
