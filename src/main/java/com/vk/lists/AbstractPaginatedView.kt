package com.vk.lists

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.ui.R

/**
 * A paged list view: the list itself (given by the subclass) and three state views over it: a
 * progress view while the first page loads, an empty view when a load brought no items and an
 * error view (tap to retry) when the first load failed. [PaginatedDelegate] switches between them.
 */
abstract class AbstractPaginatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * How the items are laid out.
     */
    enum class LayoutType {
        LINEAR
    }

    /**
     * Applies a [LayoutType] chosen with [configure] to the list once [build] is called.
     */
    inner class Configurator internal constructor(private val layoutType: LayoutType) {
        fun build() {
            applyLayoutType(layoutType)
        }
    }

    /**
     * Counts the items the list shows; [PaginatedDelegate] reads it to tell an empty result from a
     * filled one. Set from the adapter given to [setAdapter].
     */
    var dataInfoProvider: ItemCountProvider? = null

    /**
     * Shown when a load brought no items.
     */
    val emptyView: View = TextView(context).apply {
        setText(R.string.error_results_not_found)
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    /**
     * Shown when the first load failed; a tap retries.
     */
    val errorView: View = TextView(context).apply {
        setText(R.string.action_try_again)
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    /**
     * Shown while the first page loads.
     */
    val progressView: View? = ProgressBar(context).apply {
        isIndeterminate = true
        visibility = View.GONE
    }

    /**
     * The view that shows the items.
     */
    protected abstract val listView: View

    protected fun addStateViews() {
        val centered = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
        addView(emptyView, LayoutParams(centered))
        addView(errorView, LayoutParams(centered))
        progressView?.let { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }
    }

    /**
     * Chooses how the items are laid out; the choice takes effect on [Configurator.build].
     */
    fun configure(layoutType: LayoutType): Configurator = Configurator(layoutType)

    protected abstract fun applyLayoutType(layoutType: LayoutType)

    /**
     * Shows the items of [adapter]; its item count becomes the [dataInfoProvider].
     */
    open fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        dataInfoProvider = adapter as? ItemCountProvider ?: object : ItemCountProvider {
            override fun getItemCount(): Int = adapter.itemCount
        }
    }

    /**
     * Reports the scrolling of the list to [callback].
     */
    abstract fun addPagingScrollCallback(callback: PagingScrollCallback)

    /**
     * Stops reporting the scrolling of the list to [callback].
     */
    abstract fun removePagingScrollCallback(callback: PagingScrollCallback)

    fun showProgress() = showOnly(progressView)

    fun showEmpty() = showOnly(emptyView)

    fun showError(retry: () -> Unit) {
        errorView.setOnClickListener { retry() }
        showOnly(errorView)
    }

    fun showList() = showOnly(listView)

    private fun showOnly(view: View?) {
        listView.visibility = if (view === listView) View.VISIBLE else View.GONE
        emptyView.visibility = if (view === emptyView) View.VISIBLE else View.GONE
        errorView.visibility = if (view === errorView) View.VISIBLE else View.GONE
        progressView?.visibility = if (view === progressView) View.VISIBLE else View.GONE
        invalidate()
    }
}
