/*
 * Shows a full-screen dialog that hosts a showcase form, read from its arguments, with a close
 * icon and a submit button. Callers build it through create, then assign integration and
 * okHttpClient, and optionally a ParamsHandler, before the view is created, because onViewCreated
 * reads them whenever a showcase argument exists. Once the view exists, the form is bound for the
 * account that integration reports. The submit button is enabled only while the form is valid. A
 * nested manual-input request opens another instance of this dialog in the child fragment manager.
 * Submitting passes the payment parameters to the listener and closes the dialog.
 */
package ru.quasano.money.showcase.screens.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import app.binding.ShowcaseButtonBinding
import app.res.ids2.BonusIcons
import app.res.ids2.BonusStrings
import app.res.ids2.BonusStyles
import account.AccountProvider
import cardorder.api.CardOrderProvider
import datepicker.ParamsHandler
import okhttp3.OkHttpClient
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.showcase2.ShowcaseParcelable
import ru.quasano.money.showcase.screens.form.AccountIdProvider
import ru.quasano.money.showcase.widget.showcase2.ParameterChangeListener
import ru.quasano.money.showcase.widget.showcase2.textwithsuggestions.ShowcaseDependencies

class SuggestionsManualInputDialog : DialogFragment() {
    private var _binding: ShowcaseButtonBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding: ShowcaseButtonBinding
        get() = requireNotNull(_binding)
    /**
     * Resolved on first access and then reused, so validity checks and submit read the same form.
     * It is null if the arguments are missing or hold no ShowcaseParcelable.
     */
    private val showcase by lazy {
        (arguments?.get(ARG_SHOWCASE) as? ShowcaseParcelable)?.showcase
    }
    /**
     * When no listener was set, submit still dismisses but the parameters go nowhere.
     */
    private var manualInputParamsListener: ParamsHandler? = null

    lateinit var integration: CardOrderProvider

    lateinit var okHttpClient: OkHttpClient

    fun setManualInputParamsListener(manualInputParamsListener: ParamsHandler) {
        this.manualInputParamsListener = manualInputParamsListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                // Applied in onCreateDialog so the title feature is requested before the dialog
                // content is set.
                setWindowAnimations(BonusStyles.fullScreenDialogAnimation)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ShowcaseButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        //hack dialog window to MATCH_PARENT size
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // A transparent background removes the default dialog frame, so only the inflated
            // layout is visible at full size.
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topBar.apply {
            title = getString(BonusStrings.title)
            toolbar.setNavigationIcon(AppCompatResources.getDrawable(context, BonusIcons.icon))
            toolbar.setNavigationOnClickListener(this@SuggestionsManualInputDialog::onCloseClicked)
        }
        // Without a showcase, only the top bar is set up, and the submit button never gets a click
        // listener.
        showcase?.let { showcase ->
            binding.showcase.apply {
                setOnParameterChangeListener(object : ParameterChangeListener {
                    override fun onValueChanged(paramName: String) {
                        // Re-evaluated on every value change; a null form counts as invalid, so
                        // the button stays disabled.
                        binding.button.isEnabled =
                            this@SuggestionsManualInputDialog.showcase?.form?.isValid == true
                    }

                    // Parameter errors are ignored here and do not change the button state.
                    override fun onParameterUpdated(error: Showcase.ShowcaseError) {}
                })
                // Each value from integration.listenAccount binds the showcase again with that account
                // id, so a new account rebinds the whole form.
                integration.listenAccount { accountId ->
                    bind(
                        showcase,
                        integration.getOrderInfo(),
                        DialogDelegateShowcaseImpl { this@SuggestionsManualInputDialog.withFragmentManager { it } },
                        AccountIdProvider(accountId),
                        object : ShowcaseDependencies {
                            // captured once, when the showcase is bound
                            private val client = okHttpClient
                            private val accountProvider = integration.getCardInfo()

                            // Shows a new dialog of this class in this fragment's child fragment
                            // manager, and routes its submitted parameters to the handler supplied
                            // by the showcase widget.
                            override fun loadShowcase(showcase: Showcase, listener: ParamsHandler) {
                                withChildFragmentManager {
                                    create(showcase).apply {
                                        setManualInputParamsListener(listener)
                                        show(
                                            it,
                                            "suggestionsManualInputDialog"
                                        )
                                    }
                                }
                            }

                            override fun getDataSource(): AccountProvider {
                                return accountProvider
                            }

                            override fun getHttpClient(): OkHttpClient {
                                return client
                            }
                        }
                    )
                }
                binding.button.setOnClickListener(this@SuggestionsManualInputDialog::onSubmitClicked)
            }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSubmitClicked(view: View) {
        // If paymentParameters is null, nothing happens and the dialog stays open.
        showcase?.paymentParameters?.let {
            manualInputParamsListener?.apply { handleParams(it) }
            dismiss()
        }
    }

    companion object {
        private const val ARG_SHOWCASE = "ru.quasano.money.extra.SHOWCASE"

        fun create(showcase: Showcase): SuggestionsManualInputDialog {
            return SuggestionsManualInputDialog().apply {
                arguments = Bundle().apply {
                    // Wrapping in ShowcaseParcelable keeps the showcase in the arguments bundle,
                    // so it is available again when the fragment is recreated.
                    putParcelable(ARG_SHOWCASE, ShowcaseParcelable(showcase))
                }
            }
        }
    }
}
