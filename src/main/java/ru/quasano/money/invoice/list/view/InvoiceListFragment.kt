/*
 * Shows the user's invoices as a paged, refreshable list and passes user actions to an
 * InvoiceListPresenter built in onCreate. The presenter calls back through InvoiceListView to show
 * rows, progress and errors. The fragment asks for a first page on resume through showLoading, and
 * for further pages from onLoadMore through hideLoading. Creating an invoice goes out through an
 * activity result launcher, and a successful result reloads the list and opens the share chooser
 * for the returned payment link.
 */
package ru.quasano.money.invoice.list.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import adapter.ClickableItem
import analytics4.AnalyticsSender
import app.datetime.format.MoneyFormatter
import app.grouped.adapter.GroupedViewHolderFactory
import invoice.InvoiceActions
import invoice.InvoiceListView
import invoice.injection.InvoicesAdapter
import invoice.injection.ResourceManager
import invoice2.DefaultInvoiceMapper
import invoice2.InvoiceItemModel
import io.you.money.R
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.invoice.create.CreateInvoiceActivity
import ru.quasano.money.invoice.list.repository.InvoiceListRepositoryImpl
import ru.quasano.money.transfers.TransfersApiFactory
import ru.quasano.money.uicomponents.fragments.SwipeRecyclerViewFragment
import ru.evtatia.sdk.gui.utils.extensions.a
import ru.evtatia.sdk.gui.utils.extensions.g
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ui.items.VectorFadeDetailValueItem

class InvoiceListFragment :
    SwipeRecyclerViewFragment(),
    InvoiceListView {

    companion object {}

    /**
     * Must be assigned before onCreate, since createPresenter passes it to ResourceManager;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currencyFormatter: MoneyFormatter

    /**
     * Same precondition as currencyFormatter: createPresenter hands it to the presenter, which
     * sends the share event with it.
     */
    lateinit var analyticsSender: AnalyticsSender

    private lateinit var presenter: InvoiceActions
    private var referrerInfo: ReferrerInfo? = null

    /**
     * Looked up on first use, which is in setupViews after the view exists; requireNotNull throws
     * if the layout has no such view.
     */
    private val createButton: PrimaryButtonView by lazy {
        requireNotNull(findViewByIdInFragment(R.id.create_invoice)) as PrimaryButtonView
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResult(it)
    }

    override fun getLayoutId(): Int = R.layout.fragment_invoices_list

    override fun getEmptyTextRes(): Int = 0

    override fun getRefreshLayoutId(): Int = R.id.refresh_layout

    /**
     * False while a page request is running, because the presenter clears its token until a
     * response arrives.
     */
    override fun hasNextPage(): Boolean {
        return presenter.hasMoreInvoices()
    }

    /**
     * Launches the create invoice screen rather than drawing anything; nothing happens while the
     * fragment has no context.
     */
    override fun showEmptyState() {
        context?.let {
            launcher.launch(CreateInvoiceActivity.createIntent(it, referrerInfo))
        }
    }

    /**
     * hideLoading requests the next page with the token from the last response.
     */
    override fun onLoadMore() {
        presenter.hideLoading()
    }

    override fun showProgress() {
        showRefreshing()
    }

    override fun hideProgress() {
        hideRefreshing()
    }

    /**
     * Reloads from the first page.
     */
    override fun dismiss() {
        presenter.showLoading()
    }

    override fun showMessage(resourceId: Int) {
        context?.let {
            showNoticeSnackbar(
                Notice.createError(it.getString(resourceId))
            ).show()
        }
    }

    override fun showInvoiceDetails(invoice: InvoiceItemModel) {
        shareLink(invoice.url)
    }

    override fun createAdapter(): InvoicesAdapter {
        return InvoicesAdapter(GroupedViewHolderFactory.INSTANCE)
    }

    /**
     * Creates the presenter here, so both injected fields must already be set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        referrerInfo = arguments?.getParcelable("referrer")
    }

    /**
     * Reloads the first page on every resume, including the return from the share chooser or the
     * create invoice screen.
     */
    override fun onResume() {
        super.onResume()
        presenter.showLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * updateEmptyState runs even when no context is attached and the rows were not updated.
     */
    override fun showInvoices(invoices: List<InvoiceItemModel>, isNextPage: Boolean) {
        context?.let {
            val items = mapInvoices(it, invoices)
            (adapter as InvoicesAdapter).updateItems(items, isNextPage)
        }
        updateEmptyState()
    }

    private fun shareLink(url: String) {
        val send = Intent()
        send.action = Intent.ACTION_SEND
        send.putExtra(Intent.EXTRA_TEXT, url)
        send.type = "text/plain"
        val shareIntent = Intent.createChooser(send, resources.getText(R.string.invoice_share_title))
        startActivity(shareIntent)
    }

    /**
     * One ResourceManager serves both the mapper and the presenter, which reads its error message
     * resources from it.
     */
    private fun createPresenter(): InvoiceListPresenter {
        val context = requireContext()
        val resourceManager = ResourceManager(context, currencyFormatter)
        val repository = InvoiceListRepositoryImpl(TransfersApiFactory.service())
        val mapper = DefaultInvoiceMapper(resourceManager)
        return InvoiceListPresenter(
            this,
            repository,
            mapper,
            resourceManager,
            Async.getBackgroundExecutor(),
            Async.getMainThreadExecutor(),
            analyticsSender
        )
    }

    /**
     * A badge drawable is added only when the model has a badgeResId; each row's click goes to the
     * presenter.
     */
    private fun mapInvoices(context: Context, invoices: List<InvoiceItemModel>): List<ClickableItem> {
        return invoices.map { invoice ->
            VectorFadeDetailValueItem(
                invoice.title,
                invoice.description,
                AppCompatResources.getDrawable(context, invoice.iconResId),
                value = invoice.amount,
                badge = invoice.badgeResId?.let { AppCompatResources.getDrawable(context, it) }
            ).addClickListener { view ->
                onInvoiceClick(invoice, view)
            }
        }
    }

    private fun onInvoiceClick(invoice: InvoiceItemModel, view: View) {
        presenter.showInvoice(invoice)
    }

    /**
     * Only RESULT_OK counts: it reloads the first page, then shares the paymentLink extra when
     * result data is present.
     */
    private fun onActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            presenter.showLoading()
            activityResult.data?.let {
                shareLink(it.getStringExtra("paymentLink") ?: "")
            }
        }
    }

    private fun setupViews() {
        recyclerView.apply {
            setProgressView(0)
            setThreshold(5)
        }

        // The empty view is optional; when present, its icon, title and description are filled
        // here.
        emptyView?.let { view ->
            val icon = AppCompatResources.getDrawable(view.context, R.drawable.ic_money_request_l)
            icon?.a(ContextCompat.getColor(view.context, R.color.color_type_ghost))
            view.findViewById<ImageView>(R.id.empty_icon).setImageDrawable(icon)
            view.findViewById<TextView>(R.id.empty_title).setText(R.string.empty_invoice_title)
            view.findViewById<TextView>(R.id.empty_description).setText(R.string.empty_invoice_description)
            view.g()
        }

        createButton.setOnClickListener {
            onCreateInvoiceClick(it)
        }
    }

    /**
     * Goes to refreshInvoices, then back to showEmptyState on this fragment, which launches the
     * create invoice screen.
     */
    private fun onCreateInvoiceClick(view: View) {
        presenter.refreshInvoices()
    }
}
