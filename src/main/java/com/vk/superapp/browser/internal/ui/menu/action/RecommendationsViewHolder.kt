/*
 * Builds the menu row that holds a horizontal list of recommended apps, with a shimmer in place of
 * the section title while the title is null. The row owns one RecommendationsAdapter and pushes
 * the item's list into it on bind. The adapter creates a RecommendationAppHolder for each cell,
 * which shows either a shimmering placeholder for Loading or the app's icon and title, and passes
 * taps to the contract. Compact mode is applied once, at creation, by adding a background and
 * showing the separator.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setClickListener
import com.vk.core.extensions.show
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.core.view.TextViewEllipsizeEnd
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.BrowserAttrs
import com.vk.superapp.browser.BrowserDrawables
import com.vk.superapp.browser.R
import com.vk.superapp.ui.shimmer.Shimmer
import com.vk.superapp.ui.shimmer.ShimmerFrameLayout
import com.vk.superapp.utils.RippleFactory

internal class RecommendationsViewHolder(
    listener: ActionMenuContract,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(R.layout.vk_action_menu_recommendations, parent, false)
) {

    /**
     * Created once for each row and attached to the inner recycler in init, so later binds only
     * swap its items.
     */
    private val adapter = RecommendationsAdapter(listener)
    private val shimmerView: ShimmerFrameLayout = itemView.findViewById(R.id.shimmer)
    private val titleView: TextView = itemView.findViewById(R.id.recommendations_title)

    init {
        itemView.findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@RecommendationsViewHolder.adapter
        }
        // Base alpha 0 with highlight alpha 1 leaves the base transparent and draws the highlight
        // band at full strength. Both colours come from theme attributes.
        shimmerView.setShimmer(
            Shimmer.ColorHighlightBuilder()
                .setBaseAlpha(0f)
                .setBaseColor(shimmerView.context.resolveColor(BrowserAttrs.shimmerBaseColor))
                .setHighlightColor(shimmerView.context.resolveColor(BrowserAttrs.shimmerHighlightColor))
                .setHighlightAlpha(1f)
                .build()
        )
        if (listener.isCompact()) {
            itemView.findViewById<ConstraintLayout>(R.id.recommendations_container)
                .setBackgroundResource(BrowserDrawables.recommendationsBackground)
            itemView.findViewById<View>(R.id.separator)
                .show()
        }
    }

    fun bind(item: MenuItem.RecommendationsItem) {
        // A null title stands for data that is still loading. The shimmer runs until a bind with a
        // title stops it and hides it.
        if (item.title == null) {
            shimmerView.visibility = View.VISIBLE
            shimmerView.startShimmer()
        } else {
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
            titleView.visibility = View.VISIBLE
            titleView.text = item.title
        }
        // List equality compares element by element. Loading is a single object and Recommendation
        // is a data class compared by webApp. A list equal to the current one therefore skips the
        // redraw. Example: two Loading cells replaced by three Recommendations differ, so the
        // whole list is swapped and all three cells are redrawn.
        if (item.recommendations != adapter.items) {
            adapter.items = item.recommendations
            adapter.notifyDataSetChanged()
        }
    }

    class RecommendationsAdapter(private val listener: ActionMenuContract) : RecyclerView.Adapter<RecommendationAppHolder>() {

        /**
         * Starts empty, so the strip shows no cells until the first bind supplies a list.
         */
        var items: List<RecommendationItem> = emptyList()

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecommendationAppHolder, position: Int) {
            holder.bind(items[position])
        }

        /**
         * viewType is ignored. Every cell inflates the same layout, and bind decides whether it
         * shows as Loading or as an app.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationAppHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return RecommendationAppHolder(listener, layoutInflater, parent)
        }
    }

    class RecommendationAppHolder(
        private val listener: ActionMenuContract,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.vk_action_menu_recommendation_item, parent, false)
    ) {

        /**
         * The item from the latest bind. The one click listener passes it to
         * onRecommendationClick, whether it is a Loading item or a Recommendation.
         */
        private var item: RecommendationItem? = null

        private val titleView: TextViewEllipsizeEnd = itemView.findViewById(R.id.title)
        private val shimmerView: ShimmerFrameLayout = itemView.findViewById(R.id.shimmer)

        private val imagePlaceholder: VKPlaceholderView = itemView.findViewById(R.id.icon_placeholder)
        /**
         * The image controller comes from the image bridge and is created for each cell. Its view
         * is handed to replaceWith in init.
         */
        private val imageController = SuperappBridges.image.getViewImageLoader().create(imagePlaceholder.context)

        init {
            imagePlaceholder.replaceWith(imageController.view)
            itemView.setClickListener { item?.let(listener::onRecommendationClick) }
            shimmerView.setShimmer(
                Shimmer.ColorHighlightBuilder()
                    .setBaseAlpha(0f)
                    .setBaseColor(shimmerView.context.resolveColor(BrowserAttrs.shimmerBaseColor))
                    .setHighlightColor(shimmerView.context.resolveColor(BrowserAttrs.shimmerHighlightColor))
                    .setHighlightAlpha(1f)
                    .build()
            )
            itemView.background = RippleFactory.createRipple(itemView.context, 0,
                cornerRadius = Screen.dpFloat(8f), )
        }

        /**
         * Each branch sets the visibility of the title, the icon placeholder and the shimmer. A
         * recycled cell that switches between Loading and Recommendation therefore keeps no views
         * left over from its previous state.
         */
        fun bind(recommendation: RecommendationItem) {
            item = recommendation
            if (recommendation is RecommendationItem.Recommendation) {
                titleView.visibility = View.VISIBLE
                imagePlaceholder.visibility = View.VISIBLE
                shimmerView.visibility = View.GONE

                // Loads the URL chosen lazily for a 56 dp width, with a corner radius of 16.
                imageController.load(
                    url = recommendation.iconUrl,
                    options = VKImageController.ImageControllerOptions(
                        cornerRadius = 16f
                    )
                )
                titleView.setEllipsizedText(recommendation.title, null, false)
                // Stops an animation that may still be running if this holder last showed a
                // Loading item.
                shimmerView.stopShimmer()
            } else if (recommendation is RecommendationItem.Loading) {
                shimmerView.visibility = View.VISIBLE
                shimmerView.startShimmer()
                shimmerView.invalidate()

                titleView.visibility = View.GONE
                imagePlaceholder.visibility = View.GONE
            }
        }
    }
}
