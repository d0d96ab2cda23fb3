/*
 * Shows a Showcase form passed in the launch Intent and keeps the continue button enabled only
 * while the form is valid. When continue is pressed, it hands the payment parameters back to the
 * caller. intentFor wraps the Showcase in a ShowcaseParcelable, and onCreate unwraps it.
 * setupViews then binds the view, using delegates backed by the injected fields. webManager is
 * read as soon as bind runs, so injection must have finished before setupViews. On continue,
 * returnParams converts the parameter map with fromMap, sets RESULT_OK and finishes.
 */
package ru.quasano.money.transfers.personalinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import account.AccountProvider
import account.prefs.di.AccountPrefsProvider
import app.binding3.PersonalInfoShowcaseBinding
import app.resources.third.UrlOpener
import app.webflow.WebFlowDelegate
import datepicker.ParamsHandler
import extensions.fromMap
import io.you.money.R
import javax.inject.Inject
import okhttp3.OkHttpClient
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.screens.dialog.DialogDelegateShowcaseImpl
import ru.quasano.money.showcase.screens.dialog.SuggestionsManualInputDialog
import ru.quasano.money.showcase.showcase2.ShowcaseParcelable
import ru.quasano.money.showcase.widget.showcase2.AccountIdSource
import ru.quasano.money.showcase.widget.showcase2.ParameterChangeListener
import ru.quasano.money.showcase.widget.showcase2.textwithsuggestions.ShowcaseDependencies
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ui.theme.BaseThemedActivity

class PersonalInfoShowcaseActivity : BaseThemedActivity() {

    @Inject
    lateinit var accountPrefsProvider: AccountPrefsProvider

    @Inject
    lateinit var webManager: UrlOpener

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var accountProvider: AccountProvider

    private var showcase: Showcase? = null
    private lateinit var binding: PersonalInfoShowcaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PersonalInfoShowcaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extra is missing, showcase stays null. The form is then never bound, and pressing
        // continue does nothing.
        showcase = intent.extras?.getParcelable<ShowcaseParcelable>(EXTRA_SHOWCASE)?.showcase
        setupViews()
    }

    private fun setupViews() {
        setupToolbarWithHomeIndicator(
            binding.topBar.toolbar,
            getString(R.string.personal_info_showcase_title),
            R.drawable.ic_close_m
        )
        showcase?.let { showcase ->
            binding.showcaseView.run {

                setOnParameterChangeListener(object : ParameterChangeListener {
                    override fun onValueChanged(paramName: String) {
                        // This reads the activity's showcase property, not the captured local. A
                        // null showcase counts as invalid, so the button is enabled only when
                        // form.isValid is true.
                        binding.continueButton.isEnabled = this@PersonalInfoShowcaseActivity.showcase?.run {
                            form.isValid
                        } ?: false
                    }

                    override fun onParameterUpdated(error: Showcase.ShowcaseError) {
                        // no op
                    }
                })

                bind(
                    showcase,
                    WebFlowDelegate(webManager),
                    DialogDelegateShowcaseImpl {
                        // The block passes back the fragment manager it is given, unchanged.
                        withFragmentManager { it }
                    },
                    object : AccountIdSource {
                        override val accountId: String
                            get() {
                                // The getter runs on each access, so it returns the account id
                                // currently stored rather than one captured when bind ran.
                                return accountPrefsProvider.store.accountId
                            }
                    },
                    object : ShowcaseDependencies {
                        override fun loadShowcase(
                            showcase: Showcase,
                            paramsListener: ParamsHandler
                        ) {
                            // Opens a manual-input dialog for the given showcase under a fixed
                            // tag. The dialog reports entered values to paramsListener.
                            withFragmentManager { fragmentManager ->
                                SuggestionsManualInputDialog
                                    .create(showcase)
                                    .also {
                                        it.setManualInputParamsListener(paramsListener)
                                        it.show(
                                            fragmentManager,
                                            "suggestionsManualInputDialog"
                                        )
                                    }
                            }
                        }

                        override fun getDataSource(): AccountProvider {
                            return accountProvider
                        }

                        override fun getHttpClient(): OkHttpClient {
                            return okHttpClient
                        }
                    }
                )
            }
        }

        // This listener is attached even when no showcase was supplied. In that case
        // paymentParameters is null and returnParams is skipped.
        binding.continueButton.setOnClickListener {
            showcase?.paymentParameters?.let(::returnParams)
        }
    }

    private fun returnParams(params: Map<String, String>) {
        // The map goes into the result under EXTRA_PARAMS in whatever form fromMap produces. A
        // caller must read it back under the same key.
        val result = Intent().putExtra(EXTRA_PARAMS, fromMap(params))
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {

        private const val EXTRA_SHOWCASE = "showcase"
        private const val EXTRA_PARAMS = "params"

        /**
         * EXTRA_SHOWCASE is the only key onCreate reads. A caller that uses this Intent gets the
         * parameters in its activity result with RESULT_OK when the user presses continue.
         */
        fun intentFor(context: Context, showcase: Showcase): Intent {
            return Intent(context, PersonalInfoShowcaseActivity::class.java)
                .putExtra(EXTRA_SHOWCASE, ShowcaseParcelable(showcase))
        }
    }
}
