/*
 * A bottom-sheet dialog that walks the user through enabling auto-payment by swapping step screens
 * in one child container. The presenter drives it: on its first attach it asks for the info step,
 * and enabling auto-pay leads either to the name step, to authorization, or straight to finishing.
 * Authorization uses a token from the SDK's token listener when one is set, and otherwise opens a
 * web processing child. currentDialog records the step on screen, so the parent can be told which
 * step was cancelled, and it resets to AUTO_PAY_INFO on finish or cancel.
 */
package ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.checkout.SdkPreferences
import app.common2.LayoutIds
import app.common2.StringIds
import res.StyleIds
import app.common2.ViewIds
import ru.quasano.sdk.fines.MetricaEvents
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.presentation.BaseDialogFragment
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayinfo.AutoPayInfoFragment
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNameFragment
import ru.quasano.sdk.fines.presentation.webprocessing.WebProcessingFragment
import app.fines.autopay.BrariVex

class AutoPayDialogsFragment : BaseDialogFragment<AutoPayDialogsPresenter>(), BrariVex,
    AutoPayNameFragment.OnConfirmClickListener,
    AutoPayInfoFragment.OnAutoPayEnableClickListener, WebProcessingFragment.ProcessingListener {

    @InjectPresenter
    lateinit var presenter: AutoPayDialogsPresenter
    private lateinit var onFinishSuccessListener: OnFinishSuccessListener
    private lateinit var onCancelDialogListener: OnCancelDialogListener

    lateinit var preferences: SdkPreferences

    /**
     * Only showUserName and showMoneyTokenFragment move this away from AUTO_PAY_INFO; finishing
     * and cancelling set it back.
     */
    private var currentDialog = AutoPaymentDialog.AUTO_PAY_INFO

    /**
     * The parent fragment must implement both listener interfaces; otherwise attaching fails with
     * IllegalStateException, so the dialog has to be shown from a child fragment manager.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is OnFinishSuccessListener) {
            onFinishSuccessListener = parentFragment as OnFinishSuccessListener
        } else throw IllegalStateException("Parent fragment not implement OnFinishSuccessListener")

        if (parentFragment is OnCancelDialogListener) {
            onCancelDialogListener = parentFragment as OnCancelDialogListener
        } else throw IllegalStateException("Parent fragment not implement OnCancelDialogListener")
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reports the step that was on screen before the reset below, e.g. MONEY_TOKEN when the
        // user backs out of the web authorization.
        onCancelDialogListener.onCancelDialog(currentDialog)
        currentDialog = AutoPaymentDialog.AUTO_PAY_INFO
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.styleAutoPayDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.layoutAutoPayDialogs, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the sheet opens fully expanded again after returning from
        // another screen.
        expandSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button is looked up through the view cache, which onDestroyView empties, so
        // each new view hierarchy gets a fresh lookup.
        val close = getCachedView(ViewIds.close) as ImageView
        close.setOnClickListener { v: View ->
            hideAndDismiss(
                v
            )
        }
    }

    override fun showUserName(userName: String) {
        // The tag check keeps a repeated call from recreating the name screen and from touching
        // currentDialog again.
        if (childFragmentManager.findFragmentByTag("ADD_USER_NAME_TAG") == null) {
            replaceFragment("ADD_USER_NAME_TAG", AutoPayNameFragment.newInstance())
            currentDialog = AutoPaymentDialog.USER_NAME
        }
    }

    override fun showNextStep() {
        // There is no tag guard here, and currentDialog is left unchanged, so the info step
        // replaces whichever child is currently shown.
        replaceFragment("AUTO_PAY_INFO_TAG", AutoPayInfoFragment.newInstance())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy and must not be returned once the view is
        // recreated.
        clearViewCache()
    }

    // Looks a view up by id once and reuses it until the view cache is cleared
    fun getCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // If there is no view yet, nothing is cached, so a later call looks the id up again.
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun onConfirmed() {
        finishAndDismiss()
    }

    override fun openAuthorization(url: String, parameters: ByteArray, redirectUrl: String) {
        // When tokenListener is null, the elvis branch opens the web authorization directly;
        // otherwise the listener's callback hands its result to handleTokenResult.
        YooFinesSDK.tokenListener?.onResult {
            handleTokenResult(
                url,
                parameters,
                redirectUrl,
                it
            )
        } ?: showMoneyTokenFragment(url, parameters, redirectUrl)
    }

    override fun onAutoPayEnabled() {
        presenter.startAutoPay()
    }

    override fun onRedirectResult(url: String) {
        presenter.onMoneyTokenReceived(url)
    }

    override fun showSuccess() {
        // The dialog is dismissed first, and the message goes out through the presenter's router,
        // so it appears outside this dialog.
        dismissAllowingStateLoss()
        presenter.showMessage(StringIds.successMessage)
    }

    override fun showRetry() {
        dismissAllowingStateLoss()
        presenter.showMessage(StringIds.retryMessage)
    }

    override fun finishAutoPaySetup() {
        finishAndDismiss()
    }

    override fun onDismissed() {
        // Called by the web processing child when it is dismissed, and leads to the support
        // message.
        presenter.openSupportScreen()
    }

    private fun hideAndDismiss(v: View) {
        // This needs the dialog to contain the Material design_bottom_sheet view; otherwise the
        // cast or BottomSheetBehavior.from throws.
        val bottomSheetBehavior =
            BottomSheetBehavior.from<View>(dialog!!.findViewById<View>(R.id.design_bottom_sheet) as ViewGroup)
        // The sheet is collapsed before dismissal, and currentDialog and the cancel listener are
        // not touched here.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.peekHeight = -1
        dismissAllowingStateLoss()
    }

    private fun replaceFragment(tag: String, fragment: Fragment) {
        // Every step uses the same container, so only one step screen exists at a time, and its
        // tag is what the guards look up.
        childFragmentManager.beginTransaction()
            .replace(ViewIds.autoPayContainer, fragment, tag)
            .commit()
    }

    // Without a token from the host app, falls back to the web authorization flow
    private fun handleTokenResult(
        finalUrl: String,
        parametersBytes: ByteArray,
        redirectUrl: String,
        s: String?
    ) {
        if (s.isNullOrEmpty()) showMoneyTokenFragment(finalUrl, parametersBytes, redirectUrl)
        else {
            // Once saved, a later presenter.startAutoPay sees hasMoneyToken and skips
            // authorization.
            preferences.setMoneyToken(s)
            presenter.ensureUserName()
        }
    }

    private fun showMoneyTokenFragment(
        finalUrl: String,
        parametersBytes: ByteArray,
        redirectUrl: String
    ) {
        if (childFragmentManager.findFragmentByTag("ADD_MONEY_TOKEN_TAG") == null) {
            // Stores the metrica AUTH failure value on the SDK before the web authorization child
            // opens.
            YooFinesSDK.appVersionTag = MetricaEvents.AUTO_PAYMENT_FAIL.AUTH.value
            replaceFragment("ADD_MONEY_TOKEN_TAG", WebProcessingFragment.newInstance(finalUrl, emptyMap(), parametersBytes, redirectUrl, null, true))
            currentDialog = AutoPaymentDialog.MONEY_TOKEN
        }
    }

    private fun finishAndDismiss() {
        // The parent is notified before dismissal, and currentDialog is reset so the next showing
        // starts from the info step.
        onFinishSuccessListener.onFinishSuccess()
        currentDialog = AutoPaymentDialog.AUTO_PAY_INFO
        dismissAllowingStateLoss()
    }

    private fun expandSheet() {
        val bottomSheetBehavior =
            BottomSheetBehavior.from<View>(dialog!!.findViewById<View>(R.id.design_bottom_sheet) as ViewGroup)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A peek height of -1 is BottomSheetBehavior's automatic peek height.
        bottomSheetBehavior.peekHeight = -1
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    interface OnFinishSuccessListener {
        fun onFinishSuccess()
    }

    interface OnCancelDialogListener {
        fun onCancelDialog(dialog: AutoPaymentDialog)
    }

    /**
     * These values are what OnCancelDialogListener receives to identify the step that was open.
     */
    enum class AutoPaymentDialog {
        AUTO_PAY_INFO, MONEY_TOKEN, USER_NAME
    }

    @ProvidePresenter
    fun providePresenter(): AutoPayDialogsPresenter {
        return getPresenterLazy()
    }

    companion object {
        @JvmStatic
        fun create(): AutoPayDialogsFragment {
            return AutoPayDialogsFragment()
        }
    }
}
