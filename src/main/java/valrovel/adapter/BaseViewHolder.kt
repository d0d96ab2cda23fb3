/*
 * Sealed base holder; T ties each holder to its item type only at compile time.
 */
package valrovel.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal sealed class BaseViewHolder<T : PaymentInstrumentItem>(
    view: View
) : RecyclerView.ViewHolder(view)
