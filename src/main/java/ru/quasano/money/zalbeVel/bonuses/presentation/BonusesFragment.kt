/*
 * Builds the bonus view in code as a hidden vertical pair of rows. The view appears only when the
 * view model reports content. The view model lives in the fragment's own store under a fixed key
 * and is created from the factory the host sets at attach, so it must not be read before then.
 * Content states fill the balance row and bind its click to a dialog with three counters. Fail
 * messages become a snackbar with the mapped failure text, and an error in the observation itself
 * becomes a generic snackbar.
 */
package ru.quasano.money.zalbeVel.bonuses.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import app.common.messages.ResourceFailureMessageProvider
import app.injectors.formatBonusesTitle
import bonuses.BonusesInfoState
import bonuses.BonusesMessage
import bonuses.BonusesViewState
import io.you.money.R
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemVectorPrimaryActionView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemDetailLargeView
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.quasano.money.core.extensions.showMessageSnackbar
import ru.quasano.money.galveTra.GalveTraListActivity
import ru.quasano.money.zalbeVel.bonuses.domain.BonusesHistory
import ru.quasano.money.zalbeVel.bonuses.impl.BonusesViewModelFactory

/**
 * The bonus points on the loyalty screen, shown while the user takes part in a loyalty program: their balance, which
 * opens the points received over three months, the year and all time ([HistoryBonusesBottomSheetDialog]), and the
 * row of their history ([GalveTraListActivity]). [router] and [viewModelFactory] are set by the host as the fragment
 * attaches.
 */
class BonusesFragment : Fragment() {

    lateinit var router: ResourceFailureMessageProvider

    lateinit var viewModelFactory: BonusesViewModelFactory

    /**
     * The cast is unchecked. The factory has to produce a view model with these three type
     * arguments under the key, or a mismatch shows up only when a state or message arrives.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory).get("Bonuses", RuntimeViewModel::class.java)
            as RuntimeViewModel<BonusesViewState, BonusesInfoState, BonusesMessage>
    }

    private lateinit var balanceItem: ItemDetailLargeView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        balanceItem = ItemDetailLargeView(context).apply { setTitle(getString(R.string.bonuses_title)) }
        val historyItem = ItemVectorPrimaryActionView(context).apply {
            setTitle(getString(R.string.bonus_history_title))
            setOnClickListener { GalveTraListActivity.start(context) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The root starts hidden, so nothing is visible before the first state arrives.
            visibility = View.GONE
            addView(balanceItem)
            addView(historyItem)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            activity?.showMessageSnackbar(getString(R.string.error_code_default_title))?.show()
        }
    }

    /** The balance and its totals while they are known; nothing while loading, failed or without a program. */
    private fun showState(state: BonusesViewState) {
        // A state delivered after the view is gone is dropped.
        val view = view ?: return
        // Any state other than Content hides both rows, including the history row.
        view.visibility = if (state is BonusesViewState.Content) View.VISIBLE else View.GONE
        if (state is BonusesViewState.Content) {
            val bonuses = state.bonuses
            balanceItem.setValue(bonuses.balance.toInt().formatBonusesTitle(requireContext()))
            // The listener is replaced on each content state, so the dialog always shows the
            // counters of the latest state.
            balanceItem.setOnClickListener {
                val counters = bonuses.counters
                HistoryBonusesBottomSheetDialog.showDialog(
                    childFragmentManager,
                    BonusesHistory(counters.lastThreeMonths, counters.thisYear, counters.total)
                )
            }
        }
    }

    private fun showEffect(message: BonusesMessage) {
        // Only FailMessage is handled. The snackbar is skipped when the fragment is no longer
        // attached to an activity.
        when (message) {
            is BonusesMessage.FailMessage ->
                activity?.showMessageSnackbar(router.getFailureMessage(message.failure))?.show()
        }
    }
}
