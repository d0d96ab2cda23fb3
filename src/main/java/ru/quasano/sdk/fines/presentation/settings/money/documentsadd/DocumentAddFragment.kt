/*
 * Collects a driver's license or vehicle certificate series and title, chosen by a boolean
 * argument, and hands them to DocumentAddPresenter. onViewCreated sets the labels, input filters
 * and a mask on the series field, and the mask's unformatted length decides whether the save
 * button is enabled. A save click sends the kind, the raw title text, the unformatted series and
 * the auto-pay switch state to presenter.onAddDocument. When called, closeScreen opens
 * AutoPayDialogsFragment as a child; its success callback rereads the same fields for
 * presenter.addSubscription, and its cancel callback reports a failure message. A back press goes
 * to presenter.checkPreconditions.
 */
package ru.quasano.sdk.fines.presentation.settings.money.documentsadd

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import app.checkout.DocumentSlots
import app.common2.DrawableIds
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds
import app.fines.di2.NavigationHolder
import ru.tinkoff.decoro.watchers.FormattedTextChangeListener
import app.mask.MaskWatcher
import app.validation2.WhitelistChecker
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import payment.BaseActivity
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsFragment
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.list.ListItemSwitchView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import dialog.view.DialogView

class DocumentAddFragment : BaseFragment<DocumentAddPresenter>(),
    DialogView,
    BaseActivity.BackPressListener,
    AutoPayDialogsFragment.OnFinishSuccessListener,
    AutoPayDialogsFragment.OnCancelDialogListener {

    @InjectPresenter
    internal lateinit var presenter: DocumentAddPresenter

    private lateinit var formatWatcher: MaskWatcher
    /**
     * True selects the license texts and help route, false the certificate ones; it is read once
     * in onCreate and used for the rest of the fragment's life.
     */
    private var addDriverDocs: Boolean = false

    override fun onBackPressed() {
        presenter.checkPreconditions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written by create, and the !! throws when the fragment was
        // built without arguments, so instances should come from create.
        addDriverDocs = arguments?.getBoolean("ARG_ADD_DOCS")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.documentAdd, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: TopBarDefault = requireView().findViewById(ViewIds.topBar)
        toolbar.setTitle(
            if (addDriverDocs)
                getText(StringIds.addLicenseTitle)
            else
                getText(StringIds.addCertificateTitle)
        )
        toolbar.toolbar.navigationIcon =
            AppCompatResources.getDrawable(requireContext(), DrawableIds.backIcon)
        (activity as BaseActivity<*>).setSupportActionBar(toolbar.toolbar)

        val documentSeries: TextInputView = requireView().findViewById(ViewIds.document)
        disableHintAnimation(documentSeries)
        val documentNumber: TextInputView = requireView().findViewById(ViewIds.documentTitle)
        disableHintAnimation(documentNumber)
        if (addDriverDocs) {
            documentSeries.setLabel(getText(StringIds.licenseNumberLabel))
            documentNumber.setLabel(getText(StringIds.licenseTitleLabel))
            requireView().findViewById<TextCaption1View>(ViewIds.documentHint).text =
                getText(StringIds.licenseHint)
        } else {
            documentSeries.setLabel(getText(StringIds.certificateNumberLabel))
            documentNumber.setLabel(getText(StringIds.certificateTitleLabel))
            requireView().findViewById<TextCaption1View>(ViewIds.documentHint).text =
                getText(StringIds.certificateHint)
        }

        val editText = documentSeries.editText
        // The visible-password variation plus no-suggestions keeps the keyboard from offering
        // corrections, and the AllCaps filter below stores letters in upper case.
        editText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        editText.filters += InputFilter.AllCaps()
        // The two actions use opposite predicates, so a blank field offers help and a non-blank
        // one offers clearing.
        documentSeries.addAction(DrawableIds.helpIcon,
            { editText -> editText.text.isNullOrBlank() },
            { showHelp() })
        documentSeries.addAction(DrawableIds.clearIcon,
            { editText -> !editText.text.isNullOrBlank() },
            { clearDocumentText() })
        // Starts the series field empty before the mask is attached to it.
        documentSeries.editText.setText(null)

        val editTextId = documentNumber.editText
        // The title field is only capped at 64 characters; no mask applies to it.
        editTextId.filters += InputFilter.LengthFilter(64)
        // Both document kinds use DocumentSlots.passportSlots; toUnformattedString later drops the
        // mask's decoration, so the length check and the saved series see only slot characters.
        formatWatcher =
            MaskWatcher(MaskImpl(DocumentSlots.passportSlots, true))
        formatWatcher.installOn(documentSeries.editText)
        // Every formatted change recomputes whether the save button is enabled, so its state
        // follows the series field as the user types.
        formatWatcher.setCallback(object : FormattedTextChangeListener {
            override fun onTextFormatted(formatter: FormatWatcher, newFormattedText: String) {
                val add: PrimaryButtonView = requireView().findViewById(ViewIds.save)
                // saving needs a complete ten-character number
                add.isEnabled =
                    formatWatcher.mask.toUnformattedString().length == 10
                            && !WhitelistChecker.isAllowed(formatWatcher.mask.toUnformattedString())
            }

            override fun beforeFormatting(oldValue: String, newValue: String): Boolean {
                return false
            }
        })

        requireView().findViewById<PrimaryButtonView>(ViewIds.save)
            .setOnClickListener {
                onSaveClick()
            }

        // Toggling the switch only sends analytics events; its checked state is read later, on
        // save and on auto-pay success.
        requireView().findViewById<ListItemSwitchView>(ViewIds.autoPay)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    YooFinesSDK.trackEvent("fines.TapOnAutopaymentSwitch.on")
                } else {
                    YooFinesSDK.trackEvent("fines.TapOnAutopaymentSwitch.off")
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Navigation is by route string, and the route is chosen by the document kind.
     */
    private fun showHelp() {
        if (addDriverDocs)
            NavigationHolder.getInstance().navigateTo("SHOW_LICENSE_HELP")
        else
            NavigationHolder.getInstance().navigateTo("SHOW_CERT_HELP")
    }

    /**
     * Empties the series field through its TextInputView, which is the field the mask watcher is
     * installed on.
     */
    private fun clearDocumentText() {
        requireView().findViewById<TextInputView>(ViewIds.document).text = null
    }

    /**
     * The title is taken as typed while the series is taken unformatted from the mask; note that
     * the presenter receives the title before the series.
     */
    private fun onSaveClick() {
        val docSeriesText: String = formatWatcher.mask.toUnformattedString()
        val docIdText: String = requireView().findViewById<TextInputView>(ViewIds.documentTitle)
            .text
            .toString()
        val isSaveMoneyTokenToggleChecked: Boolean =
            requireView().findViewById<ListItemSwitchView>(ViewIds.autoPay).isChecked
        presenter.onAddDocument(addDriverDocs, docIdText, docSeriesText, isSaveMoneyTokenToggleChecked)
    }

    /**
     * Reads the fields again at the moment of success instead of reusing values captured on the
     * save click, and passes them in the same order as onSaveClick.
     */
    override fun onFinishSuccess() {
        val docSeriesText: String = formatWatcher.mask.toUnformattedString()
        val docIdText: String = requireView().findViewById<TextInputView>(ViewIds.documentTitle)
            .text
            .toString()
        val isSaveMoneyTokenToggleChecked: Boolean =
            requireView().findViewById<ListItemSwitchView>(ViewIds.autoPay).isChecked
        presenter.addSubscription(addDriverDocs, docIdText, docSeriesText, isSaveMoneyTokenToggleChecked)
    }

    /**
     * Hides the auto-pay switch, its divider and the caption, leaving only the document fields on
     * screen.
     */
    override fun showPage() {
        requireView().findViewById<ListItemSwitchView>(ViewIds.autoPay).setVisibleOrGone(false)
        requireView().findViewById<FrameLayout>(ViewIds.divider).setVisibleOrGone(false)
        requireView().findViewById<TextCaption1View>(ViewIds.caption).setVisibleOrGone(false)
    }

    override fun showProgress() {
        requireView().findViewById<FrameLayout>(ViewIds.progressBar).setVisibleOrGone(false)
        requireView().findViewById<PrimaryButtonView>(ViewIds.save).setVisibleOrGone(true)
    }

    override fun getScreenTitle(): String = ""

    override fun hideProgress() {
        requireView().findViewById<FrameLayout>(ViewIds.progressBar).setVisibleOrGone(true)
        requireView().findViewById<PrimaryButtonView>(ViewIds.save).setVisibleOrGone(false)
    }

    override fun closeScreen() {
        // The tag lookup stops a second dialog from being stacked if closeScreen runs again while
        // one is already attached.
        val fragment = childFragmentManager.findFragmentByTag("AUTO_PAY_DIALOGS_TAG")
        if (fragment == null) {
            AutoPayDialogsFragment
                .create().show(childFragmentManager, "AUTO_PAY_DIALOGS_TAG")
        }
    }

    /**
     * Only the user-name and money-token dialogs produce a message; any other dialog kind is
     * cancelled silently.
     */
    override fun onCancelDialog(dialog: AutoPayDialogsFragment.AutoPaymentDialog) {
        when (dialog) {
            AutoPayDialogsFragment.AutoPaymentDialog.USER_NAME -> {
                presenter.showMessage(getString(StringIds.autoPayFailUserName))
            }
            AutoPayDialogsFragment.AutoPaymentDialog.MONEY_TOKEN -> {
                presenter.showMessage(getString(StringIds.autoPayFailMoneyToken))
            }
            else -> {}
        }
    }

    companion object {
        /**
         * This is the construction path onCreate relies on, because it is the one that stores
         * ARG_ADD_DOCS in the arguments.
         */
        @JvmStatic
        fun create(addDriverDocs: Boolean): DocumentAddFragment {
            val fragment = DocumentAddFragment()
            val bundle = Bundle()
            bundle.putBoolean("ARG_ADD_DOCS", addDriverDocs)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Moxy calls this to obtain the presenter, and it delegates to BaseFragment's getPresenter.
     */
    @ProvidePresenter
    fun createPresenter(): DocumentAddPresenter = getPresenter()
}
