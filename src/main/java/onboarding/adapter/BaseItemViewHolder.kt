/*
 * Abstract RecyclerView holder base for onboarding items; getString resolves string resources
 * through the context of the view each subclass returns from getItemView.
 */
package onboarding.adapter

import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import ru.quasano.money.onboarding.main.adapter.OnboardingMainItem

abstract class BaseItemViewHolder<T: OnboardingMainItem>(private val rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    fun getString(@StringRes id: Int): String = getItemView().context.getString(id)

    abstract fun getItemView(): View
}
