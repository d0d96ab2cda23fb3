/*
 * Delegate whose create and bind steps are lambdas set after construction; setOnCreate must run
 * before createViewHolder, which otherwise throws, while bind without setOnBind does nothing.
 */
package delegateadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemDelegateBuilder<VH : RecyclerView.ViewHolder, I: Any> : ItemDelegate<VH, I> {
    private var onBind: ((VH, I) -> Unit)? = null
    private var onCreate: ((ViewGroup) -> VH)? = null

    override fun createViewHolder(parent: ViewGroup) =
        onCreate?.invoke(parent) ?: throw IllegalArgumentException("DelegateBuilder.onCreateViewHolder: should be override")

    override fun bind(holder: VH, item: I) {
        onBind?.invoke(holder, item)
    }

    /**
     * A later call replaces the earlier block.
     */
    fun setOnBind(block: (VH, I) -> Unit) {
        onBind = block
    }

    fun setOnCreate(block: (ViewGroup) -> VH) {
        onCreate = block
    }
}
