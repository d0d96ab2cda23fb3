/*
 * Opens ShowcaseSelectionDialog fragments for a Select and finds open ones again. show turns the
 * option labels into a SelectionShowcaseInstrument, adds the dialog under a tag built from
 * select.name and wraps it in a handle. find wraps whatever dialog sits under that same tag.
 * Handles pass item clicks on to the caller.
 */
package ru.quasano.money.showcase.screens.dialog

import androidx.fragment.app.FragmentManager
import ru.quasano.money.showcase.legacy.components.uicontrols.Select
import ru.quasano.money.showcase.view.SelectionDialogHandle

class DialogDelegateShowcaseImpl(
    private val getFragmentManager: () -> FragmentManager?
) : SelectionDialogHandle.DialogDelegate {

    override fun show(select: Select, selectedIndex: Int?): SelectionDialogHandle? {
        // Without a FragmentManager nothing is shown and null is returned.
        val fragmentManager = getFragmentManager() ?: return null
        val fragment = ShowcaseSelectionDialog.newInstance(
            createInstrument(select, selectedIndex)
        )
        fragment.show(fragmentManager, dialogTag(select))

        return fragment.toDialog()
    }

    override fun find(select: Select): SelectionDialogHandle? {
        // The click listener lives only in a dialog field, so a restored dialog reports nothing
        // until setListener is called on this handle.
        return getFragmentManager()?.findFragmentByTag(dialogTag(select))
            ?.let { it as? ShowcaseSelectionDialog }
            ?.toDialog()
    }

    private fun dialogTag(select: Select): String {
        return "ShowcaseSelectionDialog${select.name}"
    }

    private fun createInstrument(select: Select, selectedIndex: Int?): SelectionShowcaseInstrument {
        // select.label serves as both the default-item title and the screen title.
        return SelectionShowcaseInstrument(automapItems(select), selectedIndex, select.label, select.label)
    }

    private fun automapItems(select: Select): List<SelectionShowcaseItem> {
        return select.options.map { SelectionShowcaseStringItem(it.label) }
    }

    private fun ShowcaseSelectionDialog.toDialog(): SelectionDialogHandle {
        return object : SelectionDialogHandle {
            override fun setListener(listener: SelectionDialogHandle.OnItemSelectedListener?) {
                if (listener != null) {
                    setItemClickListener { listener.onItemSelected(it) }
                }
            }
        }
    }

}
