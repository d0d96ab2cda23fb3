/*
 * Shows a list of operations in a bottom sheet that opens fully expanded, and passes the user's
 * pick back to the parent. The companion entry point packs the operations into the fragment
 * arguments as parcelables, and the lazy view model unpacks them into its initial Content state.
 * Item taps from the adapter are wrapped as SelectItem actions. State updates refill the adapter,
 * and a SendOperationIdAndDismiss effect hands the id to a SimilarPaymentsHost parent and closes
 * the sheet. The list, view model and adapter are all first touched in onViewCreated.
 */
package ru.quasano.money.payments.payment.similarPayments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import analytics4.AnalyticsListener
import callbacks.SimilarPaymentsHost
import app.util3.SpacingItemDecoration
import app.datetime.format.CurrencyFormatter
import io.you.money.R
import payments.similar.analytics.SimilarPaymentsAnalytics
import payments.similar.analytics.SimilarPaymentsReducer
import ui.operationsList.OperationsAdapter

import javax.inject.Inject

import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.view.fragments.YmBottomSheetFragment
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationParcelable
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.a
import ru.evtatia.sdk.march.g
import ru.evtatia.sdk.march.j

class SimilarPaymentsFragment : YmBottomSheetFragment() {

    companion object {

        private val TAG = SimilarPaymentsFragment::class.java.name

        fun showSimilarPayments(
            fragmentManager: FragmentManager,
            data: List<Operation>
        ) {
            // Operations are wrapped as OperationParcelable and copied into an ArrayList because
            // putParcelableArrayList accepts only that type.
            val list = data
                .map {
                    OperationParcelable(it)
                }.let {
                    ArrayList(it)
                }

            // An instance already registered under TAG is reused and gets its arguments replaced;
            // otherwise a new one is created.
            val fragment = fragmentManager.findFragmentByTag(TAG) as? SimilarPaymentsFragment
                ?: SimilarPaymentsFragment()

            fragment.arguments = Bundle().apply {
                // The "data" key must match the one read back when the view model is built.
                putParcelableArrayList("data", list)
            }

            fragment.show(fragmentManager)
        }

        // Shows the bottom sheet fully expanded with a transparent background.
        private fun expandBottomSheet(dialog: Dialog, @Suppress("UNUSED_PARAMETER") di: DialogInterface) {
            val view: View? = dialog.findViewById(R.id.design_bottom_sheet)
            view?.let {
                it.background = null
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    /**
     * Resolved lazily, so the lookup runs after inflation; requireNotNull throws if the layout has
     * no R.id.list.
     */
    private val listLazy: Lazy<RecyclerView> = lazy { requireNotNull(findViewByIdInFragment<RecyclerView>(R.id.list)) }
    private val viewModelLazy: Lazy<RuntimeViewModel<State, Action, Effect>> = lazy {
        // Missing arguments or a missing "data" entry yield an empty list, so the sheet starts
        // with no items rather than failing.
        val list = arguments
            ?.getParcelableArrayList<OperationParcelable>("data")
            ?.map { it.operation }
            ?: emptyList<Operation>()

        // The last lambda calls error, so invoking it throws IllegalStateException with "no
        // commands allowed".
        g<State, Action, Effect>(
            this,
            "SimilarPayments",
            State.Content(list).a(),
            SimilarPaymentsAnalytics(analyticsSender, SimilarPaymentsReducer()),
            { error("no commands allowed") }
        ).get(RuntimeViewModel::class.java) as RuntimeViewModel<State, Action, Effect>
    }
    /**
     * ::onItemSelect is the click callback, so taps in the list are routed back through this
     * fragment.
     */
    private val adapterLazy: Lazy<OperationsAdapter> = lazy {
        OperationsAdapter(
            CurrencyFormatter(),
            ::onItemSelect
        )
    }
    private val list: RecyclerView
        get() = listLazy.value
    private val viewModel: RuntimeViewModel<State, Action, Effect>
        get() = viewModelLazy.value
    private val adapter: OperationsAdapter
        get() = adapterLazy.value

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expansion waits for the show event, because the design_bottom_sheet view is only found
        // once the dialog is shown.
        dialog.setOnShowListener { di -> expandBottomSheet(dialog, di) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_similar_payments, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list.adapter = adapter
        list.addItemDecoration(
            SpacingItemDecoration(
                view.context,
                resources.getDimensionPixelSize(R.dimen.ym_space5XL)
            )
        )

        // Passes the view lifecycle owner, the state and effect handlers, and a third lambda that
        // shows the default error title in a snackbar.
        viewModel.j(
            viewLifecycleOwner,
            ::showState,
            ::showEffect,
            {
                showSnackbarWithMessage(
                    getString(R.string.error_code_default_title)
                ).show()
            },
        )
    }

    private fun onItemSelect(operationId: String) {
        viewModel.i(Action.SelectItem(operationId))
    }

    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.SendOperationIdAndDismiss -> {
                (parentFragment as? SimilarPaymentsHost)?.onSimilarPaymentSelected(effect.id)
                dismiss()
            }
        }
    }

    private fun showState(state: State) {
        when (state) {
            is State.Content -> adapter.submitList(state.list)
        }
    }

}
