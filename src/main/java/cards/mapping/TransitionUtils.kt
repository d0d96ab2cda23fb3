package cards.mapping

import androidx.fragment.app.Fragment
import app.resources.first.FirstIdHolder
import ru.evtatia.sdk.gui.gui.a_2

/**
 * Runs [block] and then applies the transition animations to the hosting activity.
 */
internal inline fun Fragment.runWithOverrideTransition(block: () -> Unit) {
    block()
    requireActivity().overridePendingTransition(FirstIdHolder.ATTR_ID, a_2.c)
}
