/*
 * Shows a protection code, and a long press copies it only while a code is present.
 */
package ru.quasano.money.result.details.adapter

import android.view.View
import android.widget.TextView
import app.operation.model.CopyAction
import app.operation.model.DetailsHeaderProtectionCodeItem
import app.operation.model.OperationDetailsAction
import io.you.money.R

internal class SecurityCodeViewHolder(
        view: View,
        private val handleAction: (OperationDetailsAction) -> Unit,
) : DetailsBaseViewHolder<DetailsHeaderProtectionCodeItem>(view) {

    private val securityCodeView = view.findViewById<TextView>(R.id.security_code_value)

    fun bind(item: DetailsHeaderProtectionCodeItem) {
        securityCodeView.text = item.value
        // Cleared first because holders are reused, so a null code cannot keep the copy listener
        // from an earlier item.
        itemView.setOnLongClickListener(null)
        item.value?.let { value ->
            itemView.setOnLongClickListener {
                handleAction(CopyAction(value))
                true
            }
        }
    }
}
