/*
 * Lists the actions a screen can offer the user, each tied to the string resource for its label.
 */
package ru.quasano.money.core.actions;

import androidx.annotation.StringRes;

import app.events.CoreStrings;

public enum UserAction {

    /**
     * Повторить действие
     */
    TRY_AGAIN(CoreStrings.action_try_again),

    /**
     * Выполнить авторизацию для доступа
     */
    AUTHENTICATE(CoreStrings.action_authenticate),

    /**
     * Повторная авторизация для доступа
     */
    FORCE_AUTHENTICATE(CoreStrings.action_force_authenticate),

    /**
     * Восстановить доступ
     */
    RESTORE_ACCESS(CoreStrings.action_restore_access),

    /**
     * Открыть веб-страницу
     */
    OPEN_WEB_PAGE(CoreStrings.action_open_web_page),

    /**
     * Открыть сайт
     */
    OPEN_SITE(CoreStrings.action_open_site),

    /**
     * Контакты
     */
    CONTACT_SUPPORT(CoreStrings.action_contact_support),

    /**
     * Закрыть
     */
    CLOSE(CoreStrings.action_close);

    /**
     * Android string resource id from `CoreStrings`, fixed per constant and read directly by
     * callers.
     */
    @StringRes
    public final int resId;

    UserAction(@StringRes int resId) {
        this.resId = resId;
    }
}
