package com.vk.auth.oauth

import android.app.Activity
import com.vk.auth.main.SignUpRouter

/**
 * Where an OAuth flow shows its modals: the activity they are shown over and the sign-up router
 * their actions (support, restore, ...) go to.
 */
interface OAuthHost {
    val activity: Activity
    val router: SignUpRouter
}
