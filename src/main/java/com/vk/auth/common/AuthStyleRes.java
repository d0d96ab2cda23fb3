package com.vk.auth.common;

/**
 * Resource ids that callers read as {@code AuthStyleRes.name} (styles): each field is the R field of
 * the resource named after it.
 */
public final class AuthStyleRes {

    public static final int BottomSheetTheme = R.style.bottom_sheet_theme;
    public static final int ModalAuthTheme = R.style.modal_auth_theme;
    public static final int VkSpinnerButton = R.style.vk_spinner_button;
    public static final int bottomSheetTheme = R.style.bottom_sheet_theme;
    public static final int bottom_sheet_theme = R.style.bottom_sheet_theme;
    public static final int captchaTheme = R.style.captcha_theme;
    public static final int serviceInfoPopup = R.style.service_info_popup;
    public static final int textAppearanceCentered = R.style.text_appearance_centered;
    public static final int textAppearanceDefault = R.style.text_appearance_default;
    public static final int toolbarTitleAppearance = R.style.toolbar_title_appearance;

    private AuthStyleRes() {
    }
}
