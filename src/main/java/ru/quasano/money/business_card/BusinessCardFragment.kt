/*
 * Shows a QR code for a payment link built from an account and an amount, and lets the user share
 * the link or pick another amount. onCreate injects the feature component, which fills
 * viewModelFactory; the lazy view model lookup reads that factory, so injection must come first.
 * Input from the menu, the button and the amount dialog becomes Event values passed to
 * viewModel.i. Share states go to showState, and UiEffect values go to showEffect.
 */
package ru.quasano.money.business_card

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.datetime.format.encode
import layout.binding.PrimaryButtonLayoutBinding
import businesscard.flow.IconResIds
import businesscard.flow.StringResIds
import businesscard.flow.StyleResIds
import businesscard.flow.ViewIds
import com.google.zxing.BarcodeFormat
import javax.inject.Inject
import ru.quasano.money.business_card.di.BusinessCardFeatureComponentHolder
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.view.fragments.YmBottomSheetFragment
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j
import app.resources.first.SharedResources

class BusinessCardFragment : Fragment(), YmBottomSheetFragment.DialogListener,
    TransferAmountFragment.AmountListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; at any other time it is
     * null.
     */
    private var binding: PrimaryButtonLayoutBinding? = null

    /**
     * Throws IllegalArgumentException when read while no view exists, for example after
     * onDestroyView.
     */
    private val requiredBinding: PrimaryButtonLayoutBinding
        get() = requireNotNull(binding)

    private val viewModel: g_2<Share, Event, UiEffect>
        get() = viewModelLazy.value as g_2<Share, Event, UiEffect>

    private val viewModelLazy = lazy {
        // Reading the lateinit factory here throws if component.inject has not yet run in
        // onCreate.
        val viewModelFactory = viewModelFactory
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("businessCard", g_2::class.java)
    }

    private val component = BusinessCardFeatureComponentHolder.getComponent()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        component.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(StringResIds.stringResId, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PrimaryButtonLayoutBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the whole host activity; any other item falls through to the default
        // handling.
        return when (item.getItemId()) {
            ViewIds.menuAction -> {
                viewModel.i(Event.Confirm)
                true
            }
            android.R.id.home -> {
                requireActivity().finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        requiredBinding.button.setOnClickListener {
            viewModel.i(Event.Cancel)
        }

        // Passes the view lifecycle owner, both render handlers and a lambda that shows a snackbar
        // with the default error title.
        viewModel.j(
            viewLifecycleOwner,
            ::showState,
            ::showEffect,
        ) {
            showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show()
        }
    }

    /**
     * Called back by the amount dialog; forwards both the raw amount and its optional display
     * form.
     */
    override fun onAmountSelected(amount: String, formattedAmount: String?) {
        viewModel.i(Event.SetAmount(amount, formattedAmount))
    }

    private fun showState(state: Share) {
        // Only QrCode is rendered, and only when the account is non-empty; otherwise the previous
        // image and button text stay as they were.
        when (state) {
            is Share.QrCode -> {
                if (state.account.isNotEmpty()) {
                    val paymentUrl = buildPaymentUrl(state.account, state.amount)
                    // One dimension is used for both width and height, so the code is square;
                    // toInt truncates, so 240.7 becomes 240 pixels.
                    val dimension = resources.getDimension(IconResIds.iconResId).toInt()

                    requiredBinding.imageView.setImageBitmap(
                        encode(
                            data = paymentUrl to BarcodeFormat.QR_CODE,
                            width = dimension,
                            height = dimension,
                        )
                    )
                    requiredBinding.button.text = state.formattedAmount
                        ?: getString(StyleResIds.firstStyleResId)
                }
            }
        }
    }

    private fun showEffect(effect: UiEffect) {
        when (effect) {
            is UiEffect.ShowShare -> {
                // The link is rebuilt from the effect's own account and amount, then offered as
                // plain text through a system chooser.
                val paymentUrl = buildPaymentUrl(effect.account, effect.amount)
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, paymentUrl)
                    type = "text/plain"
                }

                startActivity(
                    Intent.createChooser(
                        sendIntent,
                        getString(StyleResIds.thirdStyleResId),
                    ),
                )
            }
            is UiEffect.ShowAmountDialog -> {
                // Shows the amount dialog on the child fragment manager, seeded with the effect's
                // amount.
                withChildFragmentManager {
                    TransferAmountFragment.show(it, effect.amount)
                }
            }
        }
    }

    /**
     * Toolbar setup is skipped when the host is not an AppCompatActivity; the options menu is
     * enabled in both cases, and the menu callbacks above need that.
     */
    private fun setupToolbar() {
        val topBar = requiredBinding.topBar
        (requireActivity() as? AppCompatActivity)?.let {
            it.setSupportActionBar(topBar.toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.setTitle(it.getString(StyleResIds.secondStyleResId))
        }
        setHasOptionsMenu(true)
    }

    private fun buildPaymentUrl(account: String, sum: String): String {
        // Account and sum are inserted verbatim as path segments; for example, account A1 and sum
        // 150 give a path ending in /to/A1/150.
        return "https://payments.example/to/$account/$sum"
    }
}
