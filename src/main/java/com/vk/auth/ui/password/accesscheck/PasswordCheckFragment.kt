/*
 * Shows a password re-check screen with the user's name, masked phone and avatar, and a toolbar
 * whose back button hides the keyboard and closes the dialog. onCreate builds the presenter,
 * giving it this fragment and a router. onViewCreated binds the views and creates the avatar
 * controller, then calls the base class. showUserInfo uses the lateinit views that onViewCreated
 * assigns, so it works only after that method has run.
 */
package com.vk.auth.ui.password.accesscheck

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.vk.auth.client.Ids
import com.vk.auth.client.Layouts
import com.vk.auth.delegates.checkaccess.CheckAccessRouter
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.ui.checkaccess.BasePasswordCheckFragment
import com.vk.auth.ui.checkaccess.PasswordCheckPresenter
import com.vk.auth.utils.AuthIconDrawableFactory
import com.vk.auth.utils.AuthImageUtils
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.KeyboardUtils
import com.vk.superapp.bridges.SuperappBridges

internal class PasswordCheckFragment : BasePasswordCheckFragment() {

    override val layoutId = Layouts.password_check

    private lateinit var nameTextView: TextView
    private lateinit var phoneTextView: TextView
    private lateinit var avatarPlaceHolder: VKPlaceholderView
    /**
     * Created in onViewCreated through the image bridge; in showUserInfo its view takes the
     * placeholder's place in the layout.
     */
    private lateinit var avatarController: VKImageController<out View>
    private lateinit var toolbar: VkAuthToolbar

    override fun showUserInfo(userName: String, maskedPhone: String, userAvatarLink: String?) {
        // userAvatarLink may be null; it is loaded with image options built for the current
        // context before the avatar view is swapped in for the placeholder.
        avatarController.load(userAvatarLink, AuthImageUtils.createImageController(requireContext()))
        avatarPlaceHolder.replaceWith(avatarController.view)
        nameTextView.text = userName
        // The phone arrives already masked and is only reformatted with middle dots here.
        phoneTextView.text = VkPhoneFormatUtils.maskWithMiddleDots(maskedPhone)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets this fragment and a router bound to the same context; requireContext
        // throws if the fragment is not attached.
        presenter = PasswordCheckPresenter(requireContext(), this, CheckAccessRouter(requireContext()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        nameTextView = view.findViewById(Ids.name)
        phoneTextView = view.findViewById(Ids.phone)
        avatarPlaceHolder = view.findViewById(Ids.profile_avatar_placeholder)
        avatarController = SuperappBridges.image.getViewImageLoader().create(requireContext())

        toolbar = view.findViewById(Ids.toolbar)
        toolbar.setNavigationIconVisible(true)
        toolbar.setNavigationOnClickListener {
            KeyboardUtils.hideKeyboard(it.context)
            // dialog is null when the fragment is not shown as a dialog, and then the click only
            // hides the keyboard.
            dialog?.dismiss()
        }
        toolbar.setPicture(AuthIconDrawableFactory.createIconDrawable(requireContext()))

        // The base call runs last, after every lateinit field is set, so anything it triggers that
        // reaches showUserInfo finds the views ready.
        super.onViewCreated(view, savedInstanceState)
    }

    companion object PasswordCheckFragmentCompanion
}
