/*
 * Shows the components of an Expand in a full-screen dialog whose top-bar close icon dismisses it.
 * The factory puts the Expand, wrapped in ExpandParc, into the arguments and passes the four
 * handlers to the constructor. onCreateView builds a GroupView from those handlers and places it
 * in the inflated top-bar layout. onViewCreated then reads the arguments back, wraps the
 * components in a Group, binds that Group to the GroupView and uses the Expand's text as the
 * title. The binding exists only between onCreateView and onDestroyView.
 */
package ru.quasano.money.showcase.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment

import app.binding.TopBarScrollBinding

import app.ui.links.UrlClickHandler

import ru.quasano.money.showcase.legacy.components.containers.Expand
import ru.quasano.money.showcase.legacy.components.containers.Group
import ru.quasano.money.showcase.showcase2.ExpandParc
import ru.quasano.money.showcase.widget.showcase2.GroupView
import ru.quasano.money.showcase.widget.showcase2.AccountIdSource
import ru.quasano.money.showcase.widget.showcase2.textwithsuggestions.ShowcaseDependencies
import ru.evtatia.sdk.gui.widget.ContentScrollView

import showcase.R

/**
 * The Expand content travels in the arguments bundle, while the handlers passed here are held only
 * as constructor fields. The fragment manager recreates the dialog through the no-argument
 * constructor after rotation or process restore; it has no handlers then, so it closes.
 */
class ExpandDialog(
    private val urlSpanClickHandler: UrlClickHandler? = null,
    private val dialogDelegate: SelectionDialogHandle.DialogDelegate? = null,
    private val accountIdProvider: AccountIdSource? = null,
    private val suggestionsDialogDelegate: ShowcaseDependencies? = null
) : DialogFragment() {

    /**
     * Created in onCreateView only when all four handlers are present. onViewCreated reads it, and
     * onViewCreated runs only when onCreateView returned a view.
     */
    private lateinit var group: GroupView
    private var binding: TopBarScrollBinding? = null
    /**
     * Throws IllegalArgumentException when read outside the onCreateView to onDestroyView window,
     * where binding is null.
     */
    private val requireBinding: TopBarScrollBinding get() = requireNotNull(binding)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.run {
                // requestFeature only works before content is added to the window, so it is called
                // as soon as the dialog exists.
                requestFeature(Window.FEATURE_NO_TITLE)
                setWindowAnimations(R.style.YmReflect_AnimationDialog)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without every handler the GroupView cannot be built, so the dialog closes itself.
        // Returning null also means onViewCreated is skipped.
        if (urlSpanClickHandler == null || dialogDelegate == null || accountIdProvider == null || suggestionsDialogDelegate == null) {
            dismissAllowingStateLoss()
            return null
        }
        group = GroupView(requireContext(), urlSpanClickHandler, dialogDelegate, suggestionsDialogDelegate, accountIdProvider)
        binding = TopBarScrollBinding.inflate(inflater, container, false)
        return requireBinding.root.apply {
            // The GroupView is placed in the topBarScroll_content container, matching the parent's
            // width and wrapping its own height.
            findViewById<ContentScrollView>(R.id.topBarScroll_content).addView(group, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding frees the view hierarchy while the fragment lives on. The group
        // field is not cleared and keeps the old view until the next onCreateView.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Stretches the window to the whole screen and replaces the default dialog background
            // with a transparent one, so only the inflated layout is drawn.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding.topBar) {
            toolbar.navigationIcon = AppCompatResources.getDrawable(context, R.drawable.ic_remove_m_16)
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
        }
        (arguments?.get(ARGUMENT_DATA) as? ExpandParc)?.expand?.run {
            val group = Group.Builder()
                    .setComponents(components)
                    .build() as Group

            // The local group shadows the field, so the field is reached through
            // this@ExpandDialog.
            this@ExpandDialog.group.bind(group)
            requireBinding.topBar.setTitle(text)
        }
    }

    companion object Factory {

        /**
         * Key under which the ExpandParc is stored in the arguments bundle.
         */
        private const val ARGUMENT_DATA = "ru.quasano.money.extra.EXPAND_DATA"

        /**
         * The only path that puts an Expand into the arguments. A dialog built with the
         * constructor alone has handlers but nothing to show.
         */
        fun create(
            expand: Expand,
            urlSpanClickHandler: UrlClickHandler,
            dialogDelegate: SelectionDialogHandle.DialogDelegate,
            accountIdProvider: AccountIdSource,
            suggestionsDialogDelegate: ShowcaseDependencies
            ): ExpandDialog {

            val arguments = Bundle()

            arguments.putParcelable(ARGUMENT_DATA, ExpandParc(expand))

            return ExpandDialog(urlSpanClickHandler, dialogDelegate, accountIdProvider, suggestionsDialogDelegate).apply {
                setArguments(arguments)
            }
        }
    }
}
