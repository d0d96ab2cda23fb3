/*
 * Shows a bottom sheet dialog that hosts the rating fragment made by the feature component's
 * factory. showIfNotShown looks for an existing dialog by a fixed tag and opens a new one only if
 * none is found; once the view is inflated, onViewCreated puts the fragment into
 * rateFragmentContainer.
 */
package ru.quasano.money.rateme.zalbeRo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import ru.quasano.money.core.utils.extensions.executeChildTransaction
import ru.quasano.money.rateme.R
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment

class ZalbeRoBottomSheetDialog: YmBaseBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BudgetViewState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.dialog_bottom_sheet2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replace, not add, keeps one fragment in the container if onViewCreated runs again after
        // the view is recreated.
        executeChildTransaction {
            it.replace(R.id.rateFragmentContainer,
                RateMeFeatureComponentHolder
                    .component
                    .getRateFragmentFactory()
                    .createZalbeRoFragment()
            )
        }
    }

    companion object {
        fun showIfNotShown(fragmentManager: FragmentManager) {
            // The class name is the same on every call, so each call looks up the same tag.
            val tag = ZalbeRoBottomSheetDialog::class.java.name
            val fragment = fragmentManager.findFragmentByTag(tag)
            // The safe cast treats both no fragment and a fragment of another type under this tag
            // as not shown.
            if (fragment as? ZalbeRoBottomSheetDialog == null) {
                ZalbeRoBottomSheetDialog().show(fragmentManager, tag)
            }
        }
    }
}
