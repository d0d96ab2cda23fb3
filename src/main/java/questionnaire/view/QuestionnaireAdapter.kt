/*
 * Turns a list of questionnaire rows into RecyclerView views, one view kind per row class.
 * getItemViewType maps each row class to an enum ordinal, onCreateViewHolder builds a styled view
 * and holder for that ordinal, and onBindViewHolder casts the holder back and fills it from the
 * row. The three methods must agree on the row-to-holder pairing. Views are built in code with
 * margin layout params rather than inflated. Answer taps from both answer holders go to the single
 * listener passed in.
 */
package questionnaire.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.theme.ids.ThemeIds
import resource.ids.StyleIds
import ru.quasano.money.milanor.questionnaires.questionnaire.presentation.adapter.QuestionnaireViewItemType
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.gui.TextStyles
import ru.evtatia.sdk.gui.utils.extensions.dimenPixelSize
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextTitle2View
import ru.evtatia.sdk.gui.widgetV2.list.ItemCheckView

internal class QuestionnaireAdapter(
    private val onAnswerClick: AnswerClickListener
) : ListAdapter<QuestionnaireViewItem, RecyclerView.ViewHolder>(QuestionnaireDiffCallbacks.diffCallback) {

    /**
     * Each of the five row classes gets its own view type, so single- and multi-select answers
     * never share recycled views.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val itemType = when (item) {
            is QuestionnaireViewItem.TitleItem -> QuestionnaireViewItemType.ITEM_TITLE
            is QuestionnaireViewItem.SubtitleItem -> QuestionnaireViewItemType.ITEM_SUBTITLE
            is QuestionnaireViewItem.QuestionItem -> QuestionnaireViewItemType.ITEM_QUESTION
            is QuestionnaireViewItem.AnswerSingleItem -> QuestionnaireViewItemType.ITEM_SINGLE_ANSWER
            is QuestionnaireViewItem.AnswerMultiItem -> QuestionnaireViewItemType.ITEM_MULTI_ANSWER
        }
        // The ordinal is decoded in onCreateViewHolder by indexing the same enum's entries, so
        // both sides always see one ordering.
        return itemType.ordinal
    }

    /**
     * Holder types follow from getItemViewType, so each cast matches only while the pairing in
     * onCreateViewHolder stays aligned; a mismatch throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is QuestionnaireViewItem.TitleItem -> (holder as TitleViewHolder).bind(item)
            is QuestionnaireViewItem.SubtitleItem -> (holder as SubtitleViewHolder).bind(item)
            is QuestionnaireViewItem.QuestionItem -> (holder as QuestionViewHolder).bind(item)
            is QuestionnaireViewItem.AnswerSingleItem -> (holder as AnswerSingleViewHolder).bind(item)
            is QuestionnaireViewItem.AnswerMultiItem -> (holder as AnswerMultiViewHolder).bind(item)
        }
    }

    /**
     * Each branch returns a new holder whose view is sized to full width and wraps its height, and
     * differs in margins, gravity and text style.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Side spacing serves as horizontal margin for text rows and as top margin for subtitle
        // and answer rows.
        val sidePadding = parent.dimenPixelSize(DimenRes2.sideSpacing)
        val topMargin = parent.dimenPixelSize(DimenRes2.titleTopSpacing)
        val topSmallMargin = parent.dimenPixelSize(DimenRes2.questionTopSpacing)
        // Reverses itemType.ordinal from getItemViewType; an out-of-range viewType throws
        // ArrayIndexOutOfBoundsException.
        when (QuestionnaireViewItemType.entries.toTypedArray()[viewType]) {
            QuestionnaireViewItemType.ITEM_TITLE -> {
                val view = TextTitle2View(context)
                view.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Title sits below the larger title spacing, inset on both sides, with no
                    // bottom margin.
                    setMargins(sidePadding, topMargin, sidePadding, 0)
                }
                view.gravity = Gravity.CENTER
                TextViewCompat.setTextAppearance(view, TextStyles.titleTextAppearance)
                return TitleViewHolder(titleView = view)
            }

            QuestionnaireViewItemType.ITEM_SUBTITLE -> {
                val view = TextBodyView(context)
                view.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Subtitle uses side spacing on top as well as on the sides.
                    setMargins(sidePadding, sidePadding, sidePadding, 0)
                }
                view.gravity = Gravity.CENTER
                TextViewCompat.setTextAppearance(view, TextStyles.subtitleTextAppearance)
                return SubtitleViewHolder(textView = view)
            }


            QuestionnaireViewItemType.ITEM_QUESTION -> {
                val view = TextBodyView(context)
                view.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Question uses the smaller question spacing on top.
                    setMargins(sidePadding, topSmallMargin, sidePadding, 0)
                }
                // Question text style comes from StyleIds, unlike title and subtitle, which use
                // TextStyles.
                TextViewCompat.setTextAppearance(view, StyleIds.questionTextAppearance)
                return QuestionViewHolder(textView = view)
            }

            QuestionnaireViewItemType.ITEM_SINGLE_ANSWER -> {
                // Single-answer rows are built in a context wrapped with ThemeIds.value, so their
                // check view resolves attributes from that theme; multi-answer rows use the parent
                // context unchanged.
                val themeId = ThemeIds.value
                val contextThemeWrapper: Context = ContextThemeWrapper(context, themeId)
                // defStyleAttr = 0 makes the view skip looking up a default style attribute in the
                // theme.
                val view = ItemCheckView(contextThemeWrapper, defStyleAttr = 0)
                view.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Answer rows have no side margins, only a top gap equal to side spacing.
                    setMargins(0, sidePadding, 0, 0)
                }
                return AnswerSingleViewHolder(checkView = view, listener = onAnswerClick)
            }

            QuestionnaireViewItemType.ITEM_MULTI_ANSWER -> {
                val view = ItemCheckView(context)
                view.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, sidePadding, 0, 0)
                }
                // Both answer holders share onAnswerClick and report only the id, so the receiver
                // cannot tell from the call which kind of row was tapped.
                return AnswerMultiViewHolder(checkView = view, listener = onAnswerClick)
            }
        }
    }
}
