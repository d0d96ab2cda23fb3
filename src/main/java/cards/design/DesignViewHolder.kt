/*
 * Wraps the frame built by the design adapter and exposes it as container.
 */
package cards.design

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class DesignViewHolder(private val view: FrameLayout) : RecyclerView.ViewHolder(view) {
    val container: FrameLayout
        get() = view
}
