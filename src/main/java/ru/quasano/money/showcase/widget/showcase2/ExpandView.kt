/*
 * Shows the text of an Expand container as a tappable row, and opens an ExpandDialog for the same
 * component when it is tapped. The URL handler, dialog delegate, account id source and suggestions
 * dependencies are held only to be passed on to that dialog. inflateLayout attaches the text body
 * layout to this view, and setup then looks the text view up in it, so the layout must be inflated
 * before setup runs.
 */
package ru.quasano.money.showcase.widget.showcase2

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.binding.TextBodyViewBinding
import app.ui.links.UrlClickHandler
import app.res.ids2.ExpandIds
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.showcase.legacy.components.containers.Expand
import ru.quasano.money.showcase.view.ExpandDialog
import ru.quasano.money.showcase.view.SelectionDialogHandle
import ru.quasano.money.showcase.widget.showcase2.textwithsuggestions.ShowcaseDependencies
import ru.evtatia.sdk.gui.widget.text.TextBodyView

/**
 * View Раскрывать блок - заголовкок.
 */
@SuppressLint("ViewConstructor")
internal class ExpandView(context: Context,
                          private val urlSpanClickHandler: UrlClickHandler,
                          private val dialogDelegate: SelectionDialogHandle.DialogDelegate,
                          private val accountIdProvider: AccountIdSource,
                          private val suggestionsDialogDelegate: ShowcaseDependencies) : BaseComponentView<Expand>(context, null, 0) {

    override fun inflateLayout() {
        TextBodyViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each call sets the text and replaces the click listener, so binding the view again with
     * another Expand follows the new component.
     */
    override fun setup(component: Expand) {
        val textBodyView: TextBodyView = findViewById(ExpandIds.expandText)
        textBodyView.text = component.text
        textBodyView.setOnClickListener {
            // Finds the activity when the context is the activity itself or a ContextWrapper one
            // level around it. A deeper wrapping gives null, and the tap then does nothing.
            val activity = (this.context as? FragmentActivity) ?: (this.context as? ContextWrapper)?.baseContext as? FragmentActivity
            activity?.let { showExpandDialog(it, component) }
        }
    }

    /**
     * The tag joins a fixed prefix and the component text, so Expand blocks with different texts
     * get distinct dialog tags.
     */
    private fun showExpandDialog(context: FragmentActivity, component: Expand) {
        context.withFragmentManager { fragmentManager ->
            ExpandDialog.create(component,
                urlSpanClickHandler,
                dialogDelegate,
                accountIdProvider,
                suggestionsDialogDelegate
            ).show(
                fragmentManager,
                "expandDialog${component.text}"
            )
        }
    }
}
