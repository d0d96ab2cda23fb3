/*
 * Shows a list of bonus strings in a RecyclerView, each as a caption with a tinted check mark on
 * its left. submitList replaces the whole list and redraws every row. onCreateViewHolder creates
 * plain captions, and onBindViewHolder applies all the styling, so styling comes from binding
 * alone.
 */
package ru.quasano.money.card.rentaLix.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import io.you.money.R
import ru.evtatia.sdk.gui.utils.extensions.DrawableHelpers
import ru.evtatia.sdk.gui.utils.extensions.ViewHelpers
import ru.evtatia.sdk.gui.widget.text.TextCaption1View

class BonusesAdapter(
    context: Context,
) : RecyclerView.Adapter<BonusesAdapter.CaptionViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until submitList is called.
     */
    private var bonuses = emptyList<String>()

    /**
     * Lazy, so the drawable is resolved and tinted once on first bind and then shared by every
     * row; a missing resource throws IllegalStateException with the message below.
     */
    private val applyImage: Drawable by lazy {
        // tinted check mark shown next to each bonus
        DrawableHelpers.a(
            checkNotNull(AppCompatResources.getDrawable(context, R.drawable.ic_ok_m)) {
                "drawable R.drawable.ic_ok_m should not be null"
            },
            ContextCompat.getColor(context, R.color.color_type_primary),
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaptionViewHolder {
        val caption = TextCaption1View(parent.context)
        return CaptionViewHolder(caption)
    }

    override fun onBindViewHolder(holder: CaptionViewHolder, position: Int) {
        val bonus = getBonus(position)
        with(holder.caption) {
            // Styling is reapplied on every bind, so recycled views always end up looking the
            // same.
            TextViewCompat.setTextAppearance(this, R.style.Text_Body)
            text = bonus
            setCompoundDrawablesWithIntrinsicBounds(applyImage, null, null, null)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(0, 0, 0, ViewHelpers.f(this, R.dimen.ym_spaceM))
            // getDimension returns a float that toInt truncates, so 12.6 becomes 12 pixels.
            compoundDrawablePadding =
                resources.getDimension(R.dimen.ym_spaceM).toInt()
        }
    }

    override fun getItemCount(): Int = bonuses.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<String>) {
        bonuses = list
        // This rebinds all rows without item animations; the lint warning about that is suppressed
        // above.
        notifyDataSetChanged()
    }

    /**
     * position must be in 0 until bonuses.size, which RecyclerView keeps by asking getItemCount
     * first.
     */
    private fun getBonus(position: Int): String = bonuses[position]

    class CaptionViewHolder(val caption: TextCaption1View) : RecyclerView.ViewHolder(caption)
}
