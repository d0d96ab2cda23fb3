package ru.quasano.money.loyalty.cards.barcode

import android.os.Bundle
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponent
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponentHolder
import ui.theme.BaseThemedActivity

/**
 * Scans a loyalty card barcode for the saved cards and partners screens. It hosts
 * [LoyaltyBarcodeFragment], which sets the activity result (the scanned barcode, or the
 * camera-unavailable flag) and finishes it.
 */
class LoyaltyCardScannerActivity : BaseThemedActivity() {

    private val featureComponent: PrideRelFeatureComponent =
        PrideRelFeatureComponentHolder.component

    override fun onCreate(savedInstanceState: Bundle?) {
        featureComponent.injectScannerActivity(this)
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, LoyaltyBarcodeFragment.newInstance())
                .commit()
        }
    }
}
