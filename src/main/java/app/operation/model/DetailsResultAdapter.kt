/*
 * Shows DetailsItem rows in a RecyclerView, with ListAdapter diffing each new list through
 * DetailsDiffCallback. For each position, getItemViewType maps the row's class to a
 * DetailsResultItemType ordinal. For header and action rows, one field of the row also affects the
 * choice. onCreateViewHolder turns that ordinal back into the enum and builds, sizes and wraps the
 * matching view. onBindViewHolder then casts the holder back to that class and binds the row, so
 * all three methods must agree row by row.
 */
package app.operation.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.ListAdapter
import io.you.money.R
import ru.quasano.money.core.view.SbpBrandingView
import ru.quasano.money.offers.widgets.OfferViewXS
import ru.quasano.money.result.details.adapter.BonusViewHolder
import ru.quasano.money.result.details.adapter.ButtonViewHolder
import ru.quasano.money.result.details.adapter.CopyableDetailViewHolder
import ru.quasano.money.result.details.adapter.DetailsBaseViewHolder
import ru.quasano.money.result.details.adapter.DetailsCopyItemViewHolder
import ru.quasano.money.result.details.adapter.DetailsItemViewHolder
import ru.quasano.money.result.details.adapter.DetailsResultItemType
import ru.quasano.money.result.details.adapter.EmptyViewHolder
import ru.quasano.money.result.details.adapter.HeaderViewHolder
import ru.quasano.money.result.details.adapter.HeadlinePrimaryViewHolder
import ru.quasano.money.result.details.adapter.HeadlineSecondaryViewHolder
import ru.quasano.money.result.details.adapter.LoadingShimmerViewHolder
import ru.quasano.money.result.details.adapter.OfferViewHolder
import ru.quasano.money.result.details.adapter.VectorDetailViewHolder
import ru.quasano.money.result.details.adapter.OperationDetailViewHolder
import ru.quasano.money.result.details.adapter.PrimaryButtonViewHolder
import ru.quasano.money.result.details.adapter.SbpBrandingViewHolder
import ru.quasano.money.result.details.adapter.SecondaryButtonViewHolder
import ru.quasano.money.result.details.adapter.SecurityCodeViewHolder
import ru.quasano.money.result.details.adapter.SpaceViewHolder
import ru.quasano.money.result.details.adapter.TextViewHolder
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryLargeView
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView
import ru.evtatia.sdk.gui.widgetV2.list.ItemDataView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorDetailLargeView

/**
 * handleAction is handed to every holder that can raise an action; header, comment, title, spacer,
 * branding and shimmer holders are built without it.
 */
