/*
 * Shows a bill-payment showcase whose screen view reports progress through a progress dialog and
 * errors through a snackbar. A lazily built presenter is attached in onStart and detached in
 * onStop, so it is bound to this view only while the fragment is started. newInstance packs a
 * fixed scid and the caller's form parameters into the arguments.
 */
package ru.quasano.money.payments.payment.bill.inn

import androidx.annotation.LayoutRes
import io.you.money.R
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.quasano.money.payments.payment.ShowcaseFragment
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.yooprofiler.YooProfiler
import app.common.action.ScreenView
import presentation.categoryDetails.CategoryDetailsPresenter
import presentation.categoryDetails.CategoryDetailsPresenterImpl

/**
 * Fragment that shows the showcase for paying a bill by INN (scid 949631).
 */
class InnBillShowcaseFragment : ShowcaseFragment(), ScreenView {

    companion object {

        @JvmStatic
        fun newInstance(formParameters: Map<String, String>): InnBillShowcaseFragment {
            return InnBillShowcaseFragment().apply {
                arguments = newScidArguments(949631L, formParameters)
            }
        }
    }

    lateinit var profiler: YooProfiler

    private val presenter: CategoryDetailsPresenter by lazy {
        // Built on first access, which is the attach in onStart, so the scheduler is fetched then
        // rather than when the fragment is constructed.
        CategoryDetailsPresenterImpl(Async.getScheduler())
    }

    @LayoutRes
    private val layoutResId: Int = R.layout.fragment_bill_showcase

    override val layoutId: Int
        get() = layoutResId

    override fun showProgress() {
        // The dialog lives in the fragment manager given here, and hideProgress hides it through
        // the same manager, so the two calls should come in pairs.
        withFragmentManager { fm ->
            ProgressDialog.show(fm)
        }
    }

    override fun showError(error: CharSequence) {
        // The error text is wrapped in an error Notice before it reaches the snackbar.
        showNoticeSnackbar(Notice.createError(error)).show()
    }

    override fun hideProgress() {
        withFragmentManager { fm ->
            ProgressDialog.hide(fm)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the attach in onStart, so each start or stop cycle binds and unbinds the view
        // once.
        presenter.detachView()
        view?.removeCallbacks(this::onContextReset)
    }
}
