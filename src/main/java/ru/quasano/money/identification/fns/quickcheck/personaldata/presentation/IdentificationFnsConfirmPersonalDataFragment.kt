/*
 * Shows a read-only personal data screen made of a headline, an informer message and a vertical
 * list of strings. newInstance packs the four values into the fragment's arguments bundle. The
 * lazy properties read those values back, and the view properties look up widgets by id, each only
 * on first access. onViewCreated calls initViews, the first place these lazies are touched, so the
 * views and arguments must exist by then. When the mistake flag is set, the informer's left icon
 * is tinted with the error color.
 */
package ru.quasano.money.identification.fns.quickcheck.personaldata.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import actions3.ActionListAdapter
import mapping.items.toItems
import identification.R.id as IdRes
import identification.R.layout as LayoutRes
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import identification.R.color as ColorRes
import identification.R.drawable as DrawableRes
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryView
import ru.evtatia.sdk.gui.widgetV2.informer.InformerView

class IdentificationFnsConfirmPersonalDataFragment : Fragment(LayoutRes.ident_fns_confirm_personal_data_fragment) {

    /**
     * Resolved on first use and then cached; requireNotNull throws IllegalArgumentException if the
     * id is absent from the inflated layout, so this must not be read before onViewCreated.
     */
    private val titleView: HeadlinePrimaryView by lazy {
        requireNotNull(findViewByIdInFragment<HeadlinePrimaryView>(
            IdRes.ident_fns_confirm_personal_data_fragment_title))
    }

    private val informerView: InformerView by lazy {
        requireNotNull(findViewByIdInFragment<InformerView>(
            IdRes.ident_fns_confirm_personal_data_fragment_informer))
    }

    private val recyclerView: RecyclerView by lazy {
        requireNotNull(findViewByIdInFragment<RecyclerView>(
            IdRes.ident_fns_confirm_personal_data_fragment_recycler_view))
    }

    /**
     * Created with the fragment rather than with its view, so the same adapter instance is
     * attached to the list whenever initViews runs.
     */
    private val adapter = ActionListAdapter()

    private val titleText: String by lazy {
        // Throws if the fragment was built without arguments or without this key; newInstance
        // always sets it.
        requireNotNull(arguments?.getString(PERSONAL_DATA_TITLE))
    }

    private val personalDataList: List<String> by lazy {
        requireNotNull(arguments?.getStringArrayList(PERSONAL_DATA_LIST))
    }

    private val informerMessage: String by lazy {
        requireNotNull(arguments?.getString(PERSONAL_DATA_INFORMER_MESSAGE))
    }

    private val isPersonalDataHaveMistake: Boolean by lazy {
        // getBoolean falls back to false for a missing key, so this only throws when arguments
        // itself is null.
        requireNotNull(arguments?.getBoolean(PERSONAL_DATA_HAVE_MISTAKE, false))
    }

    private fun initViews() {
        recyclerView.apply {
            adapter = this@IdentificationFnsConfirmPersonalDataFragment.adapter

            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            AppCompatResources.getDrawable(requireContext(), DrawableRes.divider)?.let { decoration.setDrawable(it) }
            addItemDecoration(decoration)
        }

        titleView.text = titleText

        informerView.apply {
            message = informerMessage
            if (isPersonalDataHaveMistake) {
                // Only the tint changes here; without a mistake the informer keeps its default
                // icon color.
                leftIconTint = resources.getColorStateList(ColorRes.ym_error, context.theme)
            }
        }

        // Each string is mapped into list items by toItems before the list is submitted to the
        // adapter.
        adapter.submitList(personalDataList.toItems())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    companion object Factory {

        /**
         * Simple class name, exposed through getTag for callers that need a tag for this fragment.
         */
        private val TAG = IdentificationFnsConfirmPersonalDataFragment::class.java.simpleName

        private const val PERSONAL_DATA_TITLE = "PERSONAL_DATA_TITLE"
        private const val PERSONAL_DATA_LIST = "PERSONAL_DATA_LIST"
        private const val PERSONAL_DATA_INFORMER_MESSAGE = "PERSONAL_DATA_INFORMER_MESSAGE"
        private const val PERSONAL_DATA_HAVE_MISTAKE = "PERSONAL_DATA_HAVE_MISTAKE"

        fun getTag(): String {
            return TAG
        }

        fun newInstance(
                titleText: String,
                informerMessage: String,
                personalDataList: List<String>,
                havePersonalDataMistake: Boolean): IdentificationFnsConfirmPersonalDataFragment {

            return IdentificationFnsConfirmPersonalDataFragment().apply {
                arguments = Bundle().apply {
                    putString(PERSONAL_DATA_INFORMER_MESSAGE, informerMessage)
                    putBoolean(PERSONAL_DATA_HAVE_MISTAKE, havePersonalDataMistake)
                    // Bundle stores string lists only as ArrayList, so the input list is copied
                    // into one.
                    putStringArrayList(PERSONAL_DATA_LIST, ArrayList(personalDataList))
                    putString(PERSONAL_DATA_TITLE, titleText)
                }
            }
        }
    }
}
