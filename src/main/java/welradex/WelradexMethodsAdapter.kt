/*
 * Shows a list of method items in a RecyclerView and diffs updates through
 * WelradexItemDiffCallback. Each item's iconType picks the row view class, while iconRes and
 * textRes fill the row's image and title. A click passes the item's methodType, converted by
 * toDialogMethodType, to the listener given at construction. getItemViewType and
 * onCreateViewHolder are linked: one returns the icon type's ordinal and the other turns it back
 * into the enum.
 */
package welradex

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import elneto.WelradexItemModel
import elneto.toDialogMethodType
import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexItemModelIconType
import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexMethodsBottomSheetDialogContentItemMethodType
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.utils.extensions.f
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.d_2
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemVectorIconView

internal class WelradexMethodsAdapter(
        private val onItemClickListener: (WelradexMethodsBottomSheetDialogContentItemMethodType) -> Unit
) : ListAdapter<WelradexItemModel, WelradexMethodsAdapter.MethodViewHolder>(
        WelradexItemDiffCallback()
) {

    /**
     * The view type is the enum ordinal, so reordering WelradexItemModelIconType changes
     * the view types but stays consistent, because onCreateViewHolder maps the ordinal back
     * through values().
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).iconType.ordinal
    }

    override fun onBindViewHolder(holder: MethodViewHolder, position: Int) {
        val methodItemModel = getItem(position)
        holder.view.apply {
            // Sets image, title and click listener on every bind, because recycled holders still
            // hold the previous item's values.
            leftImage = AppCompatResources.getDrawable(context, methodItemModel.iconRes)
            title = context.getText(methodItemModel.textRes)
            // The lambda captures this item, so a click reports the item bound when the listener
            // was set.
            setOnClickListener { onItemClick(methodItemModel, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MethodViewHolder {
        // values()[viewType] throws for a view type that is not an ordinal; here view types come
        // only from getItemViewType.
        val maybeIconType = WelradexItemModelIconType.values()[viewType]
        // The when is an expression over the enum, so a new icon type stops compilation until a
        // row view is added here.
        return when (maybeIconType) {
            WelradexItemModelIconType.TYPE_IMAGE -> ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemImageIconView(parent.context).applyLayoutParams()
            WelradexItemModelIconType.TYPE_VECTOR -> ItemVectorIconView(parent.context).applyLayoutParams()
        }.let {
            // Both view classes must be d_2 subtypes, since MethodViewHolder takes a d_2.
            MethodViewHolder(it)
        }
    }

    /**
     * Rows fill the parent's width, wrap their height and get the same padding from f(e.K) on all
     * four sides.
     */
    private fun <T : View> T.applyLayoutParams(): T {
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val padding = f(e.K)
        setPadding(padding, padding, padding, padding)
        return this
    }

    private fun onItemClick(item: WelradexItemModel, view: View) {
        onItemClickListener.invoke(item.methodType.toDialogMethodType())
    }

    /**
     * Keeps the row typed as d_2 so onBindViewHolder can set leftImage and title on it.
     */
    class MethodViewHolder(
            val view: d_2
    ) : RecyclerView.ViewHolder(view)
}
