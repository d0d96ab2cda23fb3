/*
 * Wraps class-to-delegate pairs into a map for a new DelegateListAdapter; a repeated class keeps
 * its later delegate.
 */
package delegateadapter

import androidx.recyclerview.widget.DiffUtil
import kotlin.reflect.KClass

fun <T : Any> create(
    diffCallback: DiffUtil.ItemCallback<T>,
    vararg args: Pair<KClass<*>, ItemDelegate<*, *>>
): DelegateListAdapter<T> {
    return DelegateListAdapter(
        diffCallback,
        args.toMap()
    )
}
