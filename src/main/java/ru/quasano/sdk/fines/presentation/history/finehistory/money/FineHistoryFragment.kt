/*
 * Shows a fine payment history list in a RecyclerView and switches between that list, a progress
 * bar and an empty or error panel as a Moxy presenter calls the view methods. Taps on a fine, the
 * retry button and scrolling near the list end are all passed to the presenter. The scroll
 * listener is created on the first showData call with show true. A flag that is cleared in
 * onDestroyView lets a recreated view get its own listener. While the fragment is started inside
 * YooFinesActivity, it also installs the toolbar click listener in onStart and removes it in
 * onStop.
 */
package ru.quasano.sdk.fines.presentation.history.finehistory.money

import payment.BaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brarivex.FinesHistoryView
import fines.history.ui.FineHistoryAdapter
import historyui.FineHistoryDecoration
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.history.model.PaymentsHistoryResponse
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.quasano.sdk.fines.presentation.history.finehistory.FineHistoryPresenter
import ru.quasano.sdk.fines.presentation.mainscreen.YooFinesActivity
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.FlatButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import app.ui.EndlessScrollListener

internal class FineHistoryFragment : BaseFragment<FineHistoryPresenter>(), FinesHistoryView, FineHistoryAdapter.FineClickListener {

    @InjectPresenter
    lateinit var presenter: FineHistoryPresenter

    @ProvidePresenter
    fun createPresenter(): FineHistoryPresenter = getPresenter()

    override fun getScreenTitle(): String? = this.requireContext().getString(StringIds.historyTitle)

    /**
     * The count goes back to zero in onStart and after each toast, so taps 1 to 5 show the version
     * and taps 6 to 10 show it again.
     */
    private var clickCount = 0

    private lateinit var scrollListener: EndlessScrollListener

