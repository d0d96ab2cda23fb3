/*
 * Displays one fine and lets the user name the payer and start payment. The fine is kept as a
 * serializable argument under ARG_FINE. showFineDetails overwrites that argument and rebinds, so
 * each fine() call reads the newest copy. The presenter drives the screen through the view
 * callbacks, and user actions such as pay, photo requests, help, back and payer-name edits are
 * forwarded to it. Views are reached only through findCachedView, whose cache is emptied in
 * onViewCreated and onDestroyView so views from an old layout are not reused. bindFineDetails
 * needs a created view, and it attaches payer-field listeners once per EditText instance, tracked
 * in boundPayerInput.
 */
package ru.quasano.sdk.fines.presentation.finedetailmoney

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.charges.ChargeFormatter
import app.checkout.LinkSpanHelper
import app.checkout.SdkPreferences
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import fines.detailmoney.FineDetailMoneyView
import fines.di2.AdditionalInfo
import fines.di2.RequestTemplateRule
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import payment.BaseActivity
import resources.R
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.quasano.sdk.fines.presentation.activities.PaymentActivity
import ru.quasano.sdk.fines.presentation.fineslist.money.Fine
import ru.quasano.sdk.fines.presentation.rules_webview.LocationParams
import ru.quasano.sdk.fines.presentation.webprocessing.WebProcessingFragment
import ru.quasano.sdk.fines.presentation.widget.InformerAlertView
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widget.ContentScrollView
import ru.evtatia.sdk.gui.widget.ShimmerLayout
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.informer.InformerActionView
import ru.evtatia.sdk.gui.widget.list.ListItemDataValueView
import ru.evtatia.sdk.gui.widget.list.ListItemLargeDefaultLinkView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.widget.text.TextTitle3View
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Acts as the presenter's view, the activity's back-press hook and the listener for the web
 * authorization dialog opened in openAuthorization.
 */
class FineDetailMoneyFragment : BaseFragment<FineDetailMoneyPresenter>(), FineDetailMoneyView, BaseActivity.BackPressListener, WebProcessingFragment.ProcessingListener {
    /**
     * Backs findCachedView: view id to found view, emptied by clearViewCache.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val viewCache2: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Assigned by the presenter binder's bind(), which takes the instance returned by
     * createPresenter.
     */
    @InjectPresenter
    lateinit var presenter: FineDetailMoneyPresenter

    /**
     * Last list passed to setUserInput. onUserInputClick resends it instead of asking for
     * providers again, and closeScreen resets it to null.
     */
    private var userInput: List<String>? = null

    /**
     * EditText that already carries this fragment's focus wrapper and text watcher, compared by
     * identity so a repeated bind does not stack them. Reset in onDestroyView so a new view gets
     * fresh listeners.
     */
    private var boundPayerInput: View? = null

    /**
     * Reads the arguments on every call rather than caching, so a fine stored later by
     * showFineDetails is seen at once. Requires the arguments set up by newInstance.
     */
    private val fine: () -> Fine = {
        arguments!!.getSerializable(ARG_FINE) as Fine
    }

