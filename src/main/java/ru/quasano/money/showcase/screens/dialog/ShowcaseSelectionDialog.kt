/*
 * Lists a SelectionShowcaseInstrument's item names and reports the picked index to a listener,
 * then dismisses. onCreateView reads the instrument that newInstance stored in the arguments.
 * bindHeader and setupSelectionList then build the header and the list. Lists longer than
 * MAX_ITEMS_FOR_SHORT_LIST move the default item out of the list into a clickable header, so
 * clicked positions are shifted back to instrument indices. The shadowShown field makes the shadow
 * animate only when the list leaves or reaches the top.
 */
package ru.quasano.money.showcase.screens.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.SpacingItemDecoration
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.gui.GuiLibResources
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widget.text.TextTitle2View
import app.res.ids2.BonusStrings
import showcaseres.DrawableIds
import app.res.ids2.ExpandIds
import app.res.ids2.LayoutIds
import showcaseres.WindowAnimationIds
import showcase2.KeyValueRowView
import showcase2.RadioItemAdapter
import showcase2.ShowcaseRadioDetailItem

/**
 * Full-screen dialog for showcase that allows user to select one of the provided entries.
 * It shows a list of strings, with a header for the default item if one is specified.
 * Use [ru.quasano.money.showcase.screens.dialog.ShowcaseSelectionDialog.Companion.newInstance]
 * to create an instance.
 */
class ShowcaseSelectionDialog : DialogFragment() {

    /**
     * Receives the instrument index. It is not stored in the arguments, so a recreated dialog has
     * no listener until one is set again.
     */
    private var itemClickListener: ((Int) -> Unit)? = null
    /**
     * The last state applied by setShadowVisible; scroll callbacks compare against it so the
     * animation is not restarted on every scroll event.
     */
    private var shadowShown: Boolean = false

