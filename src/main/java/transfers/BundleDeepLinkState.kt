/*
 * Implements DeepLinkState by reading and writing keys in the given Bundle, so each value lives
 * only as long as that bundle.
 */
package transfers

import android.os.Bundle
import android.os.Parcelable
import ru.quasano.money.transfers.model.DeepLinkTransition

class BundleDeepLinkState(val bundle: Bundle) : DeepLinkState {

    /**
     * A missing key reads as false.
     */
    override var isProgressVisible: Boolean
        get() = bundle.getBoolean("isProgressVisible", false)
        set(value) {
            bundle.putBoolean("isProgressVisible", value)
        }

    /**
     * The as? cast turns a stored parcelable of another type into null, and so does a missing key.
     */
    override var deepLinkTransition: DeepLinkTransition?
        get() = bundle.getParcelable<Parcelable>("deepLinkTransition") as? DeepLinkTransition
        set(value) {
            bundle.putParcelable("deepLinkTransition", value)
        }
}