    companion object {
        private const val ARG_FINE = "ARG_FINE"
        private const val ADD_MONEY_TOKEN_TAG = "ADD_MONEY_TOKEN_TAG"

        /**
         * Puts the fine into the arguments bundle, the only place the fragment reads it from.
         */
        @JvmStatic
        fun newInstance(fine: Fine): FineDetailMoneyFragment {
            return FineDetailMoneyFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_FINE, fine)
                }
            }
        }
    }

    /**
     * Installed on the photo link by setContentVisible.
     */
    private fun onRequestPhotoClick(view: View) {
        presenter.restorePhotoProviders()
    }

    /**
     * A remembered selection is sent again with replace = false. Only when there is none does the
     * presenter fetch the photo providers.
     */
    private fun onUserInputClick(view: View) {
        userInput?.let {
            setUserInput(it, false)
        } ?: presenter.requestFinePhotoProviders()
    }

    /**
     * Resolves colorAccent from the current theme. resolveRefs = true makes value.data hold the
     * final color, not a reference id.
     */
    private fun getAccentColor(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)
        return value.data
    }

    /**
     * Wraps whatever focus listener the payer field already had. On blur, the name is sent for
     * validation and the keyboard is hidden. On focus, it is revalidated only while an error is
     * shown, so the error state can be refreshed.
     */
    private fun onPayerFocusChange(prevListener: View.OnFocusChangeListener?, v: View, hasFocus: Boolean) {
        // The earlier listener runs first so its behaviour is kept.
        prevListener?.onFocusChange(v, hasFocus)

        if (!hasFocus) {
            presenter.onUserNameInput((findCachedView(R.id.payer) as TextInputView).editText.text.toString())
            (requireActivity() as BaseActivity<*>).hideKeyboard((findCachedView(R.id.payer) as TextInputView).editText)
        } else {
            if ((findCachedView(R.id.payer) as TextInputView).error != null) {
                presenter.onUserNameInput((findCachedView(R.id.payer) as TextInputView).editText.text.toString())
            }
        }
    }

    private fun onHelpClick(view: View) {
        presenter.onHelpClick()
    }

    private fun onPayButtonClick(view: View) {
        // In the EvtaTia application type the presenter handles payment; otherwise the name is
        // saved and PaymentActivity is started with request code 2000.
        if (YooFinesSDK.applicationType === YooFinesSDK.ApplicationType.EvtaTia) {
            presenter.onPayClick()
        } else {
            presenter.saveUserName((findCachedView(R.id.payer) as TextInputView).editText.text.toString())
            YooFinesSDK.trackEvent("fines.button.pay_fine")
            SdkPreferences.getInstance().setDirty(false)
            startActivityForResult(PaymentActivity.newIntent(requireContext(), fine().fine), 2000)
        }
    }

    /**
     * Fills the detail rows from fine().fine. It runs from onViewCreated and again from
     * showFineDetails, so the listener setup is guarded by boundPayerInput and the linked-bill
     * container is cleared before it is refilled.
     */
    private fun bindFineDetails() {
        val item = fine().fine

        (findCachedView(R.id.price) as ListItemDataValueView).setValue(ChargeFormatter.formatItemAmount(item))
        val payerInput = (findCachedView(R.id.payer) as TextInputView).editText
        // Captures the current listener and wraps it, but only for an EditText not yet bound;
        // otherwise the wrapper would wrap itself and each focus change would be handled twice.
        if (boundPayerInput !== payerInput) payerInput.onFocusChangeListener.let { prevListener ->
            payerInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onPayerFocusChange(prevListener, v, hasFocus)
            }
        }
        // Same identity guard as the focus wrapper, so only one watcher per EditText exists.
        payerInput.takeIf { it !== boundPayerInput }?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(text: Editable) {
                // keeps only Cyrillic letters, single whitespaces and hyphens
                val builder = StringBuilder()
                var changed = false
                var prevWhitespace = false
                // Example: "Иван  P-1" keeps "Иван", the first space and "-", drops the second
                // space, "P" and "1", and yields "Иван -".
                for (i in 0 until text.length) {
                    val c = text[i]
                    if ((c.isWhitespace() && prevWhitespace) || !(
                                Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CYRILLIC
                                        || c.isWhitespace()
                                        || c == '-'
                                )
                    ) {
                        changed = true
                    } else {
                        builder.append(c)
                    }

                    // Tracks the raw previous character, even a dropped one, so a run of
                    // whitespace collapses to its first character.
                    prevWhitespace = c.isWhitespace()
                }

                val cleaned = builder.toString()
                // setText fires afterTextChanged again, but cleaned text has no disallowed
                // characters or doubled whitespace, so the second pass finds nothing to change and
                // the recursion stops.
                if (changed) {
                    (findCachedView(R.id.payer) as TextInputView).editText.setText(cleaned)
                    // Puts the cursor at the end of the rewritten text; any failure here is
                    // swallowed.
                    try {
                        (findCachedView(R.id.payer) as TextInputView).editText.setSelection(cleaned.length, cleaned.length)
                    } catch (e: Throwable) {
                        // ignore
                    }
                }

                // Live validation runs only while an error is shown or the pay button is enabled.
                // onPayerNameChanged below gets every cleaned value regardless.
                if ((findCachedView(R.id.payer) as TextInputView).error != null || (findCachedView(R.id.pay) as PrimaryButtonView).isEnabled) {
                    presenter.onUserNameInput(cleaned)
                }

                presenter.onPayerNameChanged(cleaned)
            }
        })
        boundPayerInput = payerInput

        // With an active discount, the full price row is hidden and sumDiscount shows the net sum.
        // Without one, sumDiscount is hidden and the price row stays.
        val discount = ChargeFormatter.findActiveDiscount(item)
        (findCachedView(R.id.sumDiscount) as ListItemDataValueView).apply {
            if (discount != null) {
                (findCachedView(R.id.price) as ListItemDataValueView).setVisibleOrGone(false)
                setValue(ChargeFormatter.formatAmountOrNull(ChargeFormatter.getNetSum(item)))
            } else {
                setVisibleOrGone(false)
            }
        }

        (findCachedView(R.id.discountIncl) as ListItemDataValueView).apply {
            // The "valid until" date is shown only for a discount that is not eternal.
            val discountUntilFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
            if (discount != null && !discount.isEternalDiscount) {
                setValue(discountUntilFormat.format(discount.validTill))
            } else {
                setVisibleOrGone(false)
            }
        }
        (findCachedView(R.id.inc) as ListItemDataValueView).apply {
            val incFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
            // The due date row is hidden when the fine has no due date.
            item.dueDate?.let { setValue(incFormat.format(it)) } ?: let { setVisibleOrGone(false) }
        }

        (findCachedView(R.id.supplierBillId) as TextCaption1View).apply {
            // A charge date, when present, is added to the bill id caption through the longer
            // format string.
            item.chargeDate?.let {
                val chargeDateFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
                val chargeDate = chargeDateFormat.format(it)
                text = getString(R.string.charges_supplier_bill_id_with_charge_date, item.supplierBillId, chargeDate)
            } ?: let {
                text = getString(R.string.charges_supplier_bill_id, item.supplierBillId)
            }
        }

        (findCachedView(R.id.driverInfo) as ListItemDataValueView).apply {
            // The driver licence takes priority over the vehicle certificate; with neither, the
            // row is hidden.
            if (item.driverLicense != null) {
                setValue(getString(R.string.charges_driver_info, ChargeFormatter.formatItemDate(item)))
            } else if (item.vehicleRegCertificate != null) {
                setValue(getString(R.string.charges_driver_paid_info, ChargeFormatter.formatItemPaidDate(item)))
            } else {
                setVisibleOrGone(false)
            }
        }

        val offenseCode = item.articleCode
        val offenseName = item.offenseName

        // The caption prefers the article code, then the offense name. If both are missing, the
        // whole layout is hidden, and showInfo may reveal it again with articleCodeWithDetails.
        if (offenseCode != null) {
            (findCachedView(R.id.code) as TextCaption1View).text = offenseCode
        } else if (offenseName != null) {
            (findCachedView(R.id.code) as TextCaption1View).text = offenseName
        } else {
            (findCachedView(R.id.codeLayout) as LinearLayout).visibility = View.GONE
        }

        (findCachedView(R.id.pay) as PrimaryButtonView).setOnClickListener(LinkSpanHelper.OnClickHandler { onPayButtonClick(it) })

        // The photo block appears only when the fine has a photo and the migrationEnabled flag is
        // on.
        if (item.hasPhoto() && YooFinesSDK.migrationEnabled) {
            (findCachedView(R.id.photoInfo) as LinearLayout).apply {
                setVisibleOrGone(true)
            }
            (findCachedView(R.id.requestPhoto) as TextTitle3View).apply {
                setOnClickListener(LinkSpanHelper.OnClickHandler { onUserInputClick(it) })
            }
        } else {
            (findCachedView(R.id.photoInfo) as LinearLayout).apply {
                setVisibleOrGone(false)
            }
        }

        (findCachedView(R.id.autoPayInformer) as InformerActionView).let { informer ->
            informer.setActionListener(presenter)
        }

        (findCachedView(R.id.fine_details_notice) as TextCaption1View).setOnClickListener { onHelpClick(it) }

        // Only bill ids starting with "322" show the alert informer and the linked bills, one row
        // each prefixed with "№". The container stays visible only if that list is non-empty.
        item.supplierBillId.apply {
            if (startsWith("322")) {
                (findCachedView(R.id.fsspAlertInformer) as InformerAlertView).setVisibleOrGone(true)

                val inflater = LayoutInflater.from(requireContext())

                // The container is cleared before rows are appended, so each call to
                // bindFineDetails shows the linked bills once.
                (findCachedView(R.id.fsspBillId) as LinearLayout).removeAllViews()
                item.linkedSupplierBillIds?.let { linkedBillIds ->
                    linkedBillIds.forEach {
                        // Inflating with the parent but attachToRoot = false applies the parent's
                        // layout params, and addView then attaches the row.
                        val view = inflater.inflate(R.layout.item_group_bill_with_swipe, findCachedView(R.id.fsspBillId) as LinearLayout, false)
                        view.findViewById<TextCaption1View>(R.id.group_bill_id).text = "№$it"

                        (findCachedView(R.id.fsspBillId) as LinearLayout).addView(view)
                    }
                }
                (findCachedView(R.id.fsspBillId) as LinearLayout).setVisibleOrGone(item.linkedSupplierBillIds?.isNotEmpty() == true)
            } else {
                (findCachedView(R.id.fsspBillId) as LinearLayout).setVisibleOrGone(false)
            }
        }
    }

    /**
     * Reports an empty result through the base dialog, using the page error title, subtitle and
     * refresh action texts.
     */
    override fun showEmptyScreen() {
        showDialog(
            101,
            R.string.page_error_retry,
            R.string.page_error_subtitle_common,
            R.string.charges_error_refresh
        )
    }

    override fun showErrorScreen() = Unit

    /**
     * Reveals the payer field first, then focuses it and opens the keyboard 500 ms later on the
     * fragment's handler.
     */
    override fun requestPayer() {
        (findCachedView(R.id.payer) as TextInputView).setVisibleOrGone(true)

        handler.postDelayed({ focusPayerInput() }, 500)
    }

    /**
     * Shows the fine held in the arguments once the first layout pass is done.
     */
    private fun refreshAfterPost() {
        showFineDetails(fine())
    }

    /**
     * Focus is requested before the keyboard is shown for that same field.
     */
    private fun focusPayerInput() {
        (findCachedView(R.id.payer) as TextInputView).requestFocus()
        showKeyboardFor(findCachedView(R.id.payer) as TextInputView)
    }

    /**
     * Always hides the progress bar and shows the content and pay button. A non-null fine replaces
     * the argument and rebinds. A null fine shows the informer and locks the pay button with the
     * "paid or inactive" label, which setSubmitEnabled checks later.
     */
    override fun showFineDetails(fine: Fine?) {
        (findCachedView(R.id.fastFinesProgress) as ProgressBar).setVisibleOrGone(false)
        (findCachedView(R.id.content) as LinearLayout).apply {
            setVisibleOrGone(true)
        }
        (findCachedView(R.id.pay) as PrimaryButtonView).setVisibleOrGone(true)

        if (fine != null) {
            requireArguments().putSerializable(ARG_FINE, fine)
            bindFineDetails()
            (findCachedView(R.id.fastFinesInformer) as InformerAlertView).setVisibleOrGone(false)
        } else {
            // The informer icon is tinted with the theme accent only when the contentPadding
            // resource is false.
            if (!resources.getBoolean(R.bool.contentPadding)) {
                (findCachedView(R.id.fastFinesInformer) as InformerAlertView).icon?.let { drawable ->
                    drawable.tint(getAccentColor(requireContext()))
                }
            }
            (findCachedView(R.id.fastFinesInformer) as InformerAlertView).setVisibleOrGone(true)
            (findCachedView(R.id.pay) as PrimaryButtonView).isEnabled = false
            (findCachedView(R.id.pay) as PrimaryButtonView).text = getString(R.string.error_balance_paied_or_inactive)
        }
    }

    override fun showNoInternetErrorNoExit() {
        TODO("not implemented")
    }

    /**
     * Hands the rule set back to the presenter along with this fragment.
     */
    override fun showCards(emptySet: Set<RequestTemplateRule>) {
        presenter.onAdditionalDataRequired(this, emptySet)
    }

    /**
     * true means loading: the shimmer is shown in place of the details.
     */
    override fun setPaymentVisible(visible: Boolean) {
        (findCachedView(R.id.details) as ContentScrollView).setVisibleOrGone(!visible)
        (findCachedView(R.id.shimmer) as ShimmerLayout).setVisibleOrGone(visible)
    }

    /**
     * true shows the progress bar in place of the photo request link.
     */
    override fun setButtonVisible(visible: Boolean) {
        (findCachedView(R.id.requestPhoto) as TextTitle3View).setVisibleOrGone(!visible)
        (findCachedView(R.id.progress) as ProgressBar).setVisibleOrGone(visible)
    }

    /**
     * While the pay button shows the "paid or inactive" label, it stays disabled whatever the
     * presenter asks, so a fine handled by showFineDetails(null) cannot be paid.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        (findCachedView(R.id.pay) as PrimaryButtonView).apply {
            if (TextUtils.equals(text, getString(R.string.error_balance_paied_or_inactive))) {
                isEnabled = false
            } else {
                isEnabled = enabled
            }
        }
    }

    override fun showAlertMessage(visible: Boolean, message: Int) {
        // notImplement
    }

    /**
     * The message changes only when a text id is given. The action informer is then hidden, so
     * this alert and that informer are not shown together.
     */
    override fun showAlertInformer(visible: Boolean, text: Int?) {
        text?.let {
            (findCachedView(R.id.autoPayAlertInformer) as InformerAlertView).message = getString(text)
        }
        (findCachedView(R.id.autoPayAlertInformer) as InformerAlertView).setVisibleOrGone(visible)
        updateInformerVisibility(false)
    }

    /**
     * A null date uses the plain string, and a non-null date is passed as its format argument. A
     * null text id leaves the old message. The alert informer is hidden in every case.
     */
    override fun showInformer(visible: Boolean, text: Int?, date: String?) {
        text?.let {
            date?.let {
                (findCachedView(R.id.autoPayInformer) as InformerActionView).setMessage(getString(text, date))
            } ?: let {
                (findCachedView(R.id.autoPayInformer) as InformerActionView).setMessage(getString(text))
            }
        }
        updateInformerVisibility(visible)
        (findCachedView(R.id.autoPayAlertInformer) as InformerAlertView).setVisibleOrGone(false)
    }

    /**
     * Either way the link's click is routed to onRequestPhotoClick.
     */
    override fun setContentVisible(visible: Boolean) {
        if (visible) {
            (findCachedView(R.id.requestPhoto) as TextTitle3View).setText(R.string.finesdk_charge_item_or_linked_receipt)
        } else {
            (findCachedView(R.id.requestPhoto) as TextTitle3View).setText(R.string.charges_supplier_bill_id_empty)
        }
        (findCachedView(R.id.requestPhoto) as TextTitle3View).setOnClickListener(LinkSpanHelper.OnClickHandler { onRequestPhotoClick(it) })
    }

    override fun clearViewCache() {
        viewCache2.clear()
    }

    /**
     * Only forgets the remembered user input.
     */
    override fun closeScreen() {
        userInput = null
    }

    /**
     * true puts the action subtitle on the payer field as its error text, and false clears it.
     */
    override fun setLoadingVisible(visible: Boolean) {
        when {
            visible -> (findCachedView(R.id.payer) as TextInputView).error = getString(R.string.charges_action_subtitle)
            else -> (findCachedView(R.id.payer) as TextInputView).error = null
        }
    }

    private fun onNoOpClick(view: View) {
        // just for clicks
    }

    /**
     * The tag check keeps a single authorization dialog at a time. Its outcome arrives through
     * onRedirectResult or onDismissed.
     */
    override fun openAuthorization(url: String, parameters: ByteArray, redirectUrl: String) {
        if (childFragmentManager.findFragmentByTag(ADD_MONEY_TOKEN_TAG) == null) {
            WebProcessingFragment.newInstance(url, mapOf(), parameters, redirectUrl, null, false).show(childFragmentManager, ADD_MONEY_TOKEN_TAG)
        }
    }

    /**
     * Replaces the request link with the no-photo label, blanks the link's text and gives it a
     * click handler that does nothing.
     */
    override fun hideDialog() {
        (findCachedView(R.id.requestPhoto) as TextTitle3View).apply {
            setVisibleOrGone(false)
        }
        (findCachedView(R.id.noPhoto) as TextTitle3View).apply {
            setVisibleOrGone(true)
        }
        (findCachedView(R.id.requestPhoto) as TextTitle3View).text = ""
        (findCachedView(R.id.requestPhoto) as TextTitle3View).setOnClickListener {
            onNoOpClick(it)
        }
    }

    override fun showUserName(userName: String) {
        (findCachedView(R.id.payer) as TextInputView).apply {
            setVisibleOrGone(true)
        }.editText.setText(userName)
    }

    /**
     * Adds scid and pattern_id, both from the auth config's patternId, plus orderNumber from the
     * supplier bill id to the fine's paymentParams before the fine goes into the result. The
     * hosting activity then finishes with RESULT_OK.
     */
    override fun showPayerName(payerName: String) {
        val baseActivity = (requireActivity() as BaseActivity<*>)
        val intent = Intent().apply {
            fine().fine.paymentParams.put("scid", YooFinesSDK.getAuthConfig().patternId)
            fine().fine.paymentParams.put("pattern_id", YooFinesSDK.getAuthConfig().patternId)
            fine().fine.paymentParams.put("orderNumber", fine().fine.supplierBillId)
            putExtra("payerName", payerName)
            putExtra("fine", fine())
        }
        baseActivity.setResult(Activity.RESULT_OK, intent)
        baseActivity.finish()
    }

    /**
     * Called by the web dialog with the redirect URL; the presenter continues from there.
     */
    override fun onRedirectResult(url: String) {
        presenter.onMoneyTokenSuccess(url)
    }

    /**
     * Dismissal without a redirect is reported to the presenter as an unavailable message.
     */
    override fun onDismissed() {
        presenter.showUnavailableMessage()
    }

    /**
     * The location text is tried in order: info.location, a non-blank offensePlace, then the
     * fine's location; with none, the row is hidden.
     */
    override fun showInfo(info: AdditionalInfo) {
        info.location?.let {
            (findCachedView(R.id.location) as ListItemLargeDefaultLinkView).setSubtitle(it)
            (findCachedView(R.id.location) as ListItemLargeDefaultLinkView).setVisibleOrGone(true)
        } ?: fine().fine.offensePlace?.takeIf { it.isNotBlank() }?.let {
            (findCachedView(R.id.location) as ListItemLargeDefaultLinkView).setSubtitle(fine().fine.offensePlace)
            (findCachedView(R.id.location) as ListItemLargeDefaultLinkView).setVisibleOrGone(true)
        } ?: fine().fine.location?.let {
            (findCachedView(R.id.location) as ListItemLargeDefaultLinkView).setSubtitle(fine().fine.location)
            (findCachedView(R.id.location) as ListItemLargeDefaultLinkView).setVisibleOrGone(true)
        } ?: run {
            (findCachedView(R.id.location) as ListItemLargeDefaultLinkView).setVisibleOrGone(false)
        }

        val latitude: Double? = info.latitude
        val longitude: Double? = info.longitude
        // The click action is set only when both coordinates exist. A null longitude makes the
        // inner let yield null, so the fallback also runs and clears the value and the click.
        latitude?.let { latitude ->
            longitude?.let { longitude ->
                val locationParams = LocationParams(latitude, longitude)
                (findCachedView(R.id.location) as ListItemLargeDefaultLinkView).setOnValueClickAction {
                    // Throttled so rapid taps do not open the location several times.
                    LinkSpanHelper.OnClickHandler.runThrottled {
                        presenter.openLocation(locationParams)
                    }
                }
            }
        } ?: run {
            (findCachedView(R.id.location) as ListItemLargeDefaultLinkView).setValue("")
            (findCachedView(R.id.location) as ListItemLargeDefaultLinkView).setOnValueClickAction { }
        }

        // The server date uses the resource pattern. Otherwise the saved offense date uses "d MMMM
        // yyyy" under the creation-date title. With neither, the row is hidden.
        val offenseDate = info.date

        val offenseDateSaved = fine().fine.offenseDate
        offenseDate?.let {
            (findCachedView(R.id.date) as ListItemDataValueView).setVisibleOrGone(true)
            val offenseDateFormat = SimpleDateFormat(getString(R.string.charges_offense_date2), Locale.getDefault())
            val displayDate = offenseDateFormat.format(it)
            (findCachedView(R.id.date) as ListItemDataValueView).setValue(displayDate)
        } ?: offenseDateSaved?.let {
            val displayDateFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
            val displayDate = displayDateFormat.format(offenseDateSaved)
            (findCachedView(R.id.date) as ListItemDataValueView).setValue(displayDate)
            (findCachedView(R.id.date) as ListItemDataValueView).setTitle(getString(R.string.payview_created_datetime))
            (findCachedView(R.id.date) as ListItemDataValueView).setVisibleOrGone(true)
        } ?: (findCachedView(R.id.date) as ListItemDataValueView).setVisibleOrGone(false)

        (findCachedView(R.id.codeLayout) as LinearLayout).apply {
            val articleCodeWithDetailsSaved = info.articleCodeWithDetails

            // Reveals the code row only if bindFineDetails hid it; a code already shown there is
            // not replaced.
            if (this.visibility == View.GONE && articleCodeWithDetailsSaved != null) {
                visibility = View.VISIBLE

                (findCachedView(R.id.code) as TextCaption1View).text = articleCodeWithDetailsSaved
            }
        }

        (
                (findCachedView(R.id.location) as ListItemLargeDefaultLinkView)
                    .findViewById<TextView>(R.id.value)
                )?.maxLines = 10
    }

    /**
     * Looks up a view of the fragment's layout by id and caches it until the cache is cleared.
     */
    fun findCachedView(id: Int): View? {
        // A miss is not cached, so a lookup before the view exists or for an absent id returns
        // null and is retried on the next call.
        val cached = viewCache2[id]
        if (cached != null) {
            return cached
        }
        val found = this.view?.findViewById<View>(id) ?: return null
        viewCache2[id] = found
        return found
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_fine_detail_money, container, false)
    }

    /**
     * Dropping boundPayerInput lets the next view's EditText get new listeners, and clearing the
     * cache drops views of the destroyed layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        boundPayerInput = null
        clearViewCache()
    }

    /**
     * The cache is emptied before any lookup so only views of this layout are used. The toolbar
     * becomes the support action bar, then the details are bound. When the fine's visible flag is
     * set, showFineDetails is run again on the next handler message through refreshAfterPost.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearViewCache()

        val tbd = findCachedView(R.id.tbd) as TopBarDefault
        tbd.setTitle(getScreenTitle())
        (activity as BaseActivity<*>).setSupportActionBar(tbd.toolbar)

        bindFineDetails()

        if (fine().fine.visible) {
            handler.post(::refreshAfterPost)
        }
    }

    override fun showError() {
        presenter.openAdditionalData(this)
    }

    /**
     * The contentPadding resource selects which of the two informer views is toggled.
     */
    private fun updateInformerVisibility(visible: Boolean) {
        if (requireContext().resources.getBoolean(R.bool.contentPadding)) {
            (findCachedView(R.id.darkInformer) as LinearLayout).setVisibleOrGone(visible)
        } else {
            (findCachedView(R.id.autoPayInformer) as InformerActionView).setVisibleOrGone(visible)
        }
    }

    /**
     * Remembers the list for onUserInputClick before passing it on.
     */
    fun setUserInput(userInput: List<String>, replace: Boolean) {
        this.userInput = userInput

        presenter.onLoadPhotoClick(userInput, replace)
    }

    override fun getScreenTitle(): String? = getString(R.string.yf_fine_detail)

    /**
     * Back press only asks the presenter to cancel the photo load.
     */
    override fun onBackPressed() {
        presenter.onCancelPhotoLoad()
    }

    /**
     * Delegates to BaseFragment's getPresenter. The binder's providePresenter calls it.
     */
    @ProvidePresenter
    fun createPresenter(): FineDetailMoneyPresenter {
        return getPresenter()
    }
}
