/*
 * Robolectric tests of VkAskPasswordPresenter. Fake view and router objects append a string for
 * each call they receive to a shared list, and each test asserts the exact sequence. The first
 * test also checks the state that AskPasswordHolder holds once the presenter is destroyed.
 */
package com.vk.auth.ui.password.askpassword

import android.app.Application
import android.os.Looper
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The password step of a VK ID login: the presenter of the ask-password screen shows the
 * account it asks for, and a screen closed without a password hands the idle state to the holder
 * the token extension waits on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VkAskPasswordPresenterTest {

    /**
     * Records view and router calls in the order they happen; the assertions compare against this
     * whole list.
     */
    private val calls = mutableListOf<String>()

    /**
     * Only user info, hiding user info and errors are recorded; the view's other callbacks do
     * nothing.
     */
    private val view = object : AskPasswordView {
        override val viewDelegate: CommonApiErrorDelegate? = null
        override fun showUserInfo(fullName: String?, phone: String?, avatar: String?, fromCache: Boolean) {
            calls += "user $fullName $phone $fromCache"
        }
        override fun hideUserInfo() { calls += "hideUser" }
        override fun onPasswordScreenShown() = Unit
        override fun showLoading() = Unit
        override fun hideLoading() = Unit
        override fun showToast(text: String) = Unit
        override fun showError(text: String) { calls += "error $text" }
        override fun hideError() = Unit
        override fun onKeyboardHidden() = Unit
    }

    /**
     * Every navigation is recorded, so any unexpected route shows up in the list.
     */
    private val router = object : VkAskPasswordRouter {
        override fun finish() { calls += "finish" }
        override fun navigateBack() { calls += "back" }
        override fun openSignUp() { calls += "signUp" }
        override fun openEnterByLoginPassword() { calls += "loginPassword" }
        override fun openAuthBrowser() { calls += "browser" }
    }

    /**
     * Builds a new presenter for each test, with the test application as context.
     */
    private fun presenter() = VkAskPasswordPresenter(RuntimeEnvironment.getApplication(), view, router)

    @Test
    fun loginWithSilentTokenShowsTheAccountAndClosesIdle() {
        val presenter = presenter()
        val user = VkAskPasswordData.User("Ivan Petrov", "+7 900 *** ** 12", null)
        // Login data that includes a user makes the presenter show that account. The fake view
        // records it with fromCache false.
        presenter.initData(VkAskPasswordSATLoginData("ivan", "sid1", true, user))
        presenter.onDestroy()
        // Idling the main looper runs work posted while the presenter shuts down, before the
        // assertions read the list.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("user Ivan Petrov +7 900 *** ** 12 false", "finish"), calls)
        // IdleState is a single object, so this checks identity and not just equality.
        assertSame(IdleState, AskPasswordHolder.source.current)
    }

    @Test
    fun loginWithoutAccountHidesItAndSkipGoesToLoginAndPassword() {
        val presenter = presenter()
        // Email login data has no user, so the view is told to hide the account block.
        presenter.initData(VkAskPasswordEmailLoginData("ivan@example.test"))
        // Skipping the password routes to the login-and-password screen.
        presenter.onPasswordSkipped()

        assertEquals(listOf("hideUser", "loginPassword"), calls)
    }
}
