/*
 * Bottom sheet dialog that hosts the rate flow as child fragments in one container. It opens the
 * rate screen for the location passed in its arguments. Through the `RateMeDialogListener`
 * callbacks it then swaps in the result screen after `onRated` or the `createLanbeBexFragment`
 * screen after `onLater`. The static `show` is the entry point that supplies that location
 * argument.
 */
package ru.quasano.money.rateme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import rateme.ui.Id
import rateme.Layout
import rateme.ui.RateMeDialogListener
import rateme.Style
import app.rateme.factory.RateFragmentFactory
import ru.quasano.money.core.utils.extensions.executeChildTransaction
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment

class RateControllerFragment : YmBaseBottomSheetDialogFragment(), RateMeDialogListener {

    /**
     * Read on first use in `onViewCreated`, so a fragment built without the `LOCATION` argument
     * fails there with `IllegalStateException`.
     */
    private val location: String by lazy {
        arguments?.getString(LOCATION) ?: throw IllegalStateException("Can't find rate location")
    }

    /**
     * The getter asks the component holder again on each access instead of caching the factory.
     */
    private val featureComponent: RateFragmentFactory
        get() = RateMeFeatureComponentHolder.component.getRateFragmentFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, Style.bottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(Layout.rateController, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses `replace` so the container holds only one rate screen at a time, and the later
        // callbacks swap it the same way.
        executeChildTransaction {
            it.replace(
                Id.container,
                featureComponent.createRateFragment(location)
            )
        }
    }

    override fun onRated() {
        executeChildTransaction {
            it.replace(
                Id.container,
                featureComponent.createRateResultInfoFragment()
            )
        }
    }

    override fun onLater() {
        executeChildTransaction {
            it.replace(
                Id.container,
                featureComponent.createLanbeBexFragment()
            )
        }
    }

    companion object {
        const val LOCATION = "rateMeLocation"

        fun show(fragmentManager: FragmentManager, location: String) {
            val tag = RateControllerFragment::class.java.name
            // The class name is the tag, so a second call while a `RateControllerFragment` is
            // already attached does nothing.
            var fragment = fragmentManager.findFragmentByTag(tag)
            if (fragment !is RateControllerFragment) {
                fragment = RateControllerFragment().apply {
                    val args = Bundle()
                    args.putString(LOCATION, location)
                    arguments = args
                }
                // `DialogFragment.show` commits a transaction, and committing after state is saved
                // throws, so in that case the dialog is silently not shown.
                if (!fragmentManager.isStateSaved) {
                    fragment.show(fragmentManager, tag)
                }
            }
        }
    }
}
