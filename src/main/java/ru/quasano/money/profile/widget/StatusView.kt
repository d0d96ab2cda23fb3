/*
 * Shows one status block as loading, error or content, switching among them through a
 * StateFlipViewGroup inflated from status_view. Callers push a ViewState into setViewDataModel. In
 * the Content case the content container is rebuilt from the model: first one headline item chosen
 * by which fields are set, then optional table rows. Taps on the tag item and on the fallback
 * action item both end in the public onTagClick callback, and the error informer's action runs
 * whatever setRetryListener last supplied.
 */
package ru.quasano.money.profile.widget

import androidx.core.view.ViewCompat
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import io.you.money.R
import profile.menu.StatusViewDataModel
import ru.evtatia.sdk.gui.widget.ShimmerLayout
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widgetV2.informer.InformerAlertView
import ru.evtatia.sdk.gui.widgetV2.list.ItemDataView
import ru.evtatia.sdk.gui.widgetV2.list.item_action_large.ItemVectorFadeActionLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemDetailSecondaryView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemIconLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemTagLargeView
import common.extensions.toSpanned
import app.common.action.ViewState

internal class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var viewDataModel: ViewState<StatusViewDataModel> = ViewState.Loading
    private val progressContainer: ShimmerLayout
    private val contentContainer: LinearLayout
    private val errorContainer: InformerAlertView
    private val stateFlipper: StateFlipViewGroup
    /**
     * Both the tag item and the action item fire this; the right-icon item sets no click listener,
     * so it never calls it.
     */
    var onTagClick: () -> Unit = {}

    init {
        View.inflate(context, R.layout.status_view, this)
        this.progressContainer = ViewCompat.requireViewById<ShimmerLayout>(this, R.id.progress_container)
        this.contentContainer = ViewCompat.requireViewById<LinearLayout>(this, R.id.content_container)
        this.errorContainer = ViewCompat.requireViewById<InformerAlertView>(this, R.id.error_container)
        this.stateFlipper = ViewCompat.requireViewById<StateFlipViewGroup>(this, R.id.state_flipper)
        // Tints the error informer's left icon with the alert color once, at construction.
        this.errorContainer.setLeftIconTint(
            ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_alert))
        )
    }

    /**
     * Adds exactly one headline view, chosen in order: a tag item when tagText is set, else an
     * icon item when iconRightResId is set, else an action item with an optional left image. For
     * example, content with both tagText and iconRightResId gets only the tag item, and the right
     * icon is ignored.
     */
    private fun addContentItem(content: StatusViewDataModel) {
        val tagText = content.tagText
        if (tagText != null) {
            val contentView = ItemTagLargeView(getContext())
            contentView.setTag(tagText)
            contentView.setTitle(content.title)
            contentView.setSubTitle(content.subTitle)
            // The should_change_tag_button resource decides whether the tag is recolored black;
            // when it is false the view keeps its own tag color.
            if (contentView.getResources().getBoolean(R.bool.should_change_tag_button)) {
                contentView.setTagColor(
                    ContextCompat.getColor(
                        contentView.getContext(),
                        R.color.color_type_black
                    )
                )
            }
            contentView.setOnClickListener { _: View? -> this.onTagItemClick() }
            this.contentContainer.addView(contentView)
            return
        }
        val iconRightResId = content.iconRightResId
        if (iconRightResId != null) {
            val contentView = ItemIconLargeView(getContext())
            contentView.setTitle(content.title)
            contentView.setSubTitle(content.subTitle)
            contentView.setIcon(
                AppCompatResources.getDrawable(
                    contentView.getContext(),
                    iconRightResId
                )
            )
            this.contentContainer.addView(contentView)
            return
        }
        val contentView = ItemVectorFadeActionLargeView(getContext())
        contentView.setTitle(content.title)
        contentView.setSubTitle(content.subTitle)
        val iconLeftResId = content.iconLeftResId
        if (iconLeftResId != null) {
            contentView.setLeftImage(
                AppCompatResources.getDrawable(
                    contentView.getContext(),
                    iconLeftResId
                )
            )
        }
        contentView.setOnClickListener { _: View? -> this.onActionItemClick() }
        this.contentContainer.addView(contentView)
    }

    private fun onActionItemClick() {
        onTagClick()
    }

    private fun onTagItemClick() {
        onTagClick()
    }

    private fun addDataItem(title: String, value: String) {
        val rowView = ItemDataView(getContext())
        rowView.setTitle(title)
        rowView.setValue(value.toSpanned())
        this.contentContainer.addView(rowView)
    }

    private fun addDetailItem(title: String, value: String, subValue: String) {
        val rowView = ItemDetailSecondaryView(getContext())
        rowView.setTitle(title)
        rowView.setValue(value.toSpanned())
        rowView.setSubValue(subValue)
        this.contentContainer.addView(rowView)
    }

    private fun onRetryClick(retry: () -> Unit) {
        retry.invoke()
    }

    private fun setContent(content: StatusViewDataModel) {
        // Clearing first keeps repeated Content updates from stacking old rows under the new ones.
        this.contentContainer.removeAllViews()
        addContentItem(content)
        // content with a left icon shows no table rows
        if (content.iconLeftResId != null) {
            return
        }

        // A null table adds nothing; each row becomes a detail view when subValue is present,
        // otherwise a plain data view, with values passed through toSpanned.
        content.table?.forEach { item ->
            if (item.subValue != null) {
                addDetailItem(item.title, item.value, item.subValue)
            } else {
                addDataItem(item.title, item.value)
            }
        }
    }

    fun setRetryListener(retry: () -> Unit) {
        // Each call replaces the action listener, so only the latest retry lambda runs on tap.
        this.errorContainer.setActionClickListener { _: View ->
            onRetryClick(retry)
        }
    }

    fun setViewDataModel(viewDataModel: ViewState<StatusViewDataModel>) {
        this.viewDataModel = viewDataModel

        // Content is built before calling the flipper, so the rows are already in place when that
        // state applies.
        if (viewDataModel is ViewState.Content) {
            setContent(viewDataModel.content)
            this.stateFlipper.b()
        } else if (viewDataModel is ViewState.Error) {
            this.stateFlipper.d()
        } else if (viewDataModel is ViewState.Loading) {
            this.stateFlipper.e()
        } else {
            // Any other ViewState, such as an empty one, is rejected with IllegalStateException
            // rather than shown.
            throw IllegalStateException("Couldn't shown Empty state of StatusView")
        }
    }
}
