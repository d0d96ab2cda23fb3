/*
 * Builds a list item that shows an alert informer prompting simplified identification. The item
 * reports view type 61. Its view holder configures the InformerView once, at construction, with a
 * message, action text, a tinted attention icon and side margins. A tap on the action opens
 * IdentificationStatusesActivity with the simplified-identification action.
 */
package transfer.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import adapter.ClickableItem
import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import io.you.money.R
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.informer.InformerView

class IdentificationAlertItem : ClickableItem() {

    override fun getViewType(): Int = 61

    class IdentificationAlertViewHolder(private val informerView: InformerView) :
        ItemViewHolder(informerView) {

        init {
            val context = informerView.context
            informerView.setMessage(context.getString(R.string.transfer_contract_status_alert_title))
            informerView.setAction(context.getString(R.string.transfer_contract_status_alert_action_text))
            // getDrawable can return null; the safe call then skips tinting, and setLeftIcon
            // receives null.
            val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_attention_m)?.tint(
                ContextCompat.getColor(context, R.color.color_alert)
            )
            informerView.setLeftIcon(drawable)
            informerView.setActionClickListener { startSimplifiedIdentification(context, it) }
            // These params replace any layout params the view had: full width, content height,
            // ym_spaceM on the left and right, and no vertical margin.
            val params =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT
                )
            val marginHorizontal = context.resources.getDimensionPixelOffset(R.dimen.ym_spaceM)
            params.setMargins(marginHorizontal, 0, marginHorizontal, 0)
            informerView.layoutParams = params
        }

        companion object {

            private fun startSimplifiedIdentification(context: Context, view: View) {
                context.startActivity(
                    IdentificationStatusesActivity.createActionIntent(
                        context,
                        "ru.quasano.money.action.SHOW_SIMPLIFIED_IDENTIFICATION"
                    )
                )
            }
        }
    }
}
