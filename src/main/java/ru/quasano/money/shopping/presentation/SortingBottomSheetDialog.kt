/*
 * Bottom sheet that lets the user pick one of three category sortings and reports the pick to a
 * SortingListener. The companion's show reuses a dialog already in the FragmentManager under the
 * class-name tag, or else builds one through the feature's screen factory. hide dismisses whatever
 * is found under that tag. The listener is resolved on attach from the host context or the parent
 * fragment. The current sorting is read from the "sorting" argument to put a check icon on its
 * row.
 */
package ru.quasano.money.shopping.presentation

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager
import app.resources.ids.FilterLayoutIds
import app.resources.ids.FilterViewIds
import io.you.money.R
import ru.quasano.money.shopping.category.presentation.model.CategorySorting
import ru.quasano.money.shopping.di.ShoppingFeatureComponent
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.gui.GuiLibResources
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemIconView

class SortingBottomSheetDialog : YmBaseBottomSheetDialogFragment() {

    private lateinit var listener: SortingListener

    private lateinit var popularFirstView: ItemIconView
    private lateinit var priceLowFirstView: ItemIconView
    private lateinit var priceHighFirstView: ItemIconView

    /**
     * Fetched from the holder when the fragment is constructed, so the component must exist before
     * any instance is created, including when the framework recreates it.
     */
    private val injector: ShoppingFeatureComponent = ShoppingFeatureComponentHolder.getComponent()

    internal companion object SortingBottomSheetDialogCompanion {

        // show and hide both look the dialog up by this tag, so repeated show calls keep a single
        // instance per manager.
        private val TAG = SortingBottomSheetDialog::class.java.simpleName

        // When a dialog is found, it is returned as is, without being shown again or given the new
        // sorting. A second call with a different sorting therefore keeps the old checked row.
        internal fun show(manager: FragmentManager, sorting: CategorySorting): SortingBottomSheetDialog {
            var dialog = findSortingDialog(manager)
            if (dialog == null) {
                dialog = ShoppingFeatureComponentHolder.get().getScreenFactory().createSortingDialog(sorting)
                dialog.show(manager, TAG)
            }
            return dialog
        }

        internal fun hide(manager: FragmentManager) {
            val dialog = findSortingDialog(manager)
            dialog?.dismiss()
        }

        private fun findSortingDialog(manager: FragmentManager): SortingBottomSheetDialog? {
            // Yields null when no fragment carries the tag.
            return manager.findFragmentByTag(TAG) as SortingBottomSheetDialog?
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity context is checked before the parent fragment. If neither implements
        // SortingListener, attaching fails with IllegalArgumentException.
        when {
            context is SortingListener -> {
                this.listener = context
            }
            parentFragment is SortingListener -> {
                listener = parentFragment as SortingListener
            }
            else -> {
                throw IllegalArgumentException("$context must implement SortingListener")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after onAttach has set the listener and before any view is created.
        injector.injectSortingBottomSheetDialog(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(FilterLayoutIds.sortingDialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popularFirstView = view.findViewById(FilterViewIds.popularFirst)
        priceLowFirstView = view.findViewById(FilterViewIds.priceLowFirst)
        priceHighFirstView = view.findViewById(FilterViewIds.priceHighFirst)
        initViews()
    }

    private fun initViews() {
        // The show listener runs once the dialog window appears and strips the container
        // background.
        dialog?.setOnShowListener { di ->
            clearDialogBackground(di)
        }

        // The argument is cast to a non-null CategorySorting, so a missing "sorting" argument
        // throws here. Each of the three values checks exactly one row, and the other rows keep
        // their default icon.
        val sorting = arguments?.getSerializable("sorting") as CategorySorting
        when (sorting) {
            CategorySorting.POPULARITY -> {
                popularFirstView.setIcon(getSelectedIcon())
                // Only the selected row gets a content description, made of the sorting prefix
                // string followed by its title.
                popularFirstView.contentDescription = buildContentDescription(popularFirstView.title)
            }
            CategorySorting.PRICE_LOW_FIRST -> {
                priceLowFirstView.setIcon(getSelectedIcon())
                priceLowFirstView.contentDescription = buildContentDescription(priceLowFirstView.title)
            }
            CategorySorting.PRICE_HIGH_FIRST -> {
                priceHighFirstView.setIcon(getSelectedIcon())
                priceHighFirstView.contentDescription = buildContentDescription(priceHighFirstView.title)
            }
        }
        // A click only reports the choice to the listener; the dialog does not dismiss itself, so
        // the host must call hide.
        popularFirstView.setOnClickListener(::notifyPopularSelected)
        priceLowFirstView.setOnClickListener(::notifyPriceLowFirstSelected)
        priceHighFirstView.setOnClickListener(::notifyPriceHighFirstSelected)
    }

    /**
     * Убрать фон у контейнера диалога.
     */
    private fun clearDialogBackground(di: DialogInterface) {
        // The container is found through the fragment's own dialog rather than the passed
        // interface. If the dialog or the view is absent, nothing changes.
        val bottomSheet = dialog?.findViewById<View>(GuiLibResources.dialog_gui_container)
        bottomSheet?.background = null
    }

    private fun notifyPopularSelected(view: View) {
        // Each click handler ignores the clicked view and sends one fixed sorting value.
        listener.onChangeSorting(CategorySorting.POPULARITY)
    }

    private fun notifyPriceLowFirstSelected(view: View) {
        listener.onChangeSorting(CategorySorting.PRICE_LOW_FIRST)
    }

    private fun notifyPriceHighFirstSelected(view: View) {
        listener.onChangeSorting(CategorySorting.PRICE_HIGH_FIRST)
    }

    /**
     * May return null if the check drawable cannot be loaded. requireContext throws when the
     * fragment is detached.
     */
    private fun getSelectedIcon(): Drawable? =
        AppCompatResources.getDrawable(requireContext(), DrawableRes2.checkIcon)

    /**
     * Собрать описание из строки-префикса и заголовка пункта.
     */
    private fun buildContentDescription(title: CharSequence): String =
        "${getString(R.string.sorting_prefix)} $title"

    /**
     * Must be implemented by the host activity or the parent fragment, as enforced in onAttach.
     */
    interface SortingListener {

        fun onChangeSorting(sorting: CategorySorting)
    }
}
