/*
 * Hosts the screen where a user enters a fine's UIN and searches for it, acting as the view that
 * FineNumberPresenter drives. onViewCreated wires the input field, toolbar and buttons to
 * presenter calls. When the arguments carry a UIN, it prefills the field and may start a search at
 * once. The presenter then calls back through the FineNumberView methods to toggle controls, show
 * the error panel or raise dialogs, and dialog button clicks come back through onPositiveClicked
 * and onNegativeClicked, keyed by request code. The date settings screen opened from one dialog
 * returns through onActivityResult, which retries the search.
 */
package ru.quasano.sdk.fines.presentation.finebynumber

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ShareCompat

import app.checkout.LinkSpanHelper
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher

import app.common2.DrawableIds
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds

import app.config.RefreshEvent

import fines.finebynumber.factory.FineNumberView

import org.greenrobot.eventbus.EventBus

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import payment.BaseActivity

import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.quasano.sdk.fines.presentation.common.DefaultDialogFragment
import ru.evtatia.sdk.gui.widget.ContentScrollView
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.FlatButtonView
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.tooltip.e

class FineNumberFragment : BaseFragment<FineNumberPresenter>(), FineNumberView, DefaultDialogFragment.ResultListener, BaseActivity.BackPressListener {

    @InjectPresenter
    lateinit var presenter: FineNumberPresenter

    /**
     * Moxy builds the presenter through this method, which hands back whatever
     * BaseFragment.getPresenter returns.
     */
    @ProvidePresenter
    fun providePresenter(): FineNumberPresenter {
        return getPresenter()
    }

    /**
     * Back presses go to the same presenter call as the continue button, so both paths behave
     * alike.
     */
    override fun onBackPressed() {
        presenter.onContinue()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returning from the date settings opened in onPositiveClicked retries the search whatever
        // the resultCode; other request codes go to the superclass.
        if (requestCode == REQUEST_CODE_SAMSUNG_SETTINGS) {
            presenter.retrySearch(false)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_fine_number, container, false)
    }

    override fun onDestroyView() {
        hideProgress()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fineNumberView = view.findViewById<TextInputView>(ViewIds.fineNumber)
        val fineNumber = fineNumberView.editText
        fineNumberView.inputLayout.isHintAnimationEnabled = false
        // The help and clear predicates are complements, so for any text exactly one is true: null
        // or "   " counts as blank and picks help, while "1" picks clear.
        fineNumberView.addAction(DrawableIds.ic_help, {
            val text = it.text
            text == null || text.isBlank()
        }, View.OnClickListener { v ->
            showHelpTooltip(v)
        })
        fineNumberView.addAction(DrawableIds.ic_clear, {
            val text = it.text
            !(text == null || text.isBlank())
        }, View.OnClickListener {
            fineNumberView.text = null
        })

        // The field is cleared before the text watcher is attached, so this reset does not reach
        // onUinTextChanged.
        fineNumber.setText(null)

        // Only in SDK-enabled mode does the fragment install its own toolbar as the activity's
        // action bar and react to field focus.
        if (YooFinesSDK.isEnabled()) {
            val toolbar = view.findViewById<TopBarDefault>(ViewIds.topBar).toolbar
            view.findViewById<TopBarDefault>(ViewIds.topBar).setTitle(getScreenTitle())
            toolbar.navigationIcon = AppCompatResources.getDrawable(requireContext(), DrawableIds.ic_navigation)
            (requireActivity() as BaseActivity<*>).setSupportActionBar(toolbar)

            // Wraps the field's existing focus listener so that it still runs after the toolbar
            // update instead of being replaced.
            val originalFocusChangeListener = fineNumber.onFocusChangeListener
            fineNumber.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                updateToolbarForFocus(hasFocus)
                originalFocusChangeListener?.onFocusChange(v, hasFocus)
            }
        }
        val submitButton = view.findViewById<PrimaryButtonView>(ViewIds.submitButton)
        submitButton.setOnClickListener {
            // Manual submits pass false as the second argument; only the prefilled path below
            // passes true.
            presenter.search(fineNumber.text.toString(), false)
        }

        // A null payload or an empty UIN leaves the field blank and skips every presenter call
        // below.
        val data = requireArguments().getParcelable<FineNumberData>(ARGS)
        if (data != null) {
            val uin = data.uin
            if (!TextUtils.isEmpty(uin)) {
                // The text watcher is added only after this block, so setText here fires no
                // onUinTextChanged; the presenter is therefore fed the UIN by hand before any
                // search.
                presenter.markListOpened()
                fineNumber.setText(uin)
                if (data.search) {
                    presenter.onUinTextChanged(uin)
                    // search=true in the payload starts the lookup at once, flagged true, unlike
                    // the submit button.
                    presenter.search(uin, true)
                } else {
                    presenter.onUinTextChanged(uin)
                }
            }
        }
        // Every edit is forwarded to the presenter and clears any error shown on the field, such
        // as the one from showFineNotFound, so the message goes away as soon as the user types.
        fineNumber.addTextChangedListener(object : SimpleTextWatcher() {

            override fun afterTextChanged(s: Editable) {
                presenter.onUinTextChanged(s.toString())
                if (!fineNumberView.error.isNullOrBlank()) {
                    fineNumberView.error = null
                }
            }
        })

