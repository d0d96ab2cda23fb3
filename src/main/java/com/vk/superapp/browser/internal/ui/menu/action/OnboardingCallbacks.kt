package com.vk.superapp.browser.internal.ui.menu.action

/**
 * Handed by the action menu to its action rows, for the onboarding hints shown over them; the
 * rows call nothing on it.
 */
internal interface OnboardingCallbacks
