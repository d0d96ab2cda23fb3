package cards.ui2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.view.updatePadding
import app.cards.navigation.CardNavigator
import app.cards.presentation.CardItem
import app.cards.presentation.InternalCardItem
import valrinia.CardColorRes
import valrinia.StringRes2
import ru.quasano.money.cards.entity.CardStateTypeEntity
import ru.evtatia.sdk.gui.gui.DimenRes2
import widget.holder.ItemDetailLargeHolder

/**
 * [CardItemViewBinder] is responsible for binding an [InternalCardItem] to an [ItemDetailLargeHolder].
 * It provides a method to bind the data from the [InternalCardItem] to the corresponding views in the [ItemDetailLargeHolder].
 *
 * @property integration The [CardNavigator] used for navigation.
 */
class CardItemViewBinder(private val integration: CardNavigator) : CardItemBinder {

    /**
     * Converts this [CardStateTypeEntity] to a [SpannedString] representing the state description.
     *
     * @param context The context.
     * @return A [SpannedString] representing the state description.
     */
    private fun CardStateTypeEntity?.toStateDescription(context: Context): SpannedString {
        // An empty string is appended for other states, so the result is empty and the caller
        // keeps its own subtitle.
        val builder = SpannableStringBuilder()
        val stateDescription = when (this) {
            CardStateTypeEntity.BLOCKED -> context.getString(StringRes2.k4)
            CardStateTypeEntity.CLOSED -> context.getString(StringRes2.l4)
            else -> ""
        }
        val colorSpan = ForegroundColorSpan(context.getColor(CardColorRes.a))
        builder.append(stateDescription, colorSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(builder)
    }

    /**
     * Binds the given [item] to the provided [holder].
     *
     * @param item the [InternalCardItem] to bind
     * @param holder the [ItemDetailLargeHolder] to bind the item to
     * @param onClickListener the click listener for the item
     */
    override fun bind(
        item: InternalCardItem,
        holder: ItemDetailLargeHolder,
        onClickListener: (CardItem) -> Unit
    ) {
        // The whole item is passed to the listener, not only its id.
        holder.view.setOnClickListener { onClickListener(item) }
        holder.view.apply {
            // Top and bottom use the same dimension, giving symmetric vertical padding.
            val paddingTop = holder.view.context.resources.getDimensionPixelSize(DimenRes2.M)
            val paddingBottom = holder.view.context.resources.getDimensionPixelSize(DimenRes2.M)
            updatePadding(top = paddingTop, bottom = paddingBottom)
        }
        holder.view.apply {
            title = item.title
            // Default subtitle is the contactless status or the description; it is set before the
            // state check so a blocked or closed state can override it.
            subTitle = buildDescription(context, item)
            subValue = item.subValue
            value = item.value

            val stateDescription = item.state.toStateDescription(holder.view.context)
            // A blocked or closed state takes priority over the description and contactless
            // status.
            if (stateDescription.isNotEmpty()) {
                subTitle = stateDescription
            }

            // Joining the characters with spaces makes screen readers read the masked number
            // character by character, e.g. "1234" becomes "1 2 3 4".
            val maskedCardNumber = integration
                .maskCardNumber(cardNumber = item.value)
                .toList()
                .joinToString(" ")

            // The value child (id value) carries the card number, so it takes the description.
            findViewById<TextView>(ru.evtatia.sdk.gui.gui.R.id.value).contentDescription = context.getString(
                StringRes2.L2,
                maskedCardNumber
            )
        }
    }
}
