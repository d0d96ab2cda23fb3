package com.vk.superapp.api.dto.clips

import org.json.JSONObject

/**
 * The clip box a mini app sends with VKWebAppShowClipBox, handed as it came to the host's clip
 * editor (SuperappUiRouterBridge.openClipBox), which reads the fields it supports.
 */
class WebClipBox(val json: JSONObject) {

    companion object {

        fun parse(json: JSONObject): WebClipBox = WebClipBox(json)
    }
}
