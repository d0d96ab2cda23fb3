/*
 * Builds a RecyclerView list for a game leaderboard: a header with the app's title, icon and the
 * user's result, one row per player, then a fixed invite-friends row. View types come from the
 * position alone, and player positions are shifted by one to index the list. Player rows open the
 * tapped user's profile, show the signed-in user in the accent color, and show place badges for
 * the top three. The invite row is filled once when created and only forwards its clicks to the
 * listener passed to the adapter.
 */
package com.vk.superapp.browser.ui.leaderboard

import android.content.res.ColorStateList
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.getQuantityString
import com.vk.core.extensions.hide
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.isValid
import com.vk.superapp.api.dto.app.WebGameLeaderboard
import com.vk.superapp.api.dto.app.WebLeaderboardData
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.BrowserAttrs
import com.vk.superapp.browser.BrowserDrawables
import com.vk.superapp.browser.BrowserIds
import com.vk.superapp.browser.R
import com.vk.superapp.browser.BrowserPlurals
import com.vk.superapp.browser.BrowserStrings
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class VkLeaderboardAdapter(
    private val leaderboardData: WebLeaderboardData,
    private val inviteFriendsClickListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Taken once at construction and used for the item count, player lookups and the badge
     * threshold.
     */
    private val leaderboardList = leaderboardData.leaderboard

    class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.leaderboard_header, parent, false)
    ) {
        private val context = itemView.context

        private val titleView: TextView = itemView.findViewById(BrowserIds.leaderboard_header_title)
        private val subtitleView: TextView = itemView.findViewById(BrowserIds.leaderboard_header_subtitle)

        /**
         * Each header gets its own image loader view, which replaces the layout's placeholder in
         * init so that loads in bind draw into the visible view.
         */
        private val imageController = SuperappBridges.image.getViewImageLoader().create(context)
        private val imageOptions = VKImageController.ImageControllerOptions(
            cornerRadius = 32f
        )

        init {
            itemView.findViewById<VKPlaceholderView>(BrowserIds.leaderboard_header_photo).replaceWith(imageController.view)
        }

        fun bind(item: WebLeaderboardData) {
            with(item) {
                titleView.text = apiApplication.title
                // leaderboardType picks the subtitle. Types 0 and 2 use the plural result text.
                // Type 1 uses the custom result text, unless userResult is 0, which shows the
                // no-result string. Any other type leaves the subtitle empty. For example, type 1
                // with userResult 1500 inserts "1 500".
                val textRes = when (apiApplication.leaderboardType) {
                    0 -> Html.fromHtml(
                        context.resources.getQuantityString(
                            BrowserPlurals.leaderboard_header_result,
                            userResult,
                            formatNumber(userResult)
                        )
                    )
                    2 -> Html.fromHtml(
                        context.resources.getQuantityString(
                            BrowserPlurals.leaderboard_header_result,
                            userResult,
                            formatNumber(userResult)
                        )
                    )
                    1 -> if (userResult != 0) {
                        Html.fromHtml(
                            context.getString(BrowserStrings.leaderboard_header_custom_result, formatNumber(userResult))
                        )
                    } else {
                        context.getString(BrowserStrings.leaderboard_no_result)
                    }
                    else -> ""
                }

                subtitleView.text = textRes
                // The icon variant is chosen by a width of 72 dp converted to pixels.
                imageController.load(
                    apiApplication.icon.getImageByWidth(Screen.toIntPx(72)).url,
                    imageOptions
                )
            }
        }

        /**
         * Living in the companion means one formatter is built lazily on first use and shared by
         * every header holder.
         */
        companion object NumberFormatHelper {
            // Groups digits with a space, e.g. "1 000".
            private val numberFormatter: Lazy<DecimalFormat> = lazy {
                val formatter = DecimalFormat()
                val symbols: DecimalFormatSymbols = formatter.decimalFormatSymbols
                symbols.groupingSeparator = ' '
                formatter.decimalFormatSymbols = symbols
                formatter
            }

            /**
             * The value is widened to Long before formatting, so whole numbers get no fraction
             * digits: 1234567 gives "1 234 567".
             */
            fun formatNumber(number: Int): String = numberFormatter.value.format(number.toLong())
        }
    }

    /**
     * Shared base for player and invite rows: both inflate the same item layout and look up its
     * four views, which each subclass fills differently.
     */
    private abstract class BaseItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.leaderboard_item, parent, false)
    ) {
        protected val context = itemView.context

        protected val nameView: TextView = itemView.findViewById(BrowserIds.leaderboard_item_name)
        protected val pointsView: TextView = itemView.findViewById(BrowserIds.leaderboard_item_points)
        protected val placeView: TextView = itemView.findViewById(BrowserIds.leaderboard_item_place)
        protected val photoView: VKPlaceholderView = itemView.findViewById(BrowserIds.leaderboard_item_user_photo)
    }

    /**
     * place receives the number of players from onCreateViewHolder, not the row's own place; it
     * only decides whether badges may appear.
     */
    private class PlayerItemViewHolder(
        parent: ViewGroup,
        private val place: Int
    ) : BaseItemViewHolder(parent) {
        private val photoController =
            SuperappBridges.image.getViewImageLoader().create(context)
        private val imageOptions = VKImageController.ImageControllerOptions(isCircle = true)

        /**
         * Kept from the last bind so the click listener, set once in init, opens the profile of
         * whoever the recycled row currently shows.
         */
        private var userId: UserId = UserId.DEFAULT

        init {
            photoView.replaceWith(photoController.view)
            itemView.setOnClickListener { openProfile() }
        }

        private fun openProfile() {
            // Taps on rows with an invalid id do nothing.
            if (userId.isValid()) {
                SuperappBridges.uiRouter.openUserProfile(
                    context.applicationContext,
                    userId
                )
            }
        }

        /**
         * Each path sets or clears every view, because a recycled holder still carries the
         * previous player's text, color, visibility and badge.
         */
        fun bind(item: WebGameLeaderboard) {
            userId = item.userId
            // With no profile the row is cleared and the rest of bind is skipped.
            val userProfile = item.userProfile ?: run {
                nameView.text = null
                pointsView.text = null
                placeView.setVisibility(View.GONE)
                photoController.view.visibility = View.INVISIBLE
                return
            }
            photoController.view.visibility = View.VISIBLE
            // A load starts only when a variant chosen by a 48 dp width has a url.
            userProfile.photo.getImageByWidth(Screen.toIntPx(48))?.url?.let {
                photoController.load(it, imageOptions)
            }

            // True when the signed-in user's id equals this row's id; that row's name and points
            // then use the accent color.
            val me =
                SuperappBridges.auth.getAuth().userId == userId
            nameView.text = userProfile.fullName
            nameView.setTextColor(context.resolveColor(if (me) BrowserAttrs.accent else BrowserAttrs.text_primary))
            // Points rows use the points plural. Level rows show the no-result text only for the
            // signed-in user at 0, so other players at 0 still get the level plural.
            pointsView.text = if (item.isPoints) {
                context.getQuantityString(BrowserPlurals.leaderboard_points, item.intValue)
            } else if (item.intValue == 0 && me) {
                context.getString(BrowserStrings.leaderboard_no_result)
            } else {
                context.getQuantityString(BrowserPlurals.leaderboard_level, item.intValue)
            }
            pointsView.setTextColor(
                if (me) {
                    context.resolveColor(BrowserAttrs.accent)
                } else {
                    context.resolveColor(BrowserAttrs.text_secondary)
                }
            )

            // Place badges are shown for the top three only when there are more than three players.
            if (place > PLAYERS_WITH_SUPER_PLACING_LIMIT && item.place > 0 && item.place <= PLAYERS_WITH_SUPER_PLACING_LIMIT) {
                placeView.setVisibility(View.VISIBLE)
                placeView.text = item.place.toString()
                // For example, with 5 players, a row with place 2 shows "2" on the second-place
                // background. With 3 players, or for place 0, the badge is hidden.
                when (item.place) {
                    1 -> placeView.setBackgroundResource(BrowserDrawables.leaderboard_place_first)

                    2 -> placeView.setBackgroundResource(BrowserDrawables.leaderboard_place_second)

                    3 -> placeView.setBackgroundResource(BrowserDrawables.leaderboard_place_third)
                }
            } else {
                placeView.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Its content is fixed and set once in init; onBindViewHolder never binds this holder.
     */
    private class InviteFriendsViewHolder(
        parent: ViewGroup,
        private val onInviteClick: () -> Unit
    ) : BaseItemViewHolder(parent) {
        init {
            nameView.setText(BrowserStrings.leaderboard_invite_friends_title)
            pointsView.setText(BrowserStrings.leaderboard_invite_friends_subtitle)
            placeView.hide()
            // The photo placeholder is swapped for an oval icon whose background and tint come
            // from theme attributes.
            photoView.replaceWith(
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    background = ShapeDrawable(OvalShape())
                    backgroundTintList = ColorStateList.valueOf(context.resolveColor(BrowserAttrs.invite_icon_background))
                    setImageResource(BrowserDrawables.leaderboard_invite_icon)
                    imageTintList = ColorStateList.valueOf(context.resolveColor(BrowserAttrs.invite_icon_tint))
                }
            )
            // Height is set to 72 dp with 8 dp bottom padding, overriding the values from the
            // inflated layout.
            itemView.layoutParams.height = Screen.toIntPx(72)
            itemView.setPadding(0, 0, 0, Screen.toIntPx(8))

            itemView.setOnClickListener { handleClick() }
        }

        private fun handleClick() {
            onInviteClick()
        }
    }

    // Header first, invite row last, players in between.
    override fun getItemCount(): Int = leaderboardList.size + 2

    /**
     * Position 0 is tested first, so it is always the header. With 3 players, positions 1 to 3 are
     * players and 4 is the invite row. With an empty list, itemCount is 2 and position 1 is the
     * invite row.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> TYPE_HEADER
        itemCount - 1 -> TYPE_INVITE_FRIENDS
        else -> TYPE_PLAYER_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(parent)
            TYPE_INVITE_FRIENDS -> InviteFriendsViewHolder(parent, inviteFriendsClickListener)
            // Passes the player count, which the holder compares with
            // PLAYERS_WITH_SUPER_PLACING_LIMIT.
            TYPE_PLAYER_ITEM -> PlayerItemViewHolder(parent, leaderboardList.size)
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * The casts hold because onCreateViewHolder builds the matching holder class for each type;
     * invite rows need no bind. Position p reads list index p - 1, so position 1 is the first
     * player.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> (holder as HeaderViewHolder).bind(leaderboardData)
            TYPE_PLAYER_ITEM -> (holder as PlayerItemViewHolder).bind(
                leaderboardList[position - 1]
            )
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_PLAYER_ITEM = 1
        private const val TYPE_INVITE_FRIENDS = 2

        /**
         * Badges need more than this many players and are drawn only for places 1 up to this
         * value.
         */
        private const val PLAYERS_WITH_SUPER_PLACING_LIMIT = 3
    }
}
