/*
 * Shows the wallet states a fine can be paid with in a RecyclerView and sends user actions to
 * PaymentMethodListPresenter, which Moxy obtains through providePresenter. The presenter drives
 * the view back: showItems fills the adapter and rebuilds swipe handling, while showLoading and
 * showEmptyState open dialogs. The buttons of those dialogs return here through ResultListener,
 * keyed by request code. A tap on a row selects a method. The adapter's delete callback only marks
 * a method for deletion, and the deletion is confirmed by the positive button of the
 * REQUEST_CODE_LOADING dialog. Activity results go first to the presenter's money-token delegate.
 */
package ru.quasano.sdk.fines.presentation.payments.paymentmethod.money

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus

import app.config.RefreshEvent

import app.common2.DrawableIds
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds

import wallet.WalletState

import app.fines.view.FinesListView

import app.paymentmethods.DividerDecoration
import app.paymentmethods.PaymentMethodsAdapter
import app.paymentmethods.SwipeDeleteCallback

import payment.BaseActivity

import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.quasano.sdk.fines.presentation.common.DefaultDialogFragment
import ru.quasano.sdk.fines.presentation.payments.paymentmethod.PaymentMethodListPresenter
import ru.evtatia.sdk.gui.widget.TopBarDefault

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PaymentMethodListFragment : BaseFragment<PaymentMethodListPresenter>(), FinesListView, DefaultDialogFragment.ResultListener {
    @InjectPresenter
    lateinit var presenter: PaymentMethodListPresenter

    /**
     * Kept so the previous helper can be detached before a new one is attached; null until the
     * first showItems call.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        return inflater.inflate(LayoutIds.ym_paymentmethods_activity, container, false)
    }

    /**
     * The adapter is created here with no items, so showItems must not run before this, because it
     * casts the recycler view's adapter to the non-null PaymentMethodsAdapter type.
     */
    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        val context = requireContext()
        val topBar = requireView().findViewById<TopBarDefault>(ViewIds.topbar)
        topBar.title = getScreenTitle()
        topBar.toolbar.navigationIcon = ContextCompat.getDrawable(context, DrawableIds.ym_ic_arrow)

        (activity as BaseActivity<*>).setSupportActionBar(topBar.toolbar)

        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recycler_view)
        recyclerView.adapter = PaymentMethodsAdapter(
            PaymentMethodSelectedFunction(presenter),
            PaymentMethodDeleteFunction(presenter)
        )
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            // Child views are returned to the recycled view pool when the RecyclerView is detached
            // from its window.
            setRecycleChildrenOnDetach(true)
        }
        recyclerView.addItemDecoration(DividerDecoration(context))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The generated binder calls this to create the presenter; it returns whatever BaseFragment's
     * getPresenter supplies.
     */
    @ProvidePresenter
    fun providePresenter(): PaymentMethodListPresenter {
        return getPresenter()
    }

    override fun getScreenTitle(): String {
        return getString(StringIds.yf_payment_type)
    }

    override fun showLoading() {
        // On this dialog the positive button confirms the pending deletion, and the negative
        // button rebinds every row through notifyDataSetChanged.
        showDialog(REQUEST_CODE_LOADING, StringIds.ym_error_dialog_neutral_button, StringIds.ym_enable_auto_rub_charge_receipts_retry_button_text, StringIds.yf_error_message_text, StringIds.yf_error_message_title)
    }

    override fun showEmptyState() {
        // The analytics event is sent before the dialog opens; its positive button opens the
        // system date settings, and its negative button finishes the activity.
        YooFinesSDK.trackEvent("fines.screen.notification")
        showDialog(REQUEST_CODE_EMPTY_STATE, StringIds.ym_attachment_prompt, StringIds.open_settings_button_text, StringIds.add_wallet_button_text, StringIds.ph_yoo_money_hint)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // handleActivityResult returns true when the delegate consumes the result, and it is
        // handed a lambda that finishes the host activity; only results it does not consume reach
        // the date-settings check.
        if (!presenter.moneyTokenDelegate.handleActivityResult(requestCode, resultCode, data) {
                requireActivity().finish()
            }) {
            if (requestCode == REQUEST_CODE_DATE_SETTINGS) {
                // Returning from the system date settings, whatever the result code, reloads the
                // payment methods.
                presenter.requestPayments()
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun showItems(items: List<WalletState>) {
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recycler_view)
        (recyclerView.adapter as PaymentMethodsAdapter).setItems(items)

        val context = requireContext()
        val drawable = ContextCompat.getDrawable(requireContext(), DrawableIds.ym_ic_delete)
        val bitmap = if (drawable is BitmapDrawable) drawable.bitmap else null

        // A new ItemTouchHelper replaces the previous one on every showItems call, with no drag
        // directions and swipe enabled both ways. If the delete icon is not a BitmapDrawable, the
        // bitmap passed is null.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = ItemTouchHelper(SwipeDeleteCallback(
            context,
            0,
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            bitmap,
            recyclerView.adapter as PaymentMethodsAdapter
        )).apply { attachToRecyclerView(recyclerView) }
    }

    /**
     * The delegate is given this fragment as host, and onActivityResult passes every result to
     * that same delegate first.
     */
    override fun openAuthorization(url: String, parameters: ByteArray, redirectUrl: String) {
        presenter.moneyTokenDelegate.startAuthorization(this, url, parameters, redirectUrl)
    }

    override fun onNegativeClicked(requestCode: Int) {
        when (requestCode) {
            REQUEST_CODE_EMPTY_STATE -> {
                // The activity is finished and a RefreshEvent is posted on the default EventBus,
                // so that subscribers outside this screen can reload.
                requireActivity().finish()
                EventBus.getDefault().post(RefreshEvent())
            }
            REQUEST_CODE_LOADING -> {
                // requireView throws if the view is already destroyed when the button result
                // arrives.
                val screen = requireView()
                val recyclerView = screen.findViewById<RecyclerView>(ViewIds.recycler_view)
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onPositiveClicked(requestCode: Int) {
        when (requestCode) {
            // The settings screen is started for a result, so coming back lands in
            // onActivityResult with REQUEST_CODE_DATE_SETTINGS.
            REQUEST_CODE_EMPTY_STATE -> startActivityForResult(Intent(Settings.ACTION_DATE_SETTINGS), REQUEST_CODE_DATE_SETTINGS)
            REQUEST_CODE_LOADING -> presenter.confirmPendingDeletion()
        }
    }

    companion object {
        /**
         * Codes 3 and 4 key the dialog button callbacks, and 5467 keys the date-settings activity
         * result; these values must stay distinct from one another.
         */
        private const val REQUEST_CODE_DATE_SETTINGS = 5467
        private const val REQUEST_CODE_EMPTY_STATE = 3
        private const val REQUEST_CODE_LOADING = 4

        private const val ARG_FINE = "fine"

        /**
         * Создаёт фрагмент выбора способа оплаты штрафа
         * @param fine - штраф, передаваемый в аргументах фрагмента
         * @return - фрагмент выбора способа оплаты
         */
        @JvmStatic
        fun create(fine: StateChargesGetResponse.Item): PaymentMethodListFragment {
            // The fine goes into the arguments Bundle through putSerializable, so
            // StateChargesGetResponse.Item must be Serializable or the Bundle cannot be written
            // when the fragment state is saved.
            return PaymentMethodListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_FINE, fine)
                }
            }
        }
    }
}
