/*
 * Module-internal lookups of cashback card widgets by resource id. The card lookup returns null
 * when no parent fragment is given. The QR button lookup returns null when the view has no child
 * with that id.
 */
package cashback.ui

import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import io.you.money.R

import ru.quasano.money.core.utils.extensions.findViewByIdInFragment

internal fun findCashbackCard(parentFragment: Fragment?): View? {
    return parentFragment?.findViewByIdInFragment<CardView>(R.id.cashback_card)
}

internal fun findQrCodeButton(view: View): ImageView? {
    return view.findViewById(R.id.qr_code_button)
}
