/*
 * Renders a row of story progress segments and advances them with one shared PageProgressTimer.
 * The pages list holds one entry per segment, and the first entry in the InProgress state counts
 * as the current page. Each timer tick replaces that entry with the new elapsed time and refreshes
 * only its row, while a page change rewrites the entries around it and restarts the timer from
 * zero. setup must run first, because it supplies the scope, timer and initial pages that the
 * other methods read.
 */
package ru.quasano.money.milanor.widget.storiesProgressView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import storiesprogress.PageProgressAdapter
import storiesprogress.PageProgressViewEntity
import io.you.money.R
import app.util3.SpacingItemDecoration
import kotlinx.coroutines.CoroutineScope

class StoryProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val adapter = PageProgressAdapter()
    private lateinit var timer: PageProgressTimer

    private val pages = ArrayList<PageProgressViewEntity>()

    private var onPageFinished: (Int) -> Unit = {}
    private var progressColor: Int = Color.WHITE

    private lateinit var scope: CoroutineScope

    init {
        addItemDecoration(
            SpacingItemDecoration(
                context,
                resources.getDimensionPixelSize(R.dimen.progress_spacing),
                resources.getDimensionPixelSize(R.dimen.progress_spacing)
            )
        )
        // With no item animator, the per-tick notifyItemChanged redraws the segment without a
        // change animation.
        itemAnimator = null
    }

    private fun createFinishedItem() =
        PageProgressViewEntity(ProgressState.Finished, timer.getMaxTime(), progressColor)

    private fun createInProgressItem() =
        PageProgressViewEntity(ProgressState.InProgress(0), timer.getMaxTime(), progressColor)

    private fun createIdleItem() =
        PageProgressViewEntity(ProgressState.Idle, timer.getMaxTime(), progressColor)

    private fun createTimer(maxTime: Long) {
        timer = PageProgressTimer(
            maxTime = maxTime,
            onTimerUpdate = ::onTimerUpdate,
            onTimerFinish = ::onTimerFinish,
            scope = scope
        )
    }

    private fun setupAdapter(pageCount: Int) {
        // One span per page puts every segment in a single row. GridLayoutManager rejects a span
        // count below 1, so pageCount must be positive.
        layoutManager = GridLayoutManager(context, pageCount)
        // Stable ids must be set before setAdapter registers an observer, or RecyclerView throws.
        adapter.setHasStableIds(true)
        setAdapter(adapter)
        adapter.submitList(pages)
    }

    /**
     * Falls back to 0 when no page is in progress, which gives a usable index only if pages is
     * non-empty.
     */
    private fun getCurrentInProgressIndex(): Int {
        return pages.firstOrNull {
            it.state is ProgressState.InProgress
        }?.let {
            pages.indexOf(it)
        } ?: 0
    }

    /**
     * Appends to pages. Starting from an empty list, the first page becomes InProgress and the
     * rest Idle, because the in-progress lookup keeps returning 0.
     */
    private fun fillPages(pageCount: Int) {
        for (i in 0 until pageCount) {
            val currentInProgressIndex = getCurrentInProgressIndex()
            when {
                i < currentInProgressIndex -> pages.add(createFinishedItem())
                i == currentInProgressIndex -> pages.add(createInProgressItem())
                i > currentInProgressIndex -> pages.add(createIdleItem())
            }
        }
    }

    /**
     * Only reports the finished page index; the view does not advance by itself, so moving on is
     * left to the listener set through setOnPageFinished.
     */
    private fun onTimerFinish() {
        onPageFinished(getCurrentInProgressIndex())
    }

    private fun onTimerUpdate(timeValue: Long) {
        val currentInProgressIndex = getCurrentInProgressIndex()
        pages[currentInProgressIndex] = PageProgressViewEntity(
            ProgressState.InProgress(timeValue),
            timer.getMaxTime(),
            progressColor
        )
        adapter.notifyItemChanged(currentInProgressIndex)
    }

    private fun applyProgressColor() {
        pages.setColors(progressColor)
    }

    fun setup(maxTime: Long, pageCount: Int, progressColor: Int, scope: CoroutineScope) {
        this.scope = scope
        setProgressColor(progressColor)
        setupAdapter(pageCount)
        // The order is required: scope must be set before createTimer reads it, and the timer must
        // exist before fillPages, whose new items read timer.getMaxTime().
        createTimer(maxTime)
        fillPages(pageCount)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun nextPage() {
        val currentInProgressIndex = getCurrentInProgressIndex()
        val nextItem = getCurrentInProgressIndex() + 1
        // On the last page nothing changes and the timer is not restarted; with three pages and
        // page 2 current, nextItem 3 is not below size 3.
        if (pages.size <= nextItem) return
        pages[currentInProgressIndex] = createFinishedItem()
        pages[nextItem] = createInProgressItem()
        applyProgressColor()
        adapter.notifyDataSetChanged()
        // restart zeroes the tick, so the new page counts from 0 ms.
        timer.restart()
    }

    fun pause() {
        // Cancels without zeroing the tick, so resume continues from where it stopped; both pause
        // and resume do nothing before setup.
        if (::timer.isInitialized) timer.cancel()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun previousPage() {
        val currentInProgressIndex = getCurrentInProgressIndex()
        val prevItem = getCurrentInProgressIndex() - 1
        // On the first page it returns without touching the entries or the timer.
        if (prevItem < 0) return
        pages[currentInProgressIndex] = createIdleItem()
        pages[prevItem] = createInProgressItem()
        applyProgressColor()
        adapter.notifyDataSetChanged()
        timer.restart()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun restart() {
        pages.resetColors()
        pages[0] = createInProgressItem()
        applyProgressColor()
        adapter.notifyDataSetChanged()
        // Like nextPage and previousPage, this reads timer without an isInitialized check, so
        // setup must have run.
        timer.restart()
    }

    fun resume() {
        if (::timer.isInitialized) timer.startTimer()
    }

    /**
     * Only stores the color. New entries take it when they are created, and existing ones take it
     * through applyProgressColor on the next page change or restart.
     */
    fun setProgressColor(newProgressColor: Int) {
        this.progressColor = newProgressColor
    }

    fun setOnPageFinished(onPageFinished: (Int) -> Unit) {
        this.onPageFinished = onPageFinished
    }
}
