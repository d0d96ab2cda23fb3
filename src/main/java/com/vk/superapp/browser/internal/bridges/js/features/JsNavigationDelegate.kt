/*
 * Routes three JavaScript bridge calls (QR code reader, contact picker and vmoji capture) to
 * native UI command handlers. Each method records an analytics event and asks the bridge to
 * register the call with its raw payload, stopping if registration returns false. Otherwise it
 * posts to the UI thread, where it looks up the matching command handler and executes it. A
 * missing presenter, controller or handler at any step turns the call into a silent no-op.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.core.utils.ThreadUtils

internal open class JsNavigationDelegate(protected open val bridge: JsVkBrowserCoreBridge) {

    /**
     * Открыть сканнер QR-кодов на устройстве пользователя.
     * @param unsafeData Контейнер параметров
     */

    fun openCodeReader(unsafeData: String) {
        // The event is tracked before the registration check, so calls that are later rejected are
        // still counted.
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.OPEN_CODE_READER.fullName)
        if (!bridge.registerMethodCall(JsApiMethodType.OPEN_CODE_READER, unsafeData)) return
        // The presenter is read again inside the posted lambda, so if it is cleared before the UI
        // thread runs this, nothing happens.
        ThreadUtils.runOnUiThread {
            bridge.presenter?.getCommandController()?.getHandler(VkUiCommand.OPEN_CODE_READER)?.execute()
        }
    }

    /**
     * Вызовет стандартный интерфейс выбора контакта из списка.
     * @param unsafeData Контейнер параметров
     */

    fun openContacts(unsafeData: String) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.OPEN_CONTACTS.fullName)
        // Only this method consults the block list, and it does so before registering, so a
        // blocked call is never registered.
        if (bridge.isMethodBlocked(JsApiMethodType.OPEN_CONTACTS)) {
            return
        }
        if (!bridge.registerMethodCall(JsApiMethodType.OPEN_CONTACTS, unsafeData)) return
        ThreadUtils.runOnUiThread {
            bridge.presenter?.getCommandController()?.getHandler(VkUiCommand.OPEN_CONTACTS)?.execute()
        }
    }

    /**
     * Метод открывает съемку vmoji, передавая ей полученные параметры.
     * @param unsafeData Контейнер параметров
     */

    fun openVmojiCapture(unsafeData: String) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.VMOJI_UPLOAD_PHOTO.fullName)
        if (!bridge.registerMethodCall(JsApiMethodType.VMOJI_UPLOAD_PHOTO, unsafeData)) return
        ThreadUtils.runOnUiThread {
            // Unlike the other two handlers, this one receives the unparsed payload. Analytics and
            // registration use the VMOJI_UPLOAD_PHOTO method type, while the handler key is
            // OPEN_VMOJI_CAPTURE.
            bridge.presenter?.getCommandController()?.getHandler(VkUiCommand.OPEN_VMOJI_CAPTURE)?.execute(unsafeData)
        }
    }
}
