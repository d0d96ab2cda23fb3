package ru.quasano.money.unacceptedTransfers.presentation

import account.prefs.di.AccountPrefsProvider
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import app.datetime.format.MoneyFormatter
import io.you.money.R
import operation.history.OperationHistoryDataSource
import operations.state.LoadingState
import operations.state.UnacceptedTransfersAction
import operations.state.UnacceptedTransfersEffect
import operationslist.ItemClickListener
import operationslist.OperationsListBuilder
import operationslist.UnacceptedTransferAdapter
import operationslist.UnacceptedTransferItem
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.model.Operation
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.result.details.model.OperationIds
import ru.quasano.money.unacceptedTransfers.impl.UnacceptedTransfersViewModelFactory

/**
 * The list of the account's incoming transfers that wait to be accepted, grouped by day. A transfer
 * opens its details, where it is accepted; coming back with RESULT_OK reloads the list. The next
 * page is asked for when the list is scrolled to its end. Fields are written by
 * UnacceptedTransfersFragmentInjector before the fragment is attached.
 */
class UnacceptedTransfersFragment : Fragment(R.layout.act_recycler_view), ItemClickListener {

    lateinit var accountPrefsProvider: AccountPrefsProvider

    lateinit var moneyFormatter: MoneyFormatter

    lateinit var operationHistoryDataSource: OperationHistoryDataSource

    lateinit var showcaseDao: ShowcaseDao

    lateinit var localCategoriesStorage: LocalCategoriesStorage

    private lateinit var recyclerView: RecyclerView
    private lateinit var listBuilder: OperationsListBuilder

    /**
     * True while another page exists and none is asked for yet; the scroll listener asks once and
     * the next content arms it again.
     */
    private var pagingArmed = false

    private val viewModel by lazy {
        // Lazy so the account id is read after injection has filled the fields.
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(
            this,
            UnacceptedTransfersViewModelFactory(accountPrefsProvider.store.accountId, operationHistoryDataSource)
        )[RuntimeViewModel::class.java] as RuntimeViewModel<LoadingState, UnacceptedTransfersAction, UnacceptedTransfersEffect>
    }

    /**
     * A RESULT_OK from the details screen means a transfer changed, so the list is loaded again.
     */
    private val detailsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                viewModel.handleAction(UnacceptedTransfersAction.Empty)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view)
        recyclerView = view.findViewById(android.R.id.list)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        listBuilder = OperationsListBuilder(
            requireContext(),
            moneyFormatter,
            showcaseDao,
            localCategoriesStorage,
            UnacceptedTransferAdapter(this)
        )
        recyclerView.adapter = listBuilder.adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                requestNextPageAtEnd()
            }
        })
        viewModel.j(viewLifecycleOwner, ::showState, ::showEffect) {
            showNoticeSnackbar(Notice.createError(getString(R.string.error_code_default_title))).show()
        }
    }

    override fun onTransferClick(transferId: String) {
        detailsLauncher.launch(
            DetailsResultActivity.createOperationDetailsIntent(
                requireContext(),
                OperationIds(transferId),
                ReferrerInfo("UnacceptedTransfers")
            )
        )
    }

    private fun setupToolbar(view: View) {
        view.findViewById<TopBarDefault>(R.id.top_bar)?.let { topBar ->
            (requireActivity() as AppCompatActivity).run {
                setSupportActionBar(topBar.toolbar)
                topBar.setTitle(getString(R.string.informer_uncompleted_transfers))
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            topBar.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        }
    }

    private fun showState(state: LoadingState) {
        when (state) {
            is LoadingState.Loading -> {
                pagingArmed = false
                listBuilder.adapter.submitList(listOf(UnacceptedTransferItem.ProgressItem()))
            }
            is LoadingState.Content -> showContent(state.data, state.nextRecord)
        }
    }

    /**
     * No transfer is left to accept: the screen closes, and the activity reports the result.
     */
    private fun showContent(data: List<Operation>, nextRecord: String?) {
        if (data.isEmpty()) {
            requireActivity().finish()
            return
        }
        val hasNextPage = !nextRecord.isNullOrEmpty()
        pagingArmed = false
        listBuilder.showOperations(data, hasNextPage) {
            // Armed only once the rows are in, so the end is measured against the new content.
            pagingArmed = hasNextPage
            requestNextPageAtEnd()
        }
    }

    private fun showEffect(effect: UnacceptedTransfersEffect) {
        when (effect) {
            UnacceptedTransfersEffect.Closed -> requireActivity().finish()
        }
    }

    /**
     * Asks for the next page when the last row, the progress row, is on screen.
     */
    private fun requestNextPageAtEnd() {
        if (!pagingArmed || view == null) return
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        if (layoutManager.findLastVisibleItemPosition() == listBuilder.adapter.itemCount - 1) {
            pagingArmed = false
            // Unknown is the screen's request for the next page.
            viewModel.handleAction(UnacceptedTransfersAction.Unknown)
        }
    }
}
