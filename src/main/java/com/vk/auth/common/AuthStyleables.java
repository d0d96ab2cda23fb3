package com.vk.auth.common;

/**
 * Styleable ids that callers read as {@code AuthStyleables.name}: each field is the R field of the styleable (or of
 * its attribute index) named after it.
 */
public final class AuthStyleables {

    public static final int[] VkAuthButton = R.styleable.VkAuthButton;
    public static final int VkAuthButton_vk_leftIcon = R.styleable.VkAuthButton_vk_leftIcon;
    public static final int VkAuthButton_vk_leftIconGravity = R.styleable.VkAuthButton_vk_leftIconGravity;
    public static final int VkAuthButton_vk_leftIconTint = R.styleable.VkAuthButton_vk_leftIconTint;
    public static final int VkAuthButton_vk_text = R.styleable.VkAuthButton_vk_text;
    public static final int VkAuthButton_vk_textColor = R.styleable.VkAuthButton_vk_textColor;

    private AuthStyleables() {
    }
}
