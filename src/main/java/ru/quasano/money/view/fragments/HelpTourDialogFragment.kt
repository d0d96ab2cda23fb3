/*
 * Shows a full-screen dialog that walks through the pages of a HelpItem in a ViewPager. The static
 * show() either returns the instance already registered under the tag or creates one that carries
 * the item as a Parcelable argument. onCreateView and onDestroyView set and clear the view
 * binding. onViewCreated then reads the item, attaches a HelpTourPagerAdapter, and links the page
 * indicator. Each page's close control dismisses the whole dialog.
 */
package ru.quasano.money.view.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import app.binding3.HelpTourBinding
import io.you.money.R
import ru.quasano.money.help.domain.HelpItem
import ru.quasano.money.help.domain.HelpTourPage
import ru.evtatia.sdk.gui.base.BaseNoTitleDialogFragment
import ru.evtatia.sdk.gui.dialog.PopupView
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.pager.CirclePageIndicator

class HelpTourDialogFragment : BaseNoTitleDialogFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView. bindings throws if it is read
     * outside that window.
     */
    private var binding: HelpTourBinding? = null
    private val bindings get() = requireNotNull(binding)

    companion object {
        private const val ARG_HELP_TOUR_ITEM = "help_item"

        // The tag used here must match the one passed to show() below, or an existing dialog is
        // never found.
        private fun find(fragmentManager: FragmentManager) =
            fragmentManager.findFragmentByTag("HelpTourDialogFragment")
                    as HelpTourDialogFragment?

        fun show(
            fragmentManager: FragmentManager,
            item: HelpItem
        ): HelpTourDialogFragment {
            // When a dialog already exists under the tag, it is returned unchanged and the new
            // item is not applied to it.
            return find(fragmentManager) ?: HelpTourDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_HELP_TOUR_ITEM, item)
                }
            }.also {
                it.show(fragmentManager, "HelpTourDialogFragment")
                // Commits the show transaction at once, so a second call to find() made right away
                // already sees this fragment.
                fragmentManager.executePendingTransactions()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HelpTourBinding.inflate(inflater, container, false)
        return bindings.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window settings are applied in onStart because the dialog and its window exist by
        // then.
        dialog?.let { dialog ->
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument fails fast here, before any view is wired.
        val helpItem =
            arguments?.getParcelable<HelpItem?>(ARG_HELP_TOUR_ITEM) ?: throw IllegalArgumentException(
                "Value of key $ARG_HELP_TOUR_ITEM is null"
            )
        bindings.viewPager.adapter = HelpTourPagerAdapter(helpItem.pages)
        // Sets the pager height to the second value of the pair returned by
        // PopupView.getScreenSize.
        bindings.viewPager.layoutParams.height = PopupView.getScreenSize(requireContext()).second
        bindings.indicator.setViewPager(bindings.viewPager)

        // The indicator shows only with two or more pages. With one page or none it is gone and
        // takes no space.
        bindings.indicator.setVisibleOrGone(helpItem.pages.size > 1)
    }

    inner class HelpTourPagerAdapter(private val pages: List<HelpTourPage>) : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = container.context
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_help_tour_page, container, false)

            val page = pages[position]
            view.findViewById<PopupView>(R.id.page).apply {
                actionView.hide()
                hideView.hide()
                textContentView.show()
                imageView.setImageResource(page.imageId)
                // Plain getString is used when there are no arguments, and the format overload
                // when there are. For example, two arguments fill the first two placeholders of
                // the string.
                textContentView.text = if (page.contentArguments.isEmpty()) {
                    resources.getString(page.contentId)
                } else {
                    resources.getString(page.contentId, *page.contentArguments.toTypedArray())
                }
                titleView.text = context.getString(page.titleId)
                // Each page gets its own listener, and any of them dismisses the outer fragment,
                // not just the page.
                closeView.setOnClickListener { onCloseClick(this@HelpTourDialogFragment, it) }
            }
            container.addView(view)
            return view
        }

        private fun onCloseClick(fragment: HelpTourDialogFragment, view: View?) {
            fragment.dismiss()
        }

        override fun getCount(): Int = pages.size

        /**
         * instantiateItem returns the page view itself as the key object, so identity comparison
         * is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
