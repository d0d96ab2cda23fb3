/*
 * Shows profile menu items in a RecyclerView, giving each item one of four holder and view kinds.
 * getItemViewType maps each item subtype to a UserProfileItemType and returns its ordinal.
 * onCreateViewHolder turns that ordinal back into the enum and builds the matching view, in code
 * or from a layout, and onBindViewHolder fills the view only when the holder kind and item kind
 * agree. ListAdapter works out list changes through ProfileItemDiffCallback, so callers hand over
 * whole new lists.
 */
package ru.quasano.money.profile.presentation

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import adapter.ItemViewHolder.ViewItemMarker
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.extensions.setThrottledClick
import io.you.money.R
import profile.menu.ProfileMenuItem
import profile.menu.ProfileMenuItem.ProfileEmptyItem
import profile.menu.ProfileMenuItem.ProfileMessageItem
import profile.menu.ProfileMenuItem.ProfileMenuAction.ProfileMenuItemWithTag
import profile.menu.ProfileMenuItem.ProfileMenuAction.ProfileMenuItemWithoutTag
import ru.quasano.money.profile.entity.UserProfileItemType
import ru.evtatia.sdk.gui.utils.extensions.dimenPixelSize
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemDetailView
import ru.evtatia.sdk.gui.widgetV2.list.item_tag.ItemTagView

class UserProfileAdapter : ListAdapter<ProfileMenuItem, UserProfileAdapter.ProfileViewHolder>(ProfileItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The when is used as an expression with no else, so it must cover every ProfileMenuItem
        // subtype; a new subtype needs a branch here and a matching view case in
        // onCreateViewHolder.
        return when (item) {
            is ProfileMenuItem.ProfileEmptyItem -> UserProfileItemType.STATUS_INFO
            is ProfileMenuItem.ProfileMessageItem -> UserProfileItemType.PROFILE_MESSAGE
            is ProfileMenuItemWithoutTag -> UserProfileItemType.PROFILE_MENU_WITHOUT_TAG
            is ProfileMenuItemWithTag -> UserProfileItemType.PROFILE_MENU_WITH_TAG
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val margin = parent.dimenPixelSize(R.dimen.ym_spaceM)
        // viewType is always an ordinal produced by getItemViewType, so indexing values() gets
        // back the same enum constant; values() builds a new array on each call.
        return when (UserProfileItemType.values()[viewType]) {
            UserProfileItemType.STATUS_INFO -> {
                val statusView = LayoutInflater.from(parent.context).inflate(
                    R.layout.status_fragment_view, parent, false
                )
                statusView.layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {

                    // There is no top margin; the sides and bottom each get ym_spaceM pixels.
                    setMargins(margin, 0, margin, margin)
                }
                StatusItemHolder(statusView)
            }
            UserProfileItemType.PROFILE_MESSAGE -> TextItemHolder(TextBodyView(parent.context).apply {
                setPadding(margin, 0, margin, parent.dimenPixelSize(R.dimen.ym_spaceXL))
                TextViewCompat.setTextAppearance(this, R.style.Text_Body_Secondary)
                // LinkMovementMethod lets clickable spans inside the message react to taps, and
                // the transparent highlight hides the tint a span would show while pressed.
                movementMethod = LinkMovementMethod.getInstance()
                setHighlightColor(Color.TRANSPARENT)
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            })
            UserProfileItemType.PROFILE_MENU_WITHOUT_TAG ->
                DetailItemHolder(ItemDetailView(parent.context).apply {
                    layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                })
            UserProfileItemType.PROFILE_MENU_WITH_TAG ->
                TagItemHolder(ItemTagView(parent.context).apply {
                    layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                })
        }
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val item = getItem(position)
        // Each branch needs both the holder type and the item type to match; any other pairing
        // hits no branch and the view is left unchanged.
        when {
            holder is StatusItemHolder && item is ProfileEmptyItem -> {
                // nothing to bind
            }
            holder is TextItemHolder && item is ProfileMessageItem -> {
                holder.view.apply {
                    text = item.message
                    // A tap anywhere on the text view runs the item's action, separate from any
                    // link spans the message holds.
                    setOnClickListener {
                        item.action()
                    }
                }
            }
            holder is DetailItemHolder && item is ProfileMenuItemWithoutTag -> {
                holder.view.apply {
                    title = context.getString(item.textRes)
                    leftImage = AppCompatResources.getDrawable(context, item.iconRes)
                    // The click handler is set again on every bind, so a recycled view runs the
                    // action of the item it now shows, not the earlier one.
                    setThrottledClick {
                        item.action.invoke()
                    }
                }
            }
            holder is TagItemHolder && item is ProfileMenuItemWithTag -> {
                holder.view.apply {
                    title = context.getString(item.textRes)
                    leftImage = AppCompatResources.getDrawable(context, item.iconRes)
                    // Here setTag is the view's own label setter, not View.tag, and it receives
                    // the resolved string.
                    setTag(context.getString(item.tagRes))
                    // As with the untagged row, the handler is set again on every bind, so the tag
                    // row runs the current item's action.
                    setThrottledClick {
                        item.action.invoke()
                    }
                }
            }
        }
    }

    /**
     * The view is declared open so each subclass can narrow its type, which gives onBindViewHolder
     * typed access after the is checks without extra casts.
     */
    abstract class ProfileViewHolder(open val view: View) : RecyclerView.ViewHolder(view)
    class StatusItemHolder(override val view: View) : ProfileViewHolder(view)
    class TextItemHolder(override val view: TextBodyView) : ProfileViewHolder(view), ViewItemMarker
    class DetailItemHolder(override val view: ItemDetailView) : ProfileViewHolder(view), ViewItemMarker
    class TagItemHolder(override val view: ItemTagView) : ProfileViewHolder(view), ViewItemMarker
}
