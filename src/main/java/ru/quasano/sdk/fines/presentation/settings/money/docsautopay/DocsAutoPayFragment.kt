/*
 * Screen that lists subscription documents under checkboxes and lets the user enable auto-payment
 * for them. The presenter drives it through the SubscriptionsView callbacks. Checkbox toggles go
 * to presenter.setDocumentChecked, and the button click goes to presenter.onCancelClicked. While
 * loading, an AutoPayDialogsFragment child dialog is shown, and its success and cancel callbacks
 * are routed back to the presenter. The fromSdk flag travels from newInstance through the
 * arguments bundle and reaches the presenter in onViewCreated.
 */
package ru.quasano.sdk.fines.presentation.settings.money.docsautopay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import payment.BaseActivity
import app.fines.di.DocumentsAdapter
import app.fines.di.Document
import app.fines.di.DocumentWrapper
import app.fines.di.EmptyItem
import app.fines.di.HeaderItem
import app.fines.di.SubscriptionsView
import fines.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsFragment
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.TopBarLarge
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import app.checkout.bindClick

class DocsAutoPayFragment : BaseFragment<DocsAutoPayPresenter>(),
    SubscriptionsView,
    AutoPayDialogsFragment.OnFinishSuccessListener,
    AutoPayDialogsFragment.OnCancelDialogListener {

    @InjectPresenter
    lateinit var presenter: DocsAutoPayPresenter

    /**
     * Read lazily on first use. The `!!` throws if the fragment was built without arguments, as
     * happens when newInstance is bypassed; a missing key yields false.
     */
    private val fromSdk: Boolean by lazy {
        arguments!!.getBoolean(ARG_FROM_SDK, false)
    }

    /**
     * The binder's providePresenter calls this to create the presenter instance.
     */
    @ProvidePresenter
    fun providePresenter(): DocsAutoPayPresenter = getPresenter()

    override fun getScreenTitle(): String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarTitle = view.findViewById<TopBarLarge>(R.id.toolbar)

        toolbarTitle.setTitle(getString(R.string.yf_docs_auto_pay_title))
        (activity as BaseActivity<*>).setSupportActionBar(toolbarTitle.toolbar)

        // The adapter starts empty and is filled later by showDocuments. showDocuments and
        // showSubscriptionDetails cast it to DocumentsAdapter, so it must be installed here first.
        view.findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.recycler).adapter =
            DocumentsAdapter(ArrayList(), { document, isChecked ->
                presenter.setDocumentChecked(document, isChecked)
            })

        val button = view.findViewById<PrimaryButtonView>(R.id.enableAutoPay)
        button.bindClick { presenter.onCancelClicked() }
        // Runs after the views and adapter exist, so any view callbacks the presenter triggers
        // find them ready.
        presenter.setFromSdk(fromSdk)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_docs_autopay, container, false)

    override fun showLoading() {
        // The tag lookup stops repeated showLoading calls from stacking a second dialog.
        if (childFragmentManager.findFragmentByTag(AUTO_PAY_DIALOGS_TAG) == null) {
            val dialog = AutoPayDialogsFragment.create()
            dialog.show(childFragmentManager, AUTO_PAY_DIALOGS_TAG)
        }
    }

    /**
     * The progress bar and the enable button are toggled as a pair, so only one of them is visible
     * at a time.
     */
    override fun hideProgress() {
        requireView().findViewById<FrameLayout>(R.id.progressBar).setVisibleOrGone(false)
        requireView()
            .findViewById<PrimaryButtonView>(R.id.enableAutoPay)
            .setVisibleOrGone(true)
    }

    override fun showProgress() {
        requireView().findViewById<FrameLayout>(R.id.progressBar).setVisibleOrGone(true)
        requireView().findViewById<PrimaryButtonView>(R.id.enableAutoPay).setVisibleOrGone(false)
    }

    override fun showDocuments(
        documents: Map<Subscription.Type, List<Subscription>>,
        selected: Set<Subscription>
    ) {
        val documentsList = mutableListOf<DocumentWrapper>()
        // Items follow the map's iteration order. Registration certificates get a HeaderItem in
        // front, driver licences get an EmptyItem, and any other type key adds nothing.
        documents.forEach { (key, value) ->
            when (key) {
                Subscription.Type.REGISTRATION_CERT -> {
                    documentsList += HeaderItem
                    documentsList += value.toSortedItems()
                }
                Subscription.Type.DRIVER_LICENSE -> {
                    documentsList += EmptyItem
                    documentsList += value.toSortedItems()
                }
            }
        }

        // Uses the nullable view, so a call after the view is destroyed silently skips the update.
        // The other view methods use requireView and would throw instead.
        val recycler = view?.findViewById<RecyclerView>(R.id.recycler)
        if (recycler != null) {
            val adapter = recycler.adapter as DocumentsAdapter
            adapter.updateItems(documentsList, selected)
        }
    }

    override fun setSubmitEnabled(enable: Boolean) {
        requireView().findViewById<PrimaryButtonView>(R.id.enableAutoPay).isEnabled =
            enable
    }

    override fun onCancelDialog(dialog: AutoPayDialogsFragment.AutoPaymentDialog) {
        // Only the USER_NAME and MONEY_TOKEN dialogs produce a message; every other dialog kind is
        // ignored.
        when (dialog) {
            AutoPayDialogsFragment.AutoPaymentDialog.USER_NAME -> {
                presenter.showMessage(getString(R.string.yf_auto_pay_fail_user_name))
            }

            AutoPayDialogsFragment.AutoPaymentDialog.MONEY_TOKEN -> {
                presenter.showMessage(getString(R.string.yf_auto_pay_fail_money_token))
            }

            else -> {
            }
        }
    }

    /**
     * Successful completion of the child dialog hands control back to the presenter to perform the
     * enabling.
     */
    override fun onFinishSuccess() {
        presenter.onEnableAutoPayment()
    }

    override fun showSubscriptionDetails(subscription: Subscription) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.recycler)
            .adapter as DocumentsAdapter

        // Swaps in a Document built for this subscription with its second argument set to true.
        adapter.replaceDocument(Document(subscription, true))
    }

    /**
     * Wraps each subscription and orders the result by title, so titles "B", "A" come out as "A",
     * "B".
     */
    private fun List<Subscription>.toSortedItems() =
        map { subscription -> Document(subscription) }
            .sortedWith(SubscriptionComparator())

    companion object {
        private const val ARG_FROM_SDK = "ARG_FROM_SDK"
        private const val AUTO_PAY_DIALOGS_TAG = "AUTO_PAY_DIALOGS_TAG"

        @JvmStatic
        fun newInstance(fromSdkFlow: Boolean): DocsAutoPayFragment =
            DocsAutoPayFragment().apply {
                // Storing the flag in the arguments bundle lets it survive fragment recreation,
                // where fromSdk reads it back.
                arguments = Bundle().apply { putBoolean(ARG_FROM_SDK, fromSdkFlow) }
            }
    }

    class SubscriptionComparator : Comparator<Document> {
        /**
         * compareValues orders titles by their natural ordering and places a null title before any
         * non-null one.
         */
        override fun compare(item1: Document, item2: Document) =
            compareValues(item1.subscription.title, item2.subscription.title)
    }
}
