/*
 * Two singleton states of an OAuth flow: Idle and Finished.
 */
package com.vk.auth.oauth.model

sealed class OAuthFlowState {

    object Finished : OAuthFlowState()

    object Idle : OAuthFlowState()

}
