package ru.quasano.money.camera

import android.os.Bundle
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.findFragmentByTag
import ui.theme.BaseThemedActivity

/**
 * Screen that scans a single barcode: hosts [DefaultBarcodeScannerFragment], which sets RESULT_OK
 * with the scanned text and format extras (or no data for manual input) and which the caller reads
 * in its activity result.
 */
class DefaultBarcodeScannerActivity : BaseThemedActivity() {

    private val fragmentTag: String = DefaultBarcodeScannerFragment::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the scanner fragment itself.
        if (findFragmentByTag(fragmentTag) == null) {
            commitFragmentTransaction { transaction ->
                transaction.add(android.R.id.content, DefaultBarcodeScannerFragment(), fragmentTag)
            }
        }
    }
}
