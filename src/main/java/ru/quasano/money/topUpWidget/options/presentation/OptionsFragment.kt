/*
 * Shows the top-up option picker as a Compose view inside a fragment. newInstance puts the card
 * color into the arguments, and the fragment reads it lazily once. That color tints the theme
 * palette and configures OptionsWidgetController. onCreateView reads both lateinit fields, so they
 * must be set before then.
 */
package ru.quasano.money.topUpWidget.options.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import topup.widget.colors.applyCardBackground
import ru.quasano.money.topUpWidget.options.domain.OptionsColor
import ru.quasano.money.topUpWidget.options.presentation.ui.OptionsWidgetController
import ru.quasano.money.uicomponents.compose.fragmentComposeView
import ui.theme.ThemeRepository

/**
 * ФРагмент для выбора опции пополнения
 */

class OptionsFragment: Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * requireNotNull throws IllegalArgumentException when the fragment was created without
     * newInstance or the bundle lacks the color.
     */
    private val color: OptionsColor by lazy {
        requireNotNull(arguments?.getParcelable<OptionsColor>(KEY_OPTIONS_COLOR))
    }

    lateinit var themeResolver: ThemeRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = fragmentComposeView(
        context = requireContext(),
        palette = applyCardBackground(
            themeResolver.getGuiTheme(),
            color
        ),
        darkTheme = themeResolver.isNightMode()
    ) {
        OptionsWidgetController(
            color = color,
            viewModelFactory = viewModelFactory
        )
    }

    companion object {

        private const val KEY_OPTIONS_COLOR = "optionsColor"
        private val TAG: String = OptionsFragment::class.java.simpleName

        /**
         * Create the fragment through this method so the color argument is present, because
         * Android restores arguments when it recreates the fragment.
         */
        fun newInstance(color: OptionsColor): OptionsFragment {
            return OptionsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_OPTIONS_COLOR, color)
                }
            }
        }
    }
}