        val continueButton =  view.findViewById<FlatButtonView>(ViewIds.continueButton)
        continueButton.setOnClickListener(LinkSpanHelper.OnClickHandler {
            presenter.onContinue()
        })
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val fineNumberView = requireView().findViewById<TextInputView>(ViewIds.fineNumber)
        // After a restore, this reapplies the focused-field toolbar state that the focus listener
        // would set, and only when the layout has a topBar.
        if (fineNumberView.isFocused &&

            view!!.findViewById<TopBarDefault>(ViewIds.topBar) != null) {
            updateToolbarForFocus(true)
        }
    }

    private fun updateToolbarForFocus(hasFocus: Boolean) {


        // Acts only in landscape, where gaining focus collapses the top bar and losing it expands
        // it, animated. The content scroll is made non-scrollable in both cases, and in portrait
        // nothing changes.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view!!.findViewById<TopBarDefault>(ViewIds.topBar).setExpanded(!hasFocus, true)
            view!!.findViewById<ContentScrollView>(ViewIds.contentScroll).setScrollable(false)
        }
    }

    override fun getScreenTitle(): String {
        return if (YooFinesSDK.isEnabled()) getString(StringIds.yf_fines_fine_number_toolbar_title) else getString(StringIds.yf_fines_fine_number_title)
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    /**
     * Leaving is routed through a confirmation dialog, tracked as a notification screen, instead
     * of closing directly.
     */
    override fun navigateBack() {
        YooFinesSDK.trackEvent("fines.screen.notification")
        showDialog(REQUEST_CODE_HIDE_FRAGMENT,
            StringIds.yf_fines_you_haven_t_complained_yet,
            StringIds.yf_fines_complaint_will_be_lost_on_exit,
            StringIds.yf_fines_close)
    }

    override fun showEmptyState() {
        YooFinesSDK.trackEvent("fines.screen.notification")
        // Uses the request code that closes both the fragment and the flow, unlike navigateBack's
        // fragment-only code.
        showDialog(REQUEST_CODE_HIDE_FRAGMENT_AND_FLOW,
            StringIds.yf_fines_message_no_fines_found,
            StringIds.yf_fines_make_sure_correctly,
            StringIds.yf_fines_close)
    }

    override fun showFineNotFound() {
        // Shown as the input's error; the text watcher clears it on the next edit.
        view!!.findViewById<TextInputView>(ViewIds.fineNumber).error = getString(StringIds.yf_fines_fine_not_found)
    }

    override fun showSuccess() {
        if (YooFinesSDK.isEnabled()) {
           (requireActivity() as BaseActivity<*>).showFailMessage(getString(StringIds.yf_fines_search_failed_message))
        } else {
            (activity as BaseActivity<*>).showSuccess()
        }
    }

    override fun showSuccess2() {
        YooFinesSDK.trackEvent("fines.screen.notification")
        // In SDK-enabled mode a timed message, with 3500 passed to showSuccessMessageWithCode,
        // replaces the dialog used otherwise.
        if (YooFinesSDK.isEnabled()) {
            (requireActivity() as BaseActivity<*>).showSuccessMessageWithCode(getString(StringIds.yf_fines_registration_success_message), 3500)
        } else {
            showDialog(REQUEST_CODE_HIDE_FRAGMENT_AND_FLOW,
                StringIds.yf_fines_registration_completed,
                StringIds.yf_fines_you_have_successfully_registered,
                StringIds.yf_fines_close)
        }
    }

    override fun showIncorrectTime() {
        YooFinesSDK.trackEvent("fines.screen.notification")
        // This is the only dialog here with two buttons, and both of its clicks are handled below
        // under REQUEST_CODE_ASK_SAMSUNG_TIME.
        showDialog(REQUEST_CODE_ASK_SAMSUNG_TIME,
            StringIds.yf_fines_failed_to_perform_operation,
            StringIds.yf_fines_please_set_date_time,
            StringIds.yf_fines_settings,
            StringIds.yf_fines_close)
    }

    override fun onPositiveClicked(requestCode: Int) {
        // A positive click on the time dialog opens the system date settings for a result, which
        // onActivityResult turns into a retry; other codes are ignored.
        if (requestCode == REQUEST_CODE_ASK_SAMSUNG_TIME) {
            startActivityForResult(Intent(Settings.ACTION_DATE_SETTINGS), REQUEST_CODE_SAMSUNG_SETTINGS)
        }
    }

    override fun onNegativeClicked(requestCode: Int) {
        // A negative click on the time dialog finishes the activity and posts a RefreshEvent on
        // the default EventBus for its subscribers.
        if (requestCode == REQUEST_CODE_ASK_SAMSUNG_TIME) {
            requireActivity().finish()
            EventBus.getDefault().post(RefreshEvent())
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        requireView().findViewById<PrimaryButtonView>(ViewIds.submitButton).isEnabled = enabled
    }

    override fun setFieldsEnabled(enabled: Boolean) {
        requireView().findViewById<FlatButtonView>(ViewIds.continueButton).isEnabled = enabled
    }

    override fun setLoadingVisible(visible: Boolean) {
        requireView().findViewById<TextInputView>(ViewIds.fineNumber).isEnabled = visible
    }

    override fun setContinueEnabled(visible: Boolean) {
        // Swaps between the form and the server error panel. If either container is missing, for
        // example once getView() returns null, the call does nothing.
        val view = getView()?.findViewById<View>(ViewIds.errorContainer)
        val continueView = getView()?.findViewById<FrameLayout>(ViewIds.contentContainer)
        if (view == null || continueView == null) {
            return
        }
        // Showing the error hides submit and continue. Retry searches the current field text again
        // with false, like a manual submit, and report opens a support email carrying the error
        // message.
        if (visible) {
            resetToolbar()
            view.visibility = View.VISIBLE
            continueView.visibility = View.GONE
            requireView().findViewById<TextBodyView>(ViewIds.errorText).setText(StringIds.yf_fines_gibdd_server_error)
            requireView().findViewById<PrimaryButtonView>(ViewIds.retryButton).setOnClickListener {
                presenter.search(requireView().findViewById<TextInputView>(ViewIds.fineNumber)!!.text.toString(), false)
            }
            val submitButton = requireView().findViewById<PrimaryButtonView>(ViewIds.submitButton)
            submitButton.visibility = View.GONE
            val continueButton =  requireView().findViewById<FlatButtonView>(ViewIds.continueButton)
            continueButton.visibility = View.GONE
            requireView().findViewById<FlatButtonView>(ViewIds.reportButton).setOnClickListener {
                val errorLogString = getString(StringIds.yf_fines_gibdd_server_error)
                sendErrorEmail(errorLogString)
            }
        } else {
            // Hiding restores the form and both buttons; the retry and report listeners set
            // earlier stay attached, but their panel is hidden.
            val submitButton = requireView().findViewById<PrimaryButtonView>(ViewIds.submitButton)
            submitButton.visibility = View.VISIBLE
            view.visibility = View.GONE
            continueView.visibility = View.VISIBLE
            val continueButton =  requireView().findViewById<FlatButtonView>(ViewIds.continueButton)
            continueButton.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a support email whose body is formatted from device brand, model and OS release, the
     * error text and YooFinesSDK.uid; the subject depends on useStandaloneFlow.
     */
    private fun sendErrorEmail(errorLogString: String) {
        val androidVersion = Build.VERSION.RELEASE
        val phoneManufacturer = Build.BRAND
        val phoneModel = Build.MODEL
        val subject = getString(if (YooFinesSDK.useStandaloneFlow) StringIds.yf_fines_support_subject_standalone else StringIds.yf_fines_support_subject)
        val text = getString(StringIds.yf_fines_support_body,
                "3.5.5",
                phoneManufacturer,
                phoneModel,
                androidVersion,
                "",
                "",
                "",
                "",
                errorLogString,
                YooFinesSDK.uid)

        // If no app handles message/rfc822, the chooser start throws ActivityNotFoundException and
        // a short toast is shown instead.
        try {
            ShareCompat.IntentBuilder.from(requireActivity())
                    .setType("message/rfc822")
                    .addEmailTo("support@mail.example")
                    .setSubject(subject)
                    .setText(text)
                    .startChooser()
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), StringIds.yf_fines_no_email_app, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showHelpTooltip(anchor: View) {
        // In SDK-enabled mode the tapped icon, Gravity.BOTTOM and the help text are passed to the
        // widget call; otherwise the text goes to the activity's showSuccessMessage.
        if (YooFinesSDK.isEnabled()) {
            e.o.a(requireContext(), anchor, Gravity.BOTTOM, getString(StringIds.yf_fines_help)).p()
        } else {
            (requireActivity() as BaseActivity<*>).showSuccessMessage(getString(StringIds.yf_fines_help))
        }

    }

    companion object Factory {

        /**
         * Bundle key shared by newInstance and onViewCreated.
         */
        private const val ARGS = "ARGS"

        /**
         * The first three codes tell which dialog a click belongs to; 5467 is instead the activity
         * request code for the date settings screen checked in onActivityResult.
         */
        private const val REQUEST_CODE_HIDE_FRAGMENT = 1
        private const val REQUEST_CODE_HIDE_FRAGMENT_AND_FLOW = 2
        private const val REQUEST_CODE_ASK_SAMSUNG_TIME = 3
        private const val REQUEST_CODE_SAMSUNG_SETTINGS = 5467

        /**
         * This is the only place that sets ARGS, which onViewCreated reads; the fines list opens the
         * screen with no data, for a number typed by hand.
         */
        @JvmStatic
        fun newInstance(data: FineNumberData?): FineNumberFragment {
            // A null data is stored as is, and onViewCreated then leaves the field empty with no
            // presenter calls.
            val args = Bundle()
            args.putParcelable(ARGS, data)
            val fragment = FineNumberFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
