/*
 * Shows payment instruments in a bottom sheet driven by a ValroVelPresenter. The companion's
 * show() puts the instruments, current instrument, amount, type and save flag into the fragment's
 * arguments, and the presenter is later built from those arguments. Adapter taps go straight to
 * the presenter. When the fragment's onInstrumentSelected runs, it passes the choice to a parent
 * that implements OnInstrumentSelectedListener and closes the sheet. The presenter holds this view
 * only between onResume and onPause. banksManager must be assigned before the adapter or presenter
 * is first touched.
 */
package ru.quasano.money.payments.valroVel

import valrovel.adapter.ValroVelAdapter
import valrovel.adapter.PaymentInstrumentItem
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import bank.lookup.BankFinder
import app.util3.SpacingItemDecoration
import java.math.BigDecimal
import paymentoptions.AndroidReasonTextProvider
import paymentoptions.PaymentOptionsActions
import paymentoptions.PaymentOptionsSheetPresenter
import payments.ui.LayoutIds
import payments.ui.LockableView
import payments.ui.StyleIds
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.view.fragments.YmBottomSheetFragment
import ru.quasano.money.payments.model.paymentInstrument.InstrumentCashbackResourceManagerImpl
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument
import ru.evtatia.sdk.gui.gui.DimenRes2

class ValroVelFragment : YmBottomSheetFragment(), LockableView, PaymentOptionsActions {

    interface OnInstrumentSelectedListener {
        fun onInstrumentSelected(instrument: PaymentInstrument, shouldSavePaymentOption: Boolean? = null)
    }

    /**
     * Must be set before the lazy presenter is first read, because the presenter's constructor
     * takes it; if it is still unset, reading it throws UninitializedPropertyAccessException.
     */
    lateinit var banksManager: BankFinder

    /**
     * Built once, on first access, which has to happen after attachment because requireContext()
     * and resources need a host; arguments is read at that moment, so the presenter keeps
     * whichever bundle was set then.
     */
    private val presenter: PaymentOptionsSheetPresenter by lazy {
        ValroVelPresenter(
                arguments,
                AndroidReasonTextProvider(requireContext()),
                InstrumentCashbackResourceManagerImpl(resources),
                banksManager,
                Async.getScheduler())
    }

    /**
     * Both callbacks are bound references to the presenter, so creating the adapter also creates
     * the presenter.
     */
    private val instrumentsAdapter by lazy {
        ValroVelAdapter(presenter::selectPaymentInstrument, presenter::setChecked)
    }

    override fun setLocked(locked: Boolean) {
        presenter.setLocked(locked)
    }

    /**
     * Because of the as? cast, a parent that is missing or doesn't implement the listener gets no
     * callback, yet the sheet is still dismissed.
     */
    override fun onInstrumentSelected(instrument: PaymentInstrument, isUserCheckedSavingPaymentOption: Boolean?) {
        (parentFragment as? OnInstrumentSelectedListener)?.onInstrumentSelected(
            instrument,
            isUserCheckedSavingPaymentOption
        )
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A user cancel is routed to the presenter after the base dialog handling runs.
        presenter.cancelWithCurrentInstrument()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(LayoutIds.valroVel, container, false)

    override fun onPause() {
        super.onPause()
        // Detaching here and attaching in onResume limits the presenter's link to this view to the
        // resumed period.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(StyleIds.instrumentsList)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                recyclerView.resources.getDimensionPixelSize(DimenRes2.itemSpacing)
            )
        )
        // Reading the lazy adapter here builds it, and therefore the presenter, if neither exists
        // yet.
        recyclerView.adapter = instrumentsAdapter
    }

    /**
     * Replaces the list contents through the adapter's submitList.
     */
    override fun setItems(items: List<PaymentInstrumentItem>) {
        instrumentsAdapter.submitList(items)
    }

    companion object {
        private val TAG = ValroVelFragment::class.java.simpleName
        fun getTag(): String = TAG

        /**
         * Reuses a fragment already registered under this class's tag, so a repeated show() works
         * on that same instance; otherwise a new one is made.
         */
        private fun findOrCreate(manager: FragmentManager): ValroVelFragment {
            return manager.findFragmentByTag(getTag()) as? ValroVelFragment
                ?: ValroVelFragment()
        }

        @JvmStatic
        fun show(
            manager: FragmentManager,
            instruments: ArrayList<PaymentInstrument>,
            currentInstrument: PaymentInstrument?,
            amount: BigDecimal,
            type: String?,
            savePaymentTypeChecked: Boolean
        ) {
            // A fresh bundle replaces any earlier arguments on every call: instruments and the
            // current instrument go in as Parcelables, amount as Serializable, and a null type or
            // current instrument is stored as null.
            val fragment = findOrCreate(manager).apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("ru.quasano.money.extra.INSTRUMENTS", instruments)
                    putString("ru.quasano.money.extra.TYPE", type)
                    putBoolean("ru.quasano.money.extra.SAVE_PAYMENT_TYPE_CHECKED", savePaymentTypeChecked)
                    putParcelable("ru.quasano.money.extra.CURRENT_INSTRUMENT", currentInstrument)
                    putSerializable("ru.quasano.money.extra.AMOUNT", amount)
                }
            }
            fragment.show(manager)
        }
    }
}
