package onboarding.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.quasano.money.onboarding.main.adapter.OnboardingMainItem
import ru.quasano.money.onboarding.main.adapter.PromoItem

/**
 * Diff rules for [OnboardingMainAdapter]: the recommendation list holds each item kind at most
 * once, so the kind is the item's identity; promo items can repeat, so a promo is the same item
 * only while all of its data is equal.
 */
class OnboardingMainDiffCallback : DiffUtil.ItemCallback<OnboardingMainItem>() {

    override fun areItemsTheSame(oldItem: OnboardingMainItem, newItem: OnboardingMainItem): Boolean {
        if (oldItem::class != newItem::class) return false
        return oldItem !is PromoItem || oldItem == newItem
    }

    /**
     * Items are data classes, so equality covers every shown field (e.g. isSelected).
     */
    override fun areContentsTheSame(oldItem: OnboardingMainItem, newItem: OnboardingMainItem): Boolean {
        return oldItem == newItem
    }
}
