/*
 * A bottom-sheet code check screen reads its arguments through BaseCheckFragment.readArgs before
 * it creates the presenter. Once the sheet layout is inflated, it builds a CheckScreenController
 * over it and then lets the subclass bind the presenter. Code state, device name and input lock go
 * to the controller, progress goes to the continue button, and messages become alerts or toasts on
 * the hosting activity. Each lifecycle callback reaches the presenter after the sheet's own
 * handling, and the view references are dropped with the view.
 */
package com.vk.auth.verification.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.common.AuthStrings
import com.vk.auth.common.AuthViewIds
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.verification.base.controllers.CheckScreenController
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog

/**
 * Base of the code check screens shown as a bottom sheet: the same arguments, code field, texts
 * and buttons as [BaseCheckFragment], in the sheet layout [getContentLayoutId]; its presenter
 * follows the sheet's lifecycle.
 */
abstract class BaseCheckBottomSheetFragment<P : BaseCheckPresenterContract<*>> :
    BottomSheetDialogFragment(), BaseCheckView {

    /**
     * Set once in onCreate; reading it before then throws, so view and lifecycle callbacks rely on
     * onCreate having run.
     */
    protected lateinit var presenter: P
        private set

    protected lateinit var phoneMask: String
        private set

    protected lateinit var sid: String
        private set

    protected lateinit var presenterInfo: CheckPresenterInfo
        private set

    protected lateinit var initialCodeState: CodeState
        private set

    protected var satToken: String? = null
        private set

    /**
     * Null before onViewCreated and after onDestroyView, so calls from the presenter in those
     * windows are dropped by the safe calls.
     */
    private var screenController: CheckScreenController? = null

    private var loadingButton: VkLoadingButton? = null

    /**
     * Each read asks the subclass for a new delegate; nothing is cached here.
     */
    override val viewDelegate: CommonApiErrorDelegate
        get() = createErrorDelegate()

    @LayoutRes
    abstract fun getContentLayoutId(): Int

    abstract fun createErrorDelegate(): CommonApiErrorDelegate

    abstract fun createPresenter(savedInstanceState: Bundle?): P

    /**
     * Binds this sheet to the presenter as its view; runs once the views exist.
     */
    abstract fun attachPresenterView()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing presenter info or code state in the arguments makes readArgs throw; the fields
        // are all set before createPresenter runs.
        val args = BaseCheckFragment.readArgs(requireArguments())
        phoneMask = args.phoneMask
        sid = args.sid
        presenterInfo = args.presenterInfo
        initialCodeState = args.initialCodeState
        satToken = args.satToken
        super.onCreate(savedInstanceState)
        // Gets the saved state so the presenter can restore, for example, the code state it saved
        // in onSaveInstanceState.
        presenter = createPresenter(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getContentLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the layout has no view with this id; progress changes then do nothing.
        loadingButton = view.findViewById(AuthViewIds.continueBtn)
        screenController = CheckScreenController(
            view = view,
            phoneMask = phoneMask,
            presenterInfo = presenterInfo,
            presenter = presenter,
            // The login by password is the screen the sheet was opened over.
            loginByPasswordClickListener = View.OnClickListener { dismiss() }
        )
        // Called last, so the controller already exists when the presenter's attachView shows the
        // current code state.
        attachPresenterView()
    }

    override fun onDestroyView() {
        // Released before the references are cleared and before super, while the sheet's views
        // still exist.
        presenter.release()
        screenController = null
        loadingButton = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes after the fragment, into the same bundle, which createPresenter
        // receives when the sheet is recreated.
        presenter.saveState(outState)
    }

    override fun showCodeState(codeState: CodeState) {
        screenController?.showCodeState(codeState)
    }

    override fun onDeviceNameSet(deviceName: String?) {
        screenController?.setDeviceName(deviceName)
    }

    override fun setInputLocked(isInputLocked: Boolean) {
        screenController?.setInputLocked(isInputLocked)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        loadingButton?.setLoading(isVisible)
    }

    override fun showFatalError(error: String) {
        activity?.let { Toast.makeText(it, error, Toast.LENGTH_LONG).show() }
    }

    override fun showMessage(message: String) {
        showDialog(
            title = getString(AuthStrings.vkAuthError),
            message = message,
            positiveText = getString(AuthStrings.vkOk),
            positiveClickListener = null
        )
    }

    /**
     * Does nothing when the sheet is not attached to an activity.
     */
    override fun showDialog(
        title: String,
        message: String,
        positiveText: String,
        positiveClickListener: (() -> Unit)?,
        negativeText: String?,
        negativeClickListener: (() -> Unit)?,
        cancelable: Boolean,
        cancelListener: (() -> Unit)?,
        dismissListener: (() -> Unit)?
    ) {
        // Without an activity no alert is built, and no listener is ever called.
        val activity = this.activity ?: return
        VkBaseAlertDialog.Builder(activity).apply {
            setCancelable(cancelable)
            setTitle(title)
            setMessage(message)
            // The positive button is always added; a null listener just runs nothing on click.
            setPositiveButton(positiveText) { _, _ -> positiveClickListener?.invoke() }
            setOnCancelListener { cancelListener?.invoke() }
            setOnDismissListener { dismissListener?.invoke() }
            // With no negative text there is no negative button, and negativeClickListener is
            // never used.
            if (negativeText != null) {
                setNegativeButton(negativeText) { _, _ -> negativeClickListener?.invoke() }
            }
        }.show()
    }
}