    fun setItemClickListener(onItemClickListener: (Int) -> Unit) {
        itemClickListener = onItemClickListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window

        if (window != null) {
            // The title feature must be removed before content is attached to the window, so it is
            // done here.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setWindowAnimations(WindowAnimationIds.resId)
            window.decorView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.dialog_selection, container, false)

        val recyclerView: RecyclerView = ViewCompat.requireViewById(view, ExpandIds.selection_list)
        val headerTitle: TextTitle2View = ViewCompat.requireViewById(view, ExpandIds.screen_header)
        val headerContainer: ViewGroup = ViewCompat.requireViewById(view, ExpandIds.header_container)
        val shadowContainer: View = ViewCompat.requireViewById(view, ExpandIds.shadow_container)

        val toolbar: Toolbar = ViewCompat.requireViewById(
            ViewCompat.requireViewById<View>(view, ExpandIds.selection_toolbar),
            GuiLibResources.toolbar
        )
        val icon: Drawable? = AppCompatResources.getDrawable(inflater.context, DrawableIds.navigation_icon)

        // The icon is tinted with the theme's icon_color; if the drawable is missing, the toolbar
        // gets no icon.
        toolbar.navigationIcon = icon
            ?.let { it.tint(requireContext().resolveColor(AttrRes2.icon_color)) }

        toolbar.setNavigationOnClickListener { dismiss() }

        // Only instances made by newInstance carry the instrument; any other construction fails
        // here.
        val instrument = arguments?.getParcelable<SelectionShowcaseInstrument>(EXTRA_INSTRUMENT)
            ?: throw IllegalStateException("No instrument found. Use SelectionDialog.create()")

        // The header is built first because the list's click and scroll handlers uncheck it and
        // toggle its divider.
        val listItemHeader = bindHeader(instrument, headerTitle, headerContainer)
        setupSelectionList(instrument, recyclerView, listItemHeader, shadowContainer)

        return view
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window

        if (window != null) {
            // Runs after super.onStart, when the dialog window exists. The dialog fills the screen
            // and the transparent background leaves drawing to the layout.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = view.findViewById(GuiLibResources.toolbar)
        toolbar.navigationContentDescription = getString(BonusStrings.navigation_description)
    }

    private fun setupSelectionList(
        instrument: SelectionShowcaseInstrument,
        recycler: RecyclerView,
        listItemHeader: KeyValueRowView?,
        shadowContainer: View
    ) {
        // With no items, no adapter or scroll listener is attached and the list stays blank.
        if (instrument.items.isEmpty()) {
            return
        }

        val itemsMapped: MutableList<ShowcaseRadioDetailItem> = ArrayList()
        val isLongList = isLongList(instrument.items.size)
        var defaultItem = -1

        // In a long list the default item is skipped and its index kept. With 8 items and default
        // 2, the adapter gets 7 rows and defaultItem becomes 2.
        for (i in instrument.items.indices) {
            if (i != instrument.defaultItemIndex || !isLongList) {
                itemsMapped.add(ShowcaseRadioDetailItem(instrument.items[i].name))
            } else {
                defaultItem = i
            }
        }

        // A null position counts as 0. The shifted index is reported, the header is unchecked and
        // the dialog is dismissed.
        val adapter = RadioItemAdapter({ position: Int? ->
            itemClickListener?.invoke(shiftPositionPastHeader(position ?: 0, defaultItem))
            listItemHeader?.setChecked(false)
            dismiss()
        })

        recycler.adapter = adapter

        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateShadowOnScroll(isLongList, listItemHeader, shadowContainer, recycler)
            }
        })

        val spacing = resources.getDimensionPixelSize(DimenRes2.item_spacing)
        recycler.addItemDecoration(SpacingItemDecoration(requireContext(), spacing, 0))
        adapter.submitList(itemsMapped)
    }

    private fun bindHeader(
        instrument: SelectionShowcaseInstrument,
        titleHeader: TextTitle2View,
        headerContainer: ViewGroup
    ): KeyValueRowView? {
        val itemsMapped = instrument.items
        val defaultItem = instrument.defaultItemIndex
        val title = instrument.titleForDefaultItem
        var header: KeyValueRowView? = null

        // With a default item, the plain title is hidden and a KeyValueRowView header is added. It
        // is titled by titleForDefaultItem, or by screenTitle if that is empty.
        if (defaultItem != null) {
            titleHeader.visibility = View.GONE

            val isLongList = isLongList(itemsMapped.size)
            // Only a long list shows the default name as the header value; defaultItem must then
            // be a valid index into items.
            val value = if (isLongList) itemsMapped[defaultItem].name else null
            header = KeyValueRowView(requireActivity())
            header.bind(if (TextUtils.isEmpty(title)) instrument.screenTitle else title, value)
            headerContainer.addView(header)

            if (isLongList) {
                // The header is clickable only in a long list, where the default item is missing
                // from the list. Without a listener, a click leaves the dialog open.
                headerContainer.setOnClickListener {
                    val listener = itemClickListener
                    if (listener != null) {
                        listener.invoke(defaultItem)
                        dismiss()
                    }
                }
            }
        } else if (TextUtils.isEmpty(title)) {
            header = KeyValueRowView(requireActivity())
            header.bind(instrument.screenTitle, null)
            headerContainer.addView(header)
        } else {
            // A title but no default: only the plain title view is used, showing screenTitle, and
            // null is returned.
            titleHeader.visibility = View.VISIBLE
            titleHeader.text = instrument.screenTitle
        }

        return header
    }

    /**
     * Maps an adapter position back to an instrument index after headerItemPosition was removed
     * from the list. With header 2, positions 0 and 1 stay as they are, 2 becomes 3 and 6 becomes
     * 7. A value of -1 means nothing was removed.
     */
    private fun shiftPositionPastHeader(position: Int, headerItemPosition: Int): Int {
        return if (headerItemPosition != -1 && position >= headerItemPosition) {
            position + 1
        } else {
            position
        }
    }

    private fun updateShadowOnScroll(
        isLongList: Boolean,
        listItemHeader: KeyValueRowView?,
        shadowContainer: View,
        recycler: RecyclerView
    ) {
        // Assumes a LinearLayoutManager; the cast throws for any other layout manager.
        val layoutManager = recycler.layoutManager as LinearLayoutManager
        val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Position 0 fully visible means the list is at the top, so the shadow is removed. Any
        // other value raises it, including -1 when no row is fully visible.
        if (firstCompletelyVisibleItemPosition == 0 && shadowShown) {
            setShadowVisible(false, isLongList, listItemHeader, shadowContainer)
        } else if (firstCompletelyVisibleItemPosition != 0 && !shadowShown) {
            setShadowVisible(true, isLongList, listItemHeader, shadowContainer)
        }
    }

    private fun isLongList(listSize: Int): Boolean {
        // Long means more than 6 items: 7 is long and 6 is not.
        return listSize > MAX_ITEMS_FOR_SHORT_LIST
    }

    private fun setShadowVisible(
        show: Boolean,
        isLongList: Boolean,
        listItemHeader: KeyValueRowView?,
        shadowContainer: View
    ) {
        // Animates the container's z to 12 px or to 0 over 100 ms, which casts or removes the
        // shadow.
        shadowContainer.animate().setDuration(100).z((if (show) 12 else 0).toFloat())
        shadowShown = show
        // The divider is hidden while the shadow shows, but only for a long list, where the header
        // holds the default item.
        if (listItemHeader != null && isLongList) {
            listItemHeader.setDividerVisible(!show)
        }
    }

    companion object {
        private const val EXTRA_INSTRUMENT = "ru.quasano.money.extra.INSTRUMENT"
        private const val MAX_ITEMS_FOR_SHORT_LIST = 6

        fun newInstance(instrument: SelectionShowcaseInstrument) =
            ShowcaseSelectionDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_INSTRUMENT, instrument)
                }
            }
    }
}
