/*
 * Fills list rows with each service's icon and name, and measures the widest row so a popup can
 * size itself to fit. getView reuses the row it is given or inflates a new one, then binds the
 * item. measureMaxWidth runs getView over every item and measures each row with no width limit. It
 * passes each produced view back in as the next convertView, so only one row is inflated per run
 * of equal view types.
 */
package com.vk.auth.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.R

internal class ServiceInfoAdapter(
    private val context: Context,
    private val items: List<VkOAuthServiceInfo>
) : BaseAdapter() {

    private val inflater by lazy { context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): VkOAuthServiceInfo = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The row is inflated without attaching it, because the list widget adds the returned view
        // itself.
        val container = convertView ?: inflater.inflate(AuthLayouts.serviceInfoItem, parent, false)
        val item = getItem(position)
        val iconView = container.findViewById<ImageView>(R.id.service_info_icon)
        val titleView = container.findViewById<TextView>(R.id.service_info_name)

        iconView.setImageDrawable(item.getIcon28(context))
        titleView.text = item.getName(context)

        return container
    }

    fun measureMaxWidth(): Int {
        // Unspecified specs let each row report its natural width with no parent limit.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var convertView: View? = null
        var viewType = 0
        var placeholder: FrameLayout? = null
        var maxWidth = 0

        for (index in 0 until count) {
            val currentViewType = getItemViewType(index)
            // A recycled view is only reused for an item of the same view type, so a change of
            // type drops it.
            if (currentViewType != viewType) {
                convertView = null
                viewType = currentViewType
            }

            // A single throwaway FrameLayout serves as the parent for every inflation, giving the
            // row XML a parent for its layout params.
            if (placeholder == null) {
                placeholder = FrameLayout(context)
            }

            val view = getView(index, convertView, placeholder)
            view.measure(widthSpec, heightSpec)

            val width = view.measuredWidth
            if (width > maxWidth) {
                maxWidth = width
            }

            // Passing the measured view on makes the next getView rebind it instead of inflating
            // again. An empty list returns 0.
            convertView = view
        }

        return maxWidth
    }
}
