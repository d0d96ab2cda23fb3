/*
 * Shows cashback program cards as a horizontal paging carousel with a page indicator. The
 * constructor attaches one adapter to the recycler view and snaps scrolling to a single card. It
 * also adds spacing between items and ties the indicator to the list. showPrograms then sets
 * visibility from the list size and hands the click listener and the list to the adapter.
 */
package ru.quasano.money.cashback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.PagerSnapHelper
import cashback.card.CashbackProgramCardViewEntity
import cashback.loyaltydialog.view.LoyaltyProgramDialogAdapter
import app.util3.SpacingItemDecoration
import kotlin.jvm.JvmOverloads
import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent
import ru.evtatia.sdk.gui.gui.DimenRes2
import ui.binding3.PageIndicatorBinding

class CashbackProgramsCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = PageIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = LoyaltyProgramDialogAdapter()

    init {
        binding.recyclerView.adapter = adapter
        // Each fling settles on one card, so swipes move page by page, which the indicator tracks.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(context, context.resources.getDimensionPixelOffset(DimenRes2.carouselItemSpacing))
        )
        binding.pageIndicator.setupWithRecyclerView(binding.recyclerView)
    }

    fun showPrograms(
        programs: List<CashbackProgramCardViewEntity>,
        onDetailsClickListener: (SelectableLoyaltyProgramDialogContent) -> Unit,
    ) {
        // An empty list hides the content. One program hides the indicator and shows the spacer.
        // Two or more show the indicator and hide the spacer.
        binding.contentLayout.isVisible = programs.isNotEmpty()
        binding.pageIndicator.isVisible = programs.size > 1
        binding.spaceView.isVisible = !(programs.size > 1)
        adapter.setOnDetailsClickListener(onDetailsClickListener)
        adapter.submitList(programs)
    }
}
