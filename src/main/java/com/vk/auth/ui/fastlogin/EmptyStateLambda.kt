/*
 * When called, tells the presenter's view to show its empty state.
 */
package com.vk.auth.ui.fastlogin

internal class EmptyStateLambda(
    private val presenter: VkFastLoginPresenter,
) : Function0<Unit> {

    override fun invoke() {
        presenter.view.showEmptyState()
    }

}
