/*
 * Base screen for an account that already exists. It reads its screen data from the fragment
 * arguments, inflates the layout the subclass chooses, and wires the shared views (name, avatar,
 * login and "not my account" buttons) to an ExistingProfilePresenter. Subclasses fill in layout
 * choice, extra views, data binding and cleanup through abstract hooks. In onViewCreated, the
 * shared fields are set first, then initViews and bindData run, and the presenter is attached
 * last.
 */
package com.vk.auth.existingprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vk.auth.base.LandingFragment
import com.vk.auth.common.R
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.auth.ui.VkLoadingButton
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.bridges.SuperappBridges

internal abstract class BaseExistingProfileFragment : LandingFragment<ExistingProfilePresenter>(), ExistingProfileView {

    companion object {
        /**
         * Stores the data under the same "screen_data" key that onCreate reads. A fragment created
         * without these arguments throws in onCreate because of the !! operator.
         */
        fun buildArgs(data: VkExistingProfileScreenData): Bundle {
            return Bundle(1).apply {
                putParcelable("screen_data", data)
            }
        }
    }

    protected abstract fun getLayoutId(): Int
    protected abstract fun initViews(view: View, savedInstanceState: Bundle?)
    protected abstract fun bindData()
    protected abstract fun releaseResources()

    protected lateinit var data: VkExistingProfileScreenData
    protected lateinit var nameView: TextView
    protected lateinit var notMyAccountButton: View
    protected lateinit var loginButton: VkLoadingButton
    protected lateinit var avatarController: VKImageController<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        // createPresenter reads data, so data is assigned here before the base class continues
        // creation.
        data = arguments?.getParcelable<VkExistingProfileScreenData>("screen_data")!!
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateContent(inflater, container, getLayoutId())
    }

    override fun onDestroy() {
        // Subclass cleanup runs before the presenter is destroyed.
        releaseResources()
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val avatarPlaceholder = view.findViewById<VKPlaceholderView>(R.id.existing_profile_avatar_placeholder)
        nameView = view.findViewById(R.id.name)
        notMyAccountButton = view.findViewById(R.id.not_my_account)
        loginButton = view.findViewById(R.id.continue_btn)
        avatarController = SuperappBridges.image.getViewImageLoader().create(requireContext())
        // The placeholder in the layout is swapped for the loader-created avatar view, and
        // bindData later loads the avatar image into that view.
        avatarPlaceholder.replaceWith(avatarController.view)
        loginButton.setOnClickListener { presenter.signIn() }
        notMyAccountButton.setOnClickListener { presenter.recoverAccess() }
        // initViews runs after the shared fields are assigned, so subclass bindData can use
        // nameView, loginButton and avatarController. The presenter is attached only once every
        // view is ready.
        initViews(view, savedInstanceState)
        bindData()
        presenter.attachView(this)
    }

    override fun createPresenter(savedInstanceState: Bundle?): ExistingProfilePresenter {
        return ExistingProfilePresenter(data)
    }

    override fun setLocked(locked: Boolean) {
        // Locking here only disables the login button. Input locking and credential filling are
        // no-ops unless a subclass overrides them.
        loginButton.isEnabled = !locked
    }

    override fun setInputLocked(locked: Boolean) {
        // ignore
    }

    override fun fillCredentials(login: String, password: String?) {
        // ignore
    }
}
