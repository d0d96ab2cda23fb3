/*
 * Hosts the filters fragment and relays bottom-sheet choices to it. onCreate injects dependencies,
 * sets the layout and passes the intent's category and cashback type lists to showSydaNor.
 * showSydaNor reuses a fragment found by tag, or creates and adds one with those lists as
 * arguments.
 */
package ru.quasano.money.offers.filters.ui

import android.os.Bundle
import app.res.IdResources
import app.res.LayoutIds
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.offers.di.OffersFeatureComponent
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.quasano.money.offers.filters.domain.OfferFilterItem
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ui.theme.BaseThemedActivity

internal class SydaNorActivity : BaseThemedActivity(), YmBottomSheetDialog.BottomSheetListener {

    /**
     * Stays null until showSydaNor runs; itemClick does nothing while it is null.
     */
    private var fragment: SydaNorFragment? = null
    private val component: OffersFeatureComponent = OffersFeatureComponentHolder.getComponent()
    /**
     * Used both to find a restored fragment and to add a new one, so the two lookups must use the
     * same tag.
     */
    private val fragmentTag: String = SydaNorFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)

        setContentView(LayoutIds.activitySydaNor)

        showSydaNor(
            intent.getParcelableArrayListExtra(EXTRA_CASHBACK_TYPES_IDS),
            intent.getParcelableArrayListExtra(EXTRA_CATEGORIES_IDS)
        )
    }

    private fun showSydaNor(
        cashbackTypesIds: ArrayList<OfferFilterItem>?,
        categoriesIds: ArrayList<OfferFilterItem>?
    ) {
        // After recreation, the restored fragment is reused, so it is not added twice and keeps
        // its original arguments.
        fragment = findFragmentByTag(fragmentTag) as SydaNorFragment?

        if (fragment == null) {
            fragment = SydaNorFragment().apply {
                val fragmentBundle = Bundle()

                // Null and empty lists are both left out of the bundle, so the fragment sees a
                // missing key in either case.
                if (!cashbackTypesIds.isNullOrEmpty()) {
                    fragmentBundle.putParcelableArrayList(EXTRA_CASHBACK_TYPES_IDS, cashbackTypesIds)
                }

                if (!categoriesIds.isNullOrEmpty()) {
                    fragmentBundle.putParcelableArrayList(EXTRA_CATEGORIES_IDS, categoriesIds)
                }

                arguments = fragmentBundle
            }

            fragment?.also {
                commitFragmentTransaction { transaction ->
                    transaction.add(
                        IdResources.fragmentContainer,
                        it,
                        fragmentTag
                    )
                }
            }
        }
    }

    /**
     * Item ids are cast to String, matching string ids such as the all-categories menu entry.
     */
    override fun itemClick(itemId: Any) {
        fragment?.itemClick(itemId as String)
    }

    override fun handleDialogClose() {
        super<YmBottomSheetDialog.BottomSheetListener>.handleDialogClose()
    }

    private companion object {
        const val EXTRA_CASHBACK_TYPES_IDS: String =
            "ru.quasano.money.offers.filters.ui.offers.filters.fragment.cashback.types.ids.extra"
        const val EXTRA_CATEGORIES_IDS: String =
            "ru.quasano.money.offers.filters.ui.offers.filters.fragment.categories.ids.extra"
    }
}