class DetailsResultAdapter(
    private val handleAction: (OperationDetailsAction) -> Unit
) : ListAdapter<DetailsItem, DetailsBaseViewHolder<*>>(DetailsDiffCallback()) {

    /**
     * Short aliases for the layout-param size constants used by every view built in code.
     */
    private companion object {
        private const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Builds a full-width primary button with spaceM on both sides and caller-given top and bottom
     * margins in pixels; primary operation actions and the continue button both use it and differ
     * only in those two margins.
     */
    private fun createPrimaryButton(
        context: Context,
        topMargin: Int,
        bottomMargin: Int
    ): PrimaryButtonView {
        return PrimaryButtonView(context).apply {
            val params = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // getDimensionPixelOffset truncates the scaled dimension to whole pixels, so 10.7 px
            // becomes 10.
            val margin = resources.getDimensionPixelOffset(R.dimen.ym_spaceM)
            params.setMargins(margin, topMargin, margin, bottomMargin)
            layoutParams = params
        }
    }

    /**
     * Same layout as createPrimaryButton but with the secondary button widget; only the secondary
     * operation action uses it.
     */
    private fun createSecondaryButton(
        context: Context,
        topMargin: Int,
        bottomMargin: Int
    ): SecondaryButtonView {
        return SecondaryButtonView(context).apply {
            val params = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
            val margin = resources.getDimensionPixelOffset(R.dimen.ym_spaceM)
            params.setMargins(margin, topMargin, margin, bottomMargin)
            layoutParams = params
        }
    }

    /**
     * Picks the action row's type from the runtime class of its action; any action that is neither
     * primary nor secondary falls to the additional row. The checks must match bindActionHolder
     * class for class, since the holder is created from this result and that method casts to it.
     */
    private fun resolveActionViewType(item: OperationActionItem): Int = when (item.action) {
        is PrimaryOperationAction -> DetailsResultItemType.PRIMARY_OPERATION_ACTION
        is SecondaryOperationAction -> DetailsResultItemType.SECONDARY_OPERATION_ACTION
        else -> DetailsResultItemType.ADDITIONAL_OPERATION_ACTION
    }.ordinal

    /**
     * The holder passed in was built for the type resolveActionViewType returned for this same
     * item, so a branch that disagrees makes the cast throw ClassCastException.
     */
    private fun bindActionHolder(
        item: OperationActionItem,
        holder: DetailsBaseViewHolder<*>
    ) {
        when (item.action) {
            is PrimaryOperationAction -> (holder as PrimaryButtonViewHolder).bind(item)
            is SecondaryOperationAction -> (holder as SecondaryButtonViewHolder).bind(item)
            else -> (holder as VectorDetailViewHolder).bind(item)
        }
    }

    /**
     * This when is an expression over the sealed DetailsItem, so a new subclass fails to compile
     * until it gets a branch here. For example, an OperationActionItem whose action is a
     * SecondaryOperationAction returns SECONDARY_OPERATION_ACTION.ordinal, which
     * onCreateViewHolder turns into a SecondaryButtonViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is ProgressItem -> DetailsResultItemType.LOADING_SHIMMER.ordinal
        is DetailsHeaderMainItem -> when {
            // Branded and non-branded headers get separate types, and so separate layouts and
            // recycle pools. Both use the same HeaderViewHolder class, so binding does not branch
            // on the flag.
            item.isBranded -> DetailsResultItemType.HEADER_MAIN_BRAND.ordinal
            else -> DetailsResultItemType.HEADER_MAIN_VECTOR.ordinal
        }
        is DetailsHeaderInfoItem -> DetailsResultItemType.HEADER_INFO.ordinal
        is DetailsHeaderProtectionCodeItem -> DetailsResultItemType.HEADER_PROTECTION_CODE.ordinal
        is CommentItem -> DetailsResultItemType.HEADER_BUBBLE.ordinal
        is DetailsHeaderBonusItem -> DetailsResultItemType.HEADER_BONUS.ordinal
        is DigitalGoodsItem -> DetailsResultItemType.DIGITAL_GOOD.ordinal
        is OperationDetailItem -> DetailsResultItemType.OPERATION_DETAIL.ordinal
        is OperationDetailOperationIdentifierItem -> DetailsResultItemType.OPERATION_DETAIL_OPERATION_IDENTIFIER.ordinal
        is OperationTitleItem -> DetailsResultItemType.OPERATION_TITLE.ordinal
        is OperationSubtitleItem -> DetailsResultItemType.OPERATION_SUBTITLE.ordinal
        is OperationActionItem -> resolveActionViewType(item)
        is OfferIntentItem -> DetailsResultItemType.OFFER.ordinal
        is SpacerItem -> DetailsResultItemType.SPACE.ordinal
        is EmptyItem -> DetailsResultItemType.BIG_SPACE.ordinal
        is SbpBrandingItem -> DetailsResultItemType.SBP_BRANDING.ordinal
        is ActionButtonItem -> DetailsResultItemType.CONTINUE_BUTTON.ordinal
    }

    /**
     * Casts the holder to the class onCreateViewHolder built for this row's type; if the two
     * methods disagree, the cast throws ClassCastException. Progress, spacer and empty rows bind
     * nothing because their views are fixed at creation.
     */
    override fun onBindViewHolder(holder: DetailsBaseViewHolder<*>, position: Int) {
        when (val item = getItem(position)) {
            is ProgressItem -> { }
            is DetailsHeaderMainItem -> (holder as HeaderViewHolder).bind(item)
            is DetailsHeaderInfoItem -> (holder as CopyableDetailViewHolder).bind(item)
            is DetailsHeaderProtectionCodeItem -> (holder as SecurityCodeViewHolder).bind(item)
            is CommentItem -> (holder as TextViewHolder).bind(item)
            is DetailsHeaderBonusItem -> (holder as BonusViewHolder).bind(item)
            is OperationDetailItem -> (holder as DetailsCopyItemViewHolder).bind(item)
            is OperationDetailOperationIdentifierItem -> (holder as DetailsItemViewHolder).bind(item)
            is OperationTitleItem -> (holder as HeadlinePrimaryViewHolder).bind(item)
            is OperationSubtitleItem -> (holder as HeadlineSecondaryViewHolder).bind(item)
            is DigitalGoodsItem -> (holder as OperationDetailViewHolder).bind(item)
            is OperationActionItem -> bindActionHolder(item, holder)
            is OfferIntentItem -> (holder as OfferViewHolder).bind(item)
            is SpacerItem -> { }
            is EmptyItem -> { }
            is SbpBrandingItem -> (holder as SbpBrandingViewHolder).bind(item)
            is ActionButtonItem -> (holder as ButtonViewHolder).bind(item)
        }
    }

    /**
     * Rebuilds the enum from the ordinal getItemViewType returned, so values()[viewType] throws
     * for a number outside the enum's range.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsBaseViewHolder<*> {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val type = DetailsResultItemType.values()[viewType]
        // The else branch throws IllegalStateException for any enum entry that has no branch here.
        return when (type) {
            // The view is inflated with the parent only to resolve its XML layout params and is
            // not attached; RecyclerView attaches it later. The params set below replace those XML
            // ones with full width, content height and a spaceM top margin.
            DetailsResultItemType.LOADING_SHIMMER -> inflater.inflate(
                R.layout.item_loading_with_shimmer,
                parent,
                false
            ).run {
                val margin = resources.getDimensionPixelOffset(R.dimen.ym_spaceM)
                val params = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                params.setMargins(0, margin, 0, 0)
                layoutParams = params
                SpaceViewHolder(this)
            }
            DetailsResultItemType.HEADER_MAIN_BRAND -> inflater.inflate(
                R.layout.item_details_result_header_brand,
                parent,
                false
            ).run { HeaderViewHolder(this) }
            DetailsResultItemType.HEADER_MAIN_VECTOR -> inflater.inflate(
                R.layout.item_details_result_header_vector,
                parent,
                false
            ).run { HeaderViewHolder(this) }
            // The comment bubble gets spaceM on both sides and above, and nothing below.
            DetailsResultItemType.HEADER_BUBBLE -> inflater.inflate(
                R.layout.item_details_result_bubble,
                parent,
                false
            ).run {
                val marginHorizontal = resources.getDimensionPixelOffset(R.dimen.ym_spaceM)
                val marginTop = resources.getDimensionPixelOffset(R.dimen.ym_spaceM)
                val params = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                params.setMargins(
                    marginHorizontal,
                    marginTop,
                    marginHorizontal,
                    0
                )
                layoutParams = params
                TextViewHolder(this)
            }
            // Info, protection code and bonus headers keep the layout params from their XML, and
            // their holders get handleAction.
            DetailsResultItemType.HEADER_INFO -> inflater.inflate(
                R.layout.item_details_result_info,
                parent,
                false
            ).run { CopyableDetailViewHolder(this, handleAction) }
            DetailsResultItemType.HEADER_PROTECTION_CODE -> inflater.inflate(
                R.layout.item_details_result_protection_code,
                parent,
                false
            ).run { SecurityCodeViewHolder(this, handleAction) }
            DetailsResultItemType.HEADER_BONUS -> inflater.inflate(
                R.layout.item_details_result_bonus,
                parent,
                false
            ).run { BonusViewHolder(this, handleAction) }
            DetailsResultItemType.DIGITAL_GOOD -> inflater.inflate(
                R.layout.item_details_result_digital_goods,
                parent,
                false
            ).run {
                // The margins come out as spaceXS on both sides and spaceXL on top, with none
                // below.
                val marginHorizontal = resources.getDimensionPixelOffset(R.dimen.ym_spaceXS)
                val marginBottom = resources.getDimensionPixelOffset(R.dimen.ym_spaceXL)
                val params = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                params.setMargins(
                    marginHorizontal,
                    marginBottom,
                    marginHorizontal,
                    0
                )
                layoutParams = params
                OperationDetailViewHolder(this, handleAction)
            }
            // Detail rows are built in code rather than inflated and get no layout params here.
            DetailsResultItemType.OPERATION_DETAIL -> ItemDataView(context)
                .run { DetailsCopyItemViewHolder(this, handleAction) }
            // The !! throws if the new ItemDataView has no child with the id value. The id is
            // swapped before the holder wraps the view.
            DetailsResultItemType.OPERATION_DETAIL_OPERATION_IDENTIFIER -> ItemDataView(context)
                .apply {
                    // Gives the value view its own id in the operation identifier row
                    findViewById<View>(R.id.value)!!.id = R.id.support_identifier_value
                }
                .run { DetailsItemViewHolder(this, handleAction) }
            DetailsResultItemType.OPERATION_TITLE -> HeadlinePrimaryLargeView(context)
                .run { HeadlinePrimaryViewHolder(this) }
            DetailsResultItemType.OPERATION_SUBTITLE -> HeadlineSecondaryLargeView(context)
                .run { HeadlineSecondaryViewHolder(this) }
            // The primary action button gets spaceM on the sides from createPrimaryButton, 2XL
            // above and spaceM below.
            DetailsResultItemType.PRIMARY_OPERATION_ACTION -> {
                val buttonTopPadding = context.resources.getDimensionPixelOffset(R.dimen.ym_space2XL)
                val buttonBottomPadding = context.resources.getDimensionPixelOffset(R.dimen.ym_spaceM)
                createPrimaryButton(context, buttonTopPadding, buttonBottomPadding)
                    .run { PrimaryButtonViewHolder(this, handleAction) }
            }
            // The secondary button has no top margin, so when it directly follows a primary
            // button, only that button's spaceM bottom margin separates them; it gets 3XL below.
            DetailsResultItemType.SECONDARY_OPERATION_ACTION -> {
                val buttonBottomPadding = context.resources.getDimensionPixelOffset(R.dimen.ym_space3XL)
                createSecondaryButton(context, 0, buttonBottomPadding)
                    .run { SecondaryButtonViewHolder(this, handleAction) }
            }
            // The row spans the list's width, which its title takes up to the end views.
            DetailsResultItemType.ADDITIONAL_OPERATION_ACTION -> ItemVectorDetailLargeView(parent.context)
                .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) }
                .run { VectorDetailViewHolder(this, handleAction) }
            // The offer card gets spaceM on both sides and above, and none below.
            DetailsResultItemType.OFFER -> OfferViewXS(parent.context).apply {
                val marginHorizontal = resources.getDimensionPixelOffset(R.dimen.ym_spaceM)
                val marginTop = resources.getDimensionPixelOffset(R.dimen.ym_spaceM)

                val params = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                params.setMargins(
                    marginHorizontal,
                    marginTop,
                    marginHorizontal,
                    0
                )
                layoutParams = params
            }.run { OfferViewHolder(this, handleAction) }
            // The spacer's height is set directly to spaceM pixels; a Space draws nothing, so the
            // row is only a gap.
            DetailsResultItemType.SPACE -> Space(parent.context).apply {
                val margin = resources.getDimensionPixelOffset(R.dimen.ym_spaceM)
                val params = ViewGroup.LayoutParams(MATCH_PARENT, margin)
                layoutParams = params
            }.run { EmptyViewHolder(this) }
            // Built like the spacer but 5XL tall; EmptyItem rows map to this type.
            DetailsResultItemType.BIG_SPACE -> Space(parent.context).apply {
                val margin = resources.getDimensionPixelOffset(R.dimen.ym_space5XL)
                val params = ViewGroup.LayoutParams(MATCH_PARENT, margin)
                layoutParams = params
            }.run { LoadingShimmerViewHolder(this) }
            // spaceM margin on all four sides.
            DetailsResultItemType.SBP_BRANDING -> SbpBrandingView(parent.context).apply {
                val params = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                val margin = resources.getDimensionPixelOffset(R.dimen.ym_spaceM)
                params.setMargins(margin, margin, margin, margin)
                layoutParams = params
            }.run { SbpBrandingViewHolder(this) }
            // The continue button reuses the primary button builder with 2XL above and 3XL below.
            // Its holder is ButtonViewHolder, which matches the ActionButtonItem cast in
            // onBindViewHolder.
            DetailsResultItemType.CONTINUE_BUTTON -> {
                val paddingTop = context.resources.getDimensionPixelOffset(R.dimen.ym_space2XL)
                val paddingBottom = context.resources.getDimensionPixelOffset(R.dimen.ym_space3XL)
                createPrimaryButton(context, paddingTop, paddingBottom)
                    .run { ButtonViewHolder(this, handleAction) }
            }
            else -> error("unsupported type $type")
        }
    }
}
