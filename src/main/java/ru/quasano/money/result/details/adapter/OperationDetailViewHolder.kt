/*
 * Binds a digital goods card with a share headline, three data rows and one link row. Each row
 * goes through one of two calls, chosen by whether its value is null. A long press copies a value,
 * and a tap on the link row opens it. The headline icon shares text that is assembled at tap time
 * from what the views hold then, so it depends on bind having filled them first.
 */
package ru.quasano.money.result.details.adapter

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import app.operation.model.CopyAction
import app.operation.model.DigitalGoodsItem
import app.operation.model.OpenLinkAction
import app.operation.model.OperationDetailsAction
import app.operation.model.ShareAction
import io.you.money.R
import ru.quasano.money.operationDetails.model.DigitalGood
import ru.evtatia.sdk.gui.utils.extensions.a
import ru.evtatia.sdk.gui.utils.extensions.f
import ru.evtatia.sdk.gui.utils.extensions.g
import ru.evtatia.sdk.gui.utils.extensions.p
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryIconView
import ru.evtatia.sdk.gui.widgetV2.list.ItemCopyView
import ru.evtatia.sdk.gui.widgetV2.list.ItemDataView

internal class OperationDetailViewHolder(
    private val view: View,
    val handleAction: (OperationDetailsAction) -> Unit
) : DetailsBaseViewHolder<DigitalGoodsItem>(view) {

    private val headlineView: HeadlinePrimaryIconView = view.findViewById(R.id.headline)
    private val merchantArticleIdView: ItemDataView = view.findViewById(R.id.merchantArticleId)
    private val serialView: ItemDataView = view.findViewById(R.id.serial)
    private val secretView: ItemDataView = view.findViewById(R.id.secret)
    private val secretUrlView: ItemCopyView = view.findViewById(R.id.secretUrl)

    fun bind(item: DigitalGoodsItem) {
        headlineView.title = item.title
        headlineView.setIcon(
            AppCompatResources.getDrawable(view.context, R.drawable.cards_ic_share_m)?.apply {
                a(
                    view.context.f(
                        R.attr.colorTint
                    )
                )
            }
        )
        // Each bind installs a new listener that captures the current item.
        headlineView.setIconListener(object : HeadlinePrimaryIconView.a_2 {
            override fun a() {
                handleAction(ShareAction(describeGood(item.digitalGood)))
            }
        })
        // The icon's id is replaced on the first bind, so a later lookup by R.id.icon can find
        // nothing, and the safe call then skips the step.
        headlineView.findViewById<AppCompatImageView>(R.id.icon)?.id = R.id.sharing_details

        bindDataView(merchantArticleIdView, item.digitalGood.merchantArticleId)
        bindDataView(serialView, item.digitalGood.serial)
        bindDataView(secretView, item.digitalGood.secret)
        bindCopyView(secretUrlView, item.digitalGood.secretUrl)
    }

    private fun bindDataView(view: ItemDataView, value: CharSequence?) {
        // The block ends in a call that returns Unit, so the elvis branch runs only when value is
        // null.
        value?.let {
            view.p()
            view.value = it
            view.setOnLongClickListener {
                handleAction(CopyAction(value))
                true
            }
        } ?: view.g()
    }

    private fun bindCopyView(view: ItemCopyView, value: CharSequence?) {
        value?.let {
            view.p()
            view.value = it
            view.setOnClickListener {
                // A tap opens the string form of the value, and a long press copies the value
                // itself.
                handleAction(OpenLinkAction(value.toString()))
            }
            view.setOnLongClickListener {
                handleAction(CopyAction(value))
                true
            }
        } ?: view.g()
    }

    private fun describeGood(good: DigitalGood): String {
        return buildString {
            // A line is added only when the good's field is non-empty, but its text is read from
            // the matching view's title and value; an empty string still reaches its row yet is
            // left out here.
            if (!good.merchantArticleId.isNullOrEmpty()) {
                append("${merchantArticleIdView.title}: ${merchantArticleIdView.value}")
            }
            if (!good.serial.isNullOrEmpty()) {
                // The newline goes before every line except the first; for example, a good with
                // only a serial and a secret gives two lines joined by one newline.
                if (isNotEmpty()) {
                    append("\n")
                }
                append("${serialView.title}: ${serialView.value}")
            }
            if (!good.secret.isNullOrEmpty()) {
                if (isNotEmpty()) {
                    append("\n")
                }
                append("${secretView.title}: ${secretView.value}")
            }
            if (!good.secretUrl.isNullOrEmpty()) {
                if (isNotEmpty()) {
                    append("\n")
                }
                append("${secretUrlView.title}: ${secretUrlView.value}")
            }
        }
    }
}
