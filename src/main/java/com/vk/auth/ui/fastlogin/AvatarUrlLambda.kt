/*
 * Sets the selected user's photo as the avatar, or null when the presenter is not in the
 * LoadedUsers state.
 */
package com.vk.auth.ui.fastlogin

internal class AvatarUrlLambda(
    private val presenter: VkFastLoginPresenter,
) : Function0<Unit> {

    override fun invoke() {
        val state = presenter.state as? VkFastLoginState.LoadedUsers
        presenter.view.setAvatar(state?.selectedUser?.photoUrl)
    }

}
