/*
 * Bottom sheet that shows bonus totals for three months, a year and all time. showDialog puts a
 * BonusesHistory into the arguments bundle and shows the sheet only if none is registered under
 * TAG yet. onViewCreated binds the three detail views, fills them from that argument, then sets
 * the peek height. Nonzero totals get a plus sign and the income color.
 */
package ru.quasano.money.zalbeVel.bonuses.presentation

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import extensions.colorize
import app.injectors.formatBonusValue
import io.you.money.R
import ru.quasano.money.zalbeVel.bonuses.domain.BonusesHistory
import ru.evtatia.sdk.gui.utils.extensions.getStatusBarHeight
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.gui.widgetV2.dialog.bottomSheetBehavior
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorFadeDetailView

@StabilityInferred(parameters = 0)
class HistoryBonusesBottomSheetDialog : YmBaseBottomSheetDialogFragment() {

    private lateinit var threeMonthsView: ItemVectorFadeDetailView
    private lateinit var yearView: ItemVectorFadeDetailView
    private lateinit var allTimeView: ItemVectorFadeDetailView

    /**
     * Returns null for a null value. An incoming value becomes "+" followed by the formatted
     * amount, all colored with the income color; any other value becomes just the formatted
     * amount.
     */
    private fun formatValue(context: Context, value: CharSequence?, incoming: Boolean): CharSequence? =
        value?.let {
            if (incoming) {
                SpannableStringBuilder("+").append(formatBonusValue(it.toString())).colorize(ContextCompat.getColor(context, R.color.ym_history_item_income_color))
            } else {
                formatBonusValue(value.toString())
            }
        }

    private fun updatePeekHeight() {
        context?.let { context ->
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels - context.getStatusBarHeight()
            // Peek is 60 percent of the screen height minus the status bar; e.g. a height of 2000
            // and a status bar of 100 give (2000 − 100) × 60 / 100 = 1140. coerceIn keeps the
            // constant within 0..100.
            bottomSheetBehavior.peekHeight = screenHeight * 60.coerceIn(0, 100) / 100
        }
    }

    private fun initViews() {
        // The cast throws when the argument is missing, so the dialog must be created through
        // showDialog.
        val data = arguments?.getParcelable<BonusesHistory>(BONUSES_HISTORY) as BonusesHistory
        val context = requireContext()
        // toInt() throws NumberFormatException for text that is not a plain integer. "0" is shown
        // without plus or color, while "15" becomes "+" and the formatted 15.
        threeMonthsView.value = formatValue(context, data.threeMonths, data.threeMonths.toInt() != 0)
        yearView.value = formatValue(context, data.year, data.year.toInt() != 0)
        allTimeView.value = formatValue(context, data.allTime, data.allTime.toInt() != 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.bonuses_history_bottom_sheet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        threeMonthsView = view.findViewById(R.id.three_months)
        yearView = view.findViewById(R.id.year)
        allTimeView = view.findViewById(R.id.all_time)

        // Views must be bound first, since initViews writes to the lateinit fields and would throw
        // otherwise.
        initViews()
        updatePeekHeight()
    }

    companion object {
        private const val BONUSES_HISTORY = "BonusesHistory"
        /**
         * One tag serves both to show the dialog and to find an existing one.
         */
        private val TAG: String = HistoryBonusesBottomSheetDialog::class.java.simpleName

        fun findDialog(manager: FragmentManager): HistoryBonusesBottomSheetDialog? =
            manager.findFragmentByTag(TAG) as HistoryBonusesBottomSheetDialog?

        fun showDialog(manager: FragmentManager, history: BonusesHistory): HistoryBonusesBottomSheetDialog {
            // Reuses a dialog already attached under TAG so repeated calls do not stack sheets; in
            // that case the new history is not applied and the existing dialog is returned.
            var dialog = findDialog(manager)
            if (dialog == null) {
                dialog = HistoryBonusesBottomSheetDialog().apply {
                    arguments = bundleOf(BONUSES_HISTORY to history)
                }
                dialog.show(manager, TAG)
            }
            return dialog
        }
    }
}
