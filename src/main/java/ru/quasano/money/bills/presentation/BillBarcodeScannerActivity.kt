package ru.quasano.money.bills.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.di4.Refreshable
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.findFragmentByTag
import ui.theme.BaseThemedActivity

/**
 * Screen that pays a bill by its barcode or QR code: hosts [BillBarcodeScannerFragment], which sets
 * RESULT_OK with the recognized payment (redirect url, QR login process, payment parameters or
 * showcase reference) and which the caller reads in its activity result.
 */
class BillBarcodeScannerActivity : BaseThemedActivity() {

    private val fragmentTag: String = BillBarcodeScannerFragment::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the scanner fragment itself.
        if (findFragmentByTag(fragmentTag) == null) {
            commitFragmentTransaction { transaction ->
                transaction.add(android.R.id.content, BillBarcodeScannerFragment(), fragmentTag)
            }
        }

        // The tour is the only back-stack entry; once it is popped (back press or HIDE_TOUR), the
        // scanner shows its views again.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                (findFragmentByTag(fragmentTag) as? Refreshable)?.refresh()
            }
        }
    }

    companion object {

        fun createIntent(context: Context): Intent = Intent(context, BillBarcodeScannerActivity::class.java)
    }
}
