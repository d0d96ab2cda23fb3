/*
 * A ConstraintLayout card that shows a period's spending as a bar chart or a pie chart, or a
 * loading placeholder in place of either. setViewModel is the entry point: it clears the text and
 * legend views, sets the period title, then sends a ContentViewModel to bindChartData and a
 * ProgressViewModel to showProgress. The two toggle buttons do not swap the charts themselves.
 * They call the chartTypeListener saved by bindChartData and change the visibility of titleTwo.
 * Which chart is visible changes when a view model is bound or setPieChartEnabled is called.
 * showBarChart and showPieChart keep chart visibility and button tint in step.
 */
package ru.quasano.money.pfm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import chart.BarChartViewModel
import app.binding2.PfmChartCardBinding
import spending.period.format.SpendingAmountFormatter
import resources.CreateBudgetStrings
import resources.IdRes2
import pfm.LayoutRes2
import resources.PfmColorRes
import ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model.ChartCardViewModel
import ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model.ChartType
import ru.evtatia.sdk.gui.gui.ColorRes2
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import com.vk.core.extensions.setVisibleOrGone

@Suppress("TooManyFunctions", "MagicNumber", "LongMethod", "LabeledExpression")
class ChartCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent while properties initialise, before the init block runs,
     * so setupClickListeners can already reach the buttons.
     */
    private val binding: PfmChartCardBinding = PfmChartCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Colour for the fraction part of the amount in titleTwo, resolved once in init.
     */
    private val defaultColor: Int
    /**
     * Stays null until a ContentViewModel is bound; while null, both toggle buttons ignore clicks.
     */
    private var chartTypeListener: ((ChartType) -> Unit)? = null

    init {
        setupClickListeners()
        defaultColor = ContextCompat.getColor(context, ColorRes2.fractionTextColor)
    }

    private fun showBarChart() {
        with(binding) {
            barChart.setVisibleOrGone(true)
            pieChart.setVisibleOrGone(false)
            // INVISIBLE in the pie variant, rather than GONE, keeps the title's space so the
            // layout does not shift between chart types.
            titleTwo.visibility = View.VISIBLE
            updateButtonColors(true, barChartBackground, barChartImage)
            updateButtonColors(false, pieChartBackground, pieChartImage)
        }
    }

    private fun showPieChart() {
        with(binding) {
            barChart.setVisibleOrGone(false)
            pieChart.setVisibleOrGone(true)
            titleTwo.visibility = View.INVISIBLE
            updateButtonColors(false, barChartBackground, barChartImage)
            updateButtonColors(true, pieChartBackground, pieChartImage)
        }
    }

    /**
     * Tints both image views of a button with either the selected or the unselected colour pair.
     */
    private fun updateButtonColors(
        isSelected: Boolean,
        buttonBackground: ImageView,
        buttonImage: ImageView
    ) {
        if (isSelected) {
            buttonBackground.setColorFilter(
                ContextCompat.getColor(context, PfmColorRes.selectedBackground)
            )
            buttonImage.setColorFilter(
                ContextCompat.getColor(context, PfmColorRes.selectedImage)
            )
        } else {
            buttonBackground.setColorFilter(
                ContextCompat.getColor(context, PfmColorRes.unselectedBackground)
            )
            buttonImage.setColorFilter(
                ContextCompat.getColor(context, PfmColorRes.unselectedImage)
            )
        }
    }

    private fun createLegendItem(name: String): View {
        // Inflated without a parent, so the item's root layout params are not applied; the caller
        // passes its own LayoutParams to addView.
        return LayoutInflater.from(context).inflate(LayoutRes2.legendItem, null, false).also {
            it.findViewById<TextView>(IdRes2.legendName).text = name
        }
    }

    private fun bindChartData(viewModel: ChartCardViewModel.ContentViewModel) {
        binding.stateGroup.showContent()

        binding.caption1.text = viewModel.actionText

        binding.titleTwo.text = SpendingAmountFormatter.formatAmountWithStyledFraction(
            context = context,
            value = viewModel.spending,
            currency = viewModel.currency,
            fractionColor = defaultColor,
            formatter = viewModel.currencyFormatter
        )

        // caption2 is only set when middleSpending is present; otherwise it keeps the empty text
        // left by clearContent.
        viewModel.middleSpending?.also {
            binding.caption2.text = context.getString(
                CreateBudgetStrings.maxValueFormat,
                SpendingAmountFormatter.formatAmount(viewModel.currencyFormatter, it, viewModel.currency)
            )
        }

        // The listener is replaced on every bind, so a click always uses the latest view model.
        binding.caption1.setOnClickListener {
            onDetailsClick(viewModel, it)
        }

        binding.barChart.setViewModel(
            BarChartViewModel(
                columns = viewModel.columns,
                currency = viewModel.currency,
                maxValue = viewModel.maxValue,
                color = viewModel.barColor,
                currencyFormatter = viewModel.currencyFormatter
            )
        )

        // When pieChartViewModel is null the pie chart keeps whatever it was last given.
        viewModel.pieChartViewModel?.let {
            binding.pieChart.setViewModel(it)
        }

        // Any other chart type leaves chart visibility and button tint as they were.
        when (viewModel.defaultChartType()) {
            ChartType.BAR -> showBarChart()
            ChartType.PIE -> showPieChart()
            else -> Unit
        }

        // Saving the callback is what makes the toggle buttons respond from now on.
        chartTypeListener = viewModel.onChartTypeChanged

        // Hides any progress placeholder left from an earlier ProgressViewModel.
        binding.progressContainer.setVisibleOrGone(false)
        binding.progressView.bottomProgress.setVisibleOrGone(false)
        binding.pfmChartBottomPartContainer.setVisibleOrGone(viewModel.showBottomPart)
    }

    /**
     * Delegates to the view model's currencyAction; the clicked view is not read.
     */
    private fun onDetailsClick(viewModel: ChartCardViewModel.ContentViewModel, view: View) {
        viewModel.currencyAction()
    }

    private fun showProgress(viewModel: ChartCardViewModel.ProgressViewModel) {
        binding.stateGroup.showProgress()
        val defaultType = viewModel.defaultChartType()
        when (defaultType) {
            ChartType.BAR -> {
                // One legend item per column name, each with zero width and weight 1, so the items
                // share the legend row equally. setViewModel clears the container first, so items
                // do not pile up across binds.
                viewModel.columns.map { it.first }.forEach {
                    binding.progressView.legendContainer.addView(
                        createLegendItem(name = it),
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                    )
                }
                binding.progressView.legendContainer.invalidate()
                binding.progressView.barChartProgress.show()
                binding.progressView.pieChartProgress.hide()
            }
            // Unlike the bar case, this also switches the real charts and button tints to the pie
            // variant under the placeholder.
            ChartType.PIE -> {
                showPieChart()
                binding.progressView.barChartProgress.hide()
                binding.progressView.pieChartProgress.show()
            }
            else -> {
                // Do nothing
            }
        }
        binding.progressView.legendContainer.invalidate()
        binding.progressContainer.setVisibleOrGone(true)
        // The bottom progress bar and the bottom part container are shown or hidden together by
        // the same flag.
        binding.progressView.bottomProgress.setVisibleOrGone(viewModel.showBottomPart)
        binding.pfmChartBottomPartContainer.setVisibleOrGone(viewModel.showBottomPart)
    }

    private fun setupClickListeners() {
        binding.run {
            barChartButton.setOnClickListener { onBarButtonClick(this@ChartCardView, it) }
            pieChartButton.setOnClickListener { onPieButtonClick(this@ChartCardView, it) }
        }
    }

    /**
     * Reports BAR to the listener and shows titleTwo; chart visibility and button tint change only
     * after a new view model is bound.
     */
    private fun onBarButtonClick(card: ChartCardView, view: View) {
        card.chartTypeListener?.also {
            it(ChartType.BAR)
            card.binding.titleTwo.visibility = View.VISIBLE
        }
    }

    private fun onPieButtonClick(card: ChartCardView, view: View) {
        card.chartTypeListener?.also {
            it(ChartType.PIE)
            card.binding.titleTwo.visibility = View.INVISIBLE
        }
    }

    /**
     * Resets the text and the progress legend so nothing from a previous binding remains.
     */
    private fun clearContent() {
        binding.caption1.text = ""
        binding.titleTwo.text = ""
        binding.caption2.text = ""
        binding.progressView.legendContainer.removeAllViews()
    }

    /**
     * Returning true consumes every touch, so the card receives the whole gesture. On
     * ACTION_CANCEL, for example when a parent takes over scrolling, both charts drop their
     * selection.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_CANCEL) {
            binding.barChart.clearSelection()
            binding.pieChart.clearSelection()
        }
        return true
    }

    /**
     * Shows or hides both toggle buttons together. Whatever the flag, it resets to the bar chart
     * visible and the pie chart gone, without touching button tint or titleTwo.
     */
    fun setPieChartEnabled(isEnabled: Boolean) {
        binding.run {
            barChartButton.setVisibleOrGone(isEnabled)
            pieChartButton.setVisibleOrGone(isEnabled)
            barChart.setVisibleOrGone(true)
            pieChart.setVisibleOrGone(false)
        }
    }

    /**
     * Exactly one of the two period title views is visible, chosen by isBigTitle. A view model of
     * neither handled type gets only the title.
     */
    fun setViewModel(viewModel: ChartCardViewModel) {
        clearContent()
        binding.apply {
            if (viewModel.isBigTitle) {
                periodTitleBig.text = viewModel.periodTitle
            } else {
                periodTitleSmall.text = viewModel.periodTitle
            }
            periodTitleBig.setVisibleOrGone(viewModel.isBigTitle)
            periodTitleSmall.setVisibleOrGone(!viewModel.isBigTitle)
        }

        when (viewModel) {
            is ChartCardViewModel.ContentViewModel -> {
                bindChartData(viewModel)
            }
            is ChartCardViewModel.ProgressViewModel -> {
                showProgress(viewModel)
            }
        }
    }
}
