package com.vk.registration.funnels

/**
 * A screen element whose first and last interaction times are tracked during authorization.
 */
interface TrackingElement {

    /**
     * The tracked elements of the registration screens. Their ordinals are serialized, so new
     * entries go at the end.
     */
    enum class Registration : TrackingElement {
        CAPTCHA,
    }
}
