package ru.quasano.money.historyPreview.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import app.datetime.format.MoneyFormatter
import app.history.ContentState
import app.history.HistoryEntryPointEffect
import app.history.HistoryEntryPointAction
import app.history.ui.HistoryAdapter
import app.history.ui.HistoryClickListener
import app.history.ui.HistoryItemsBuilder
import cashback.ui.RetryCallback
import io.you.money.R
import javax.inject.Inject
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.history.presentation.OperationsActivity
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.result.details.model.OperationIds
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe

/**
 * Последние операции на главном экране кошелька: показывает первые операции истории и открывает
 * детали операции или всю историю.
 */
class HistoryEntryPointFragment : Fragment(R.layout.fragment_history_entry_point), RetryCallback {

    /**
     * Formats the amounts of the shown operations.
     */
    @Inject
    lateinit var router: MoneyFormatter

    /**
     * Showcase references the operation icons are looked up in.
     */
    @Inject
    lateinit var presenter: ShowcaseDao

    /**
     * Local showcase representations the operation icons are looked up in.
     */
    @Inject
    lateinit var interactor: LocalCategoriesStorage

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var stateFlipper: StateFlipViewGroup
    private lateinit var itemsBuilder: HistoryItemsBuilder

    @Suppress("UNCHECKED_CAST")
    private val viewModel by lazy {
        // Lazy, so the factory is read after injection has filled it.
        ViewModelProvider(this, viewModelFactory)["HistoryEntryPoint", RuntimeViewModel::class.java]
            as RuntimeViewModel<ContentState, HistoryEntryPointAction, HistoryEntryPointEffect>
    }

    private val itemsCount: Int
        get() = requireArguments().getInt(KEY_ITEMS_COUNT)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateFlipper = view.findViewById(R.id.state_flipper)

        val clickListener = object : HistoryClickListener {
            override fun onHistoryClick(historyId: String) {
                viewModel.handleAction(HistoryEntryPointAction.OpenDetails(historyId))
            }
        }
        itemsBuilder = HistoryItemsBuilder(requireContext(), router, presenter, interactor, HistoryAdapter(clickListener))
        view.findViewById<RecyclerView>(R.id.history_list).adapter = itemsBuilder.adapter

        view.findViewById<View>(R.id.all_history).setOnClickListener { viewModel.handleAction(HistoryEntryPointAction.Empty) }
        view.findViewById<View>(R.id.empty_action).setOnClickListener { viewModel.handleAction(HistoryEntryPointAction.Empty) }
        view.findViewById<View>(R.id.error_container).setOnClickListener { onRetry() }

        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) { stateFlipper.d() }
        // A fresh screen starts the first load; a restored one keeps the state the view model holds.
        if (savedInstanceState == null) {
            update()
        }
    }

    /**
     * Loads the last operations again, keeping the shown ones until they arrive.
     */
    fun update() {
        viewModel.handleAction(HistoryEntryPointAction.Refresh(itemsCount))
    }

    override fun onRetry() {
        viewModel.handleAction(HistoryEntryPointAction.RetryLoading(itemsCount))
    }

    private fun showState(state: ContentState) {
        when (state) {
            // The logic keeps Empty while the first load runs and moves to Loading when a load
            // fails (it then waits for RetryLoading).
            is ContentState.Empty -> stateFlipper.e()
            is ContentState.Loading -> stateFlipper.d()
            is ContentState.Content2 -> if (state.data.isEmpty()) {
                stateFlipper.c()
            } else {
                itemsBuilder.buildItems(state.data.map { it.operation }, false) {}
                stateFlipper.b()
            }
        }
    }

    private fun showEffect(effect: HistoryEntryPointEffect) {
        when (effect) {
            is HistoryEntryPointEffect.Details -> startActivity(
                DetailsResultActivity.createOperationDetailsIntent(
                    requireContext(),
                    OperationIds(effect.historyId),
                    ReferrerInfo("Wallet")
                )
            )
            is HistoryEntryPointEffect.Idle -> startActivity(OperationsActivity.createIntent(requireContext()))
            is HistoryEntryPointEffect.Closed -> Unit
        }
    }

    companion object {

        private const val KEY_ITEMS_COUNT = "ru.quasano.money.historyPreview.extra.ITEMS_COUNT"

        /**
         * @param itemsCount how many of the last operations the entry point shows
         */
        @JvmStatic
        fun newInstance(itemsCount: Int): HistoryEntryPointFragment = HistoryEntryPointFragment().apply {
            arguments = bundleOf(KEY_ITEMS_COUNT to itemsCount)
        }
    }
}
