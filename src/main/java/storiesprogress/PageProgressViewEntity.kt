/*
 * Holds what one progress bar needs: its state, maximum time and tint color.
 */
package storiesprogress

import ru.quasano.money.milanor.widget.storiesProgressView.ProgressState

data class PageProgressViewEntity(
    val state: ProgressState,
    val maxTime: Long,
    val color: Int
)