    /**
     * Stays true while the current RecyclerView already holds a PaginationScrollListener. It is
     * cleared in onDestroyView because a recreated view starts with no listener.
     */
    private var scrollListenerAttached = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.fineHistoryMoney, container, false)

    override fun onStart() {
        super.onStart()
        // Taps left over from an earlier visible period do not count toward the next five.
        clickCount = 0
        if (requireActivity() is YooFinesActivity) {
            // Five taps on the toolbar show the SDK version
            (requireActivity() as YooFinesActivity).setToolbarClickListener { view: View ->
                this.clickCount++
                if (clickCount == 5) {
                    Toast.makeText(this.requireContext(), YooFinesSDK.getVersion(), Toast.LENGTH_LONG).show()
                    clickCount = 0
                }
            }
        }
    }

    override fun onStop() {
        // Here it reads the nullable activity rather than calling requireActivity. For null the is
        // check is false, so nothing is called.
        if (activity is YooFinesActivity) {
            (activity as YooFinesActivity).setToolbarClickListener(null)
        }
        super.onStop()
    }

    override fun onDestroyView() {
        scrollListenerAttached = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast needs the host to be a BaseActivity; any other host throws ClassCastException
        // here.
        requireView().findViewById<TopBarDefault>(ViewIds.topBar).apply {
            title = getScreenTitle()
            (activity as BaseActivity<*>).setSupportActionBar(toolbar)
        }
        requireView().findViewById<RecyclerView>(ViewIds.history).apply {
            this.layoutManager = LinearLayoutManager(requireContext()).apply {
                // When the RecyclerView detaches from the window, its child views go back to the
                // shared view pool.
                recycleChildrenOnDetach = true
            }
            addItemDecoration(FineHistoryDecoration(requireContext()))
            adapter = FineHistoryAdapter(this@FineHistoryFragment)
            // This tells the RecyclerView that adapter changes do not alter its own size, so it
            // skips a relayout for them.
            setHasFixedSize(true)
        }
        requireView().findViewById<FlatButtonView>(ViewIds.retry).setOnClickListener {
            presenter.onLoadMore()
        }
    }

    override fun showData(show: Boolean, data: List<PaymentsHistoryResponse.HistoryItem>) {
        requireView().findViewById<RecyclerView>(ViewIds.history).setVisibleOrGone(show)

        if (show) {
            // The block runs on a later turn of the message loop, and requireView inside it needs
            // the view to still exist at that time.
            handler.post {
                (this@FineHistoryFragment.requireView()
                    .findViewById<RecyclerView>(ViewIds.history).adapter as FineHistoryAdapter)
                    .setFines(data)

                // Attach the pagination listener only once per view; later showData calls reuse it,
                // so the list never gets duplicate scroll callbacks.
                if (!scrollListenerAttached) {
                    // The listener's constructor casts this layout manager to LinearLayoutManager,
                    // which matches the one set in onViewCreated.
                    scrollListener = PaginationScrollListener(
                        this@FineHistoryFragment,
                        requireView().findViewById<RecyclerView>(ViewIds.history).layoutManager
                    )
                    requireView().findViewById<RecyclerView>(ViewIds.history)
                        .addOnScrollListener(scrollListener)
                    scrollListenerAttached = true
                }
            }
        }
    }

    override fun showLoading(show: Boolean) {
        // This hides only the empty panel and does not read the show argument.
        requireView().findViewById<LinearLayout>(ViewIds.empty).setVisibleOrGone(false)
    }

    override fun showPaging(show: Boolean) {
        // The progress bar follows show, and the empty panel is hidden in both cases.
        requireView().findViewById<ProgressBar>(ViewIds.progress).setVisibleOrGone(show)
        requireView().findViewById<LinearLayout>(ViewIds.empty).setVisibleOrGone(false)
    }

    override fun showPagingError(show: Boolean, error: Throwable?) {
        // When true, the panel with the error text replaces the list; when false, the list comes
        // back and the panel is hidden.
        if (show) {
            requireView().findViewById<RecyclerView>(ViewIds.history).visibility = View.GONE
            requireView().findViewById<TextBodyView>(ViewIds.emptyText).setText(StringIds.errorMessage)
            requireView().findViewById<LinearLayout>(ViewIds.empty).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(ViewIds.history).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(ViewIds.empty).visibility = View.GONE
        }
    }

    override fun showFooterLoading(show: Boolean) {
        // The retry button and the list are hidden whatever show is, and only the panel with the
        // empty message follows show.
        requireView().findViewById<FlatButtonView>(ViewIds.retry).setVisibleOrGone(false)
        requireView().findViewById<TextBodyView>(ViewIds.emptyText).setText(StringIds.emptyMessage)
        requireView().findViewById<LinearLayout>(ViewIds.empty).setVisibleOrGone(show)
        requireView().findViewById<RecyclerView>(ViewIds.history).setVisibleOrGone(false)
    }

    override fun showErrorMessage(error: Throwable?) {
        // This sets the error text and shows the panel without changing the list or the retry
        // button.
        requireView().findViewById<TextBodyView>(ViewIds.emptyText).setText(StringIds.errorMessage)
        requireView().findViewById<LinearLayout>(ViewIds.empty).setVisibleOrGone(true)
    }

    override fun showEmpty(show: Boolean) {
        // This toggles the progress bar and hides the empty panel through showPaging.
        showPaging(show)
    }

    override fun showSwipeRefresh(show: Boolean) {
        // It shares showPaging with showEmpty, so a refresh indicator shows as the same progress
        // bar.
        showPaging(show)
    }

    override fun onFineClick(fine: PaymentsHistoryResponse.HistoryItem, position: Int) {
        presenter.onFineClick(fine)
    }

    /**
     * The class is nested but not inner, so it holds the fragment explicitly to reach its
     * presenter.
     */
    class PaginationScrollListener(
        private val fragment: FineHistoryFragment,
        layoutManager: RecyclerView.LayoutManager?
    ) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

        override fun onLoadMore(current_page: Int, totalItemsCount: Int, view: RecyclerView) {
            // When EndlessScrollListener asks for more items, this calls presenter.onRefresh and
            // does not use the page and count values.
            fragment.presenter.onRefresh()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FineHistoryFragment = FineHistoryFragment()
    }

}
