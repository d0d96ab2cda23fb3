/*
 * Shows a showcase form taken from the host activity's intent and returns the form's payment
 * parameters to the caller once the user continues. onViewCreated sets up the toolbar and then
 * binds the showcase to the ShowcaseView. The binding passes in delegates for web flow, dialogs,
 * the account id and network/config access. Each value change re-checks form validity to toggle
 * the continue button. A continue click puts the parameters into the activity result and finishes
 * the activity.
 */
package ru.quasano.money.identification.appendAdditionalData

import account.AccountProvider
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.di4.AppComponent
import extensions.fromMap
import datepicker.ParamsHandler
import io.you.money.R
import okhttp3.OkHttpClient
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.di.CommonFeatureComponentHolder
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.screens.dialog.DialogDelegateShowcaseImpl
import ru.quasano.money.showcase.screens.dialog.SuggestionsManualInputDialog
import ru.quasano.money.showcase.showcase2.ShowcaseParcelable
import ru.quasano.money.showcase.widget.showcase2.AccountIdSource
import ru.quasano.money.showcase.widget.showcase2.ParameterChangeListener
import ru.quasano.money.showcase.widget.showcase2.ShowcaseView
import ru.quasano.money.showcase.widget.showcase2.textwithsuggestions.ShowcaseDependencies
import ru.quasano.money.web.di.WebViewFeatureComponentHolder
import ru.evtatia.sdk.gui.widget.TopBarLarge
import app.webflow.WebFlowDelegate
import app.di.auth.NavigatorProvider

class AppendAdditionalDataShowcaseFragment : Fragment() {

    private val commonComponent: AppComponent = CommonFeatureComponentHolder.getComponent()
    private val webViewComponent: NavigatorProvider = WebViewFeatureComponentHolder.getComponent()

    /**
     * Read once from the intent on first access. It is null if there is no activity or no extra,
     * in which case the form is never bound and continue does nothing.
     */
    private val showcase by lazy {
        activity?.intent?.getParcelableExtra<ShowcaseParcelable>(EXTRA_SHOWCASE)?.showcase
    }
    /**
     * These lookups call requireView, so they must first be touched only between onCreateView and
     * view destruction; lazy caches the found view after that.
     */
    private val topBar by lazy { requireView().findViewById<TopBarLarge>(R.id.top_bar) }
    private val showcaseView by lazy { requireView().findViewById<ShowcaseView>(R.id.showcase_view) }
    private val continueButton by lazy { requireView().findViewById<View>(R.id.continue_button) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_append_additional_data_showcase, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        setupViews()
    }

    /**
     * The outer run makes toolbar resolve against TopBarLarge, and the inner run makes
     * setSupportActionBar, supportActionBar and title resolve against the activity. The setup is
     * skipped when the host is not an AppCompatActivity.
     */
    private fun setupActionBar() = topBar.run {
        (activity as? AppCompatActivity)?.run {
            setSupportActionBar(toolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_m)

            title = getString(R.string.identification_append_additional_data_showcase_title)
        }
    }


    private fun setupViews() {
        continueButton.setOnClickListener { onContinueClick(it) }
        showcase?.let { currentShowcase ->
            showcaseView.setOnParameterChangeListener(object : ParameterChangeListener {
                override fun onParameterUpdated(error: Showcase.ShowcaseError) {
                    // do nothing
                }

                override fun onValueChanged(paramName: String) {
                    // Validity is recomputed from the whole form on every change. Until the first
                    // change, the button keeps whatever enabled state the layout gives it.
                    continueButton.isEnabled = currentShowcase.form.isValid
                }
            })
            showcaseView.bind(currentShowcase, WebFlowDelegate(webViewComponent.navigator),
                DialogDelegateShowcaseImpl {
                    withChildFragmentManager {
                        it
                    }
                },
                object : AccountIdSource {
                    // The getter reads storage on every access instead of caching, so it returns
                    // the account id stored at the time of the call.
                    override val accountId: String
                        get() = commonComponent.provideStorageService().store.accountId

                },
                object : ShowcaseDependencies {
                    // Both come from the shared common component, so showcase network calls reuse
                    // the app's logging client.
                    override fun getHttpClient(): OkHttpClient = commonComponent.provideLoggingHttpClient()
                    override fun getDataSource(): AccountProvider = commonComponent.provideConfigRepository()

                    // the dialog is built for the showcase passed in by the requesting field
                    override fun loadShowcase(showcase: Showcase, listener: ParamsHandler) {
                        withChildFragmentManager {
                            // The dialog is built from the showcase passed to loadShowcase, and
                            // the listener is attached before show so manual input reaches it.
                            val dialog = SuggestionsManualInputDialog.create(showcase)
                            dialog.setManualInputParamsListener(listener)
                            dialog.show(it, "suggestionsManualInputDialog")
                            dialog
                        }
                    }

                })
        }
    }

    private fun onContinueClick(view: View) {
        // If paymentParameters is null, the click is ignored and the activity stays open.
        showcase?.paymentParameters?.let { param ->
            finishWithAdditionalData(param)
        }
    }

    /**
     * The map is converted by fromMap into a single extra under EXTRA_ADDITIONAL_DATA. If the
     * fragment is detached, no result is set.
     */
    private fun finishWithAdditionalData(params: Map<String, String>) {
        (activity)?.let { activity ->
            val data = Intent().putExtra(
                EXTRA_ADDITIONAL_DATA,
                fromMap(params)
            )
            // The result must be set before finish so the caller receives RESULT_OK with the data
            // rather than a cancelled result.
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }
    }

    companion object {
        /**
         * The caller must use these exact keys to pass the showcase in and to read the additional
         * data back out.
         */
        private const val EXTRA_SHOWCASE = "ru.quasano.money.extra.EXTRA_SHOWCASE"
        private const val EXTRA_ADDITIONAL_DATA = "ru.quasano.money.extra.EXTRA_ADDITIONAL_DATA"
    }
}
