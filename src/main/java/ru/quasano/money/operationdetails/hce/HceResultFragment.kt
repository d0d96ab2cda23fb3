/*
 * Shows the result of a contactless payment as a bottom sheet. In onViewCreated the fragment reads
 * a TransactionResult from its arguments and hands it to a lazily built HceResultPresenter. The
 * presenter calls back into showResult, showValue and showError through the HceTransactionView
 * interface. It is attached in onStart and detached in onStop. It needs the analytics listener set
 * in onAttach and a host, activity or parent fragment, that implements HceTransactionActions.
 */
package ru.quasano.money.operationdetails.hce

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import analytics4.AnalyticsListener
import androidx.fragment.app.FragmentManager
import hce.result.HceTransactionActions
import hce.result.HceTransactionPresenter
import hce.result.HceTransactionView
import hce.result.ResourceHceStringProvider
import app.res.layout.LayoutIds
import operationresult.ResultViewIds
import ru.quasano.money.analytics.AnalyticsComponent
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.view.fragments.YmBottomSheetFragment
import ru.quasano.money.operationdetails.BaseResultFragment
import io.you.money.R
import com.vk.core.extensions.hide
import ru.evtatia.sdk.gui.utils.notice.showErrorSnackbar
import ru.evtatia.sdk.gui.widgetV2.list.ItemCopyView
import ru.evtatia.sdk.gui.widgetV2.list.ItemDataView

class HceResultFragment : BaseResultFragment(), HceTransactionView {

    /**
     * Built on first use, which is the showTransactionResult call in onViewCreated, so onAttach
     * has already set analyticsSender by then.
     */
    private val presenter: HceTransactionPresenter by lazy { createPresenter() }
    private lateinit var transactionResult: TransactionResult
    lateinit var analyticsSender: AnalyticsListener

    private fun createResultView(title: String?, subtitle: String, isSuccess: Boolean): View {
        // Inflated without a parent, so the root gets default layout params when showResult adds
        // it to the container.
        val view = layoutInflater.inflate(LayoutIds.screenLayout, null)
        fillResultView(view, title, subtitle, isSuccess)
        return view
    }

    private fun createPresenter(): HceTransactionPresenter {
        val resourceManager = ResourceHceStringProvider(this.resources)
        val hceResultIntegration = hceResultIntegration()
        val analyticsSender = analyticsSender
        val executors = Async.getScheduler()
        return HceResultPresenter(this, resourceManager, hceResultIntegration, analyticsSender, executors)
    }

    private fun hceResultIntegration(): HceTransactionActions {
        // The hosting context is checked first, then the parent fragment. If neither implements
        // HceTransactionActions, the presenter cannot be built and this throws.
        return when (val parent: Any? = context) {
            is HceTransactionActions -> parent
            else -> when (val parentFragment: Any? = parentFragment) {
                is HceTransactionActions -> parentFragment
                else -> throw IllegalArgumentException("$parent must implement HceResultIntegration")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        analyticsSender = AnalyticsComponent.instance.get(context.applicationContext).analyticsListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(LayoutIds.dialogLayout, container, false)

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireNotNull throws if the fragment was created without the transaction extra, so
        // instances are expected to come from newInstance.
        transactionResult = requireNotNull(arguments?.getParcelable(KEY_EXTRA_TRANSACTION_RESULT))
        presenter.showTransactionResult(transactionResult)
    }

    override fun showError(message: String) {
        // The snackbar is raised to the notice elevation before it is shown. Nothing happens if
        // the view is already gone or no snackbar is returned.
        view?.let { it.showErrorSnackbar(message)?.apply {
            view.elevation = resources.getDimension(R.dimen.notice_elevation)
            show()
        } }
    }

    override fun showValue(value: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the value to the system clipboard with no label; the presenter pairs this with a
        // snackbar message.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, value))
    }

    override fun showResult(
        isSuccess: Boolean,
        title: String?,
        subtitle: String,
        cardValue: String?,
        transactionId: String?
    ) {
        view?.run {
            findViewById<FrameLayout>(ResultViewIds.container).addView(createResultView(title, subtitle, isSuccess))
            // The details block, with its value and copyable transaction id, is filled only for a
            // success with both values present. In every other case it is hidden.
            if (isSuccess && cardValue != null && transactionId != null) {
                findViewById<ItemDataView>(ResultViewIds.value).setValue(cardValue)
                findViewById<ItemCopyView>(ResultViewIds.transactionId).also {
                    it.setValue(transactionId)
                    it.setOnClickListener { presenter.showTransactionId(transactionId) }
                }
            } else {
                findViewById<View>(ResultViewIds.details).hide()
            }
        }
    }

    companion object {

        private const val KEY_EXTRA_TRANSACTION_RESULT = "ru.quasano.money.extra.TRANSACTION_RESULT"

        fun newInstance(
            manager: FragmentManager,
            result: TransactionResult
        ): HceResultFragment {
            // The arguments are replaced even when an existing fragment is reused, so the latest
            // result is the one shown.
            val fragment: HceResultFragment = findOrCreateFragment(manager)
            fragment.arguments = Bundle().apply {
                putParcelable(KEY_EXTRA_TRANSACTION_RESULT, result)
            }
            return fragment
        }

        private fun findOrCreateFragment(manager: FragmentManager): HceResultFragment {
            // Only a fragment of this type under the shared sheet tag is reused. A different sheet
            // under that tag is ignored and a new instance is created.
            val fragment = manager.findFragmentByTag(YmBottomSheetFragment.TAG) as? HceResultFragment
                ?: HceResultFragment()
            return fragment
        }
    }
}
