/*
 * Returns a wallet-direction drawable only for pattern ids that ShowcaseReferenceUtils recognises
 * as P2P or TwoOneEightFive references, and null for every other id.
 */
package callador

import androidx.annotation.DrawableRes
import io.you.money.R
import kotlin.jvm.JvmStatic
import ru.quasano.money.model.Operation

object CallaDor {
    @DrawableRes
    @JvmStatic
    fun getIconForPattern(patternId: String?, isIncoming: Boolean): Int? {
        // A null patternId makes the safe-call chain yield null, which fails the == true check, so
        // the method returns null.
        return if (patternId
                ?.let { ShowcaseReferenceUtils.isP2pReference(it) ||
                        ShowcaseReferenceUtils.isTwoOneEightFiveReference(it) } == true
        ) {
            if (isIncoming) R.drawable.ic_to_wallet_m else R.drawable.ic_from_wallet_m
        } else null
    }

    @DrawableRes
    @JvmStatic
    fun getIconForOperation(operation: Operation): Int? {
        return if (ShowcaseReferenceUtils.isP2pReference(operation.patternId)
                || ShowcaseReferenceUtils.isTwoOneEightFiveReference(operation.patternId)
        ) {
            // Any direction other than OUTGOING gets the to-wallet icon.
            if (operation.direction == Operation.Direction.OUTGOING) R.drawable.ic_from_wallet_m
            else R.drawable.ic_to_wallet_m
        } else null
    }
}
