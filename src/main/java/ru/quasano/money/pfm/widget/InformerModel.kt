package ru.quasano.money.pfm.widget

/**
 * What a [PfmTableInformerView] shows: the loaded figures as name and value rows under a headline
 * with an action, or a text with a button that invites to act.
 */
sealed class InformerModel {

    abstract fun title(): CharSequence

    abstract fun onAction(): () -> Unit

    /**
     * The headline [title] with its [action] text, run by [onAction], over the [details] rows
     * (name to value), in list order.
     */
    data class Loaded(
        private val title: CharSequence,
        private val action: CharSequence,
        private val onAction: () -> Unit,
        private val details: List<Pair<CharSequence, CharSequence>>
    ) : InformerModel() {

        override fun title(): CharSequence = title

        fun action(): CharSequence = action

        override fun onAction(): () -> Unit = onAction

        fun details(): List<Pair<CharSequence, CharSequence>> = details
    }

    /**
     * The headline [title] over the [description] and a button labelled [buttonText] that runs
     * [onAction].
     */
    data class Actionable(
        private val title: CharSequence,
        private val description: CharSequence,
        private val buttonText: CharSequence,
        private val onAction: () -> Unit
    ) : InformerModel() {

        override fun title(): CharSequence = title

        fun description(): CharSequence = description

        fun buttonText(): CharSequence = buttonText

        override fun onAction(): () -> Unit = onAction
    }
}
