/*
 * Handles the web app's request to allow messages from a group: it parses the group, intents and
 * key, then asks the session bridge which intents the user already allows. handleRequest stores
 * the parsed Params in a field before any network call, because checkGroupStatus, loadGroupStatus
 * and allowMessagesFrom run later in async callbacks and read that field. If every requested
 * intent is already allowed, the web app gets success at once. Otherwise the group is loaded from
 * the cache bridge and a dialog offers the missing intents. allowMessagesFrom sends a chosen
 * intent list with the stored key and reports the outcome.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.core.extensions.optStringOrNull
import com.vk.core.extensions.toArrayList
import com.vk.core.extensions.toStringList
import com.vk.superapp.api.dto.app.MessageIntent
import com.vk.superapp.api.dto.group.GroupMessageStatus
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.BridgeErrorEventCreator
import com.vk.superapp.browser.internal.bridges.BridgeEventFactory
import com.vk.superapp.js.bridge.ClientError
import com.vk.superapp.js.bridge.events.AllowMessagesFromGroupFailure
import com.vk.superapp.js.bridge.events.AllowMessagesFromGroupResponse
import com.vk.superapp.js.bridge.events.BridgeEventError
import com.vk.superapp.js.bridge.events.EventNames
import org.json.JSONException
import org.json.JSONObject

/**
 * Request values kept between the async steps; key may be null when the request has none.
 */
private data class Params(
    val groupId: Long,
    val intents: List<MessageIntent>,
    val key: String?
)

class AllowMessagesFromGroupCommand(
    private val appId: Long
) : AppContextProvider() {

    /**
     * Replaced by each new handleRequest call, so a later request overwrites the values read by
     * callbacks of an earlier one.
     */
    private var params: Params? = null

    override fun handleRequest(data: String) {
        try {
            val jsonParams = JSONObject(data)
            // A missing group_id sends the same failure event as malformed JSON, without reaching
            // getLong.
            if (!jsonParams.has("group_id")) {
                bridge?.let { bridge ->
                    bridge.sendEventError(
                        EventNames.AllowMessagesFromGroup,
                        AllowMessagesFromGroupFailure(clientError = BridgeEventFactory.createMessageEvent(EventNames.AllowMessagesFromGroup, bridge))
                    )
                }
                return
            }
            // Absent intents give an empty list; subscribe_ids stays null when absent and is
            // passed to MessageIntent.parse as is.
            val intents = jsonParams.optJSONArray("intents")?.toStringList().orEmpty()
            val subscribeIds = jsonParams.optJSONArray("subscribe_ids")?.toArrayList()
            val currentParams = Params(
                groupId = jsonParams.getLong("group_id"),
                intents = MessageIntent.parse(intents, subscribeIds),
                key = jsonParams.optStringOrNull("key")
            )
            // Must be set before checkGroupStatus, which returns silently when params is null.
            params = currentParams
            checkGroupStatus(currentParams.groupId)
        } catch (e: JSONException) {
            bridge?.let { bridge ->
                bridge.sendEventError(
                    EventNames.AllowMessagesFromGroup,
                    AllowMessagesFromGroupFailure(clientError = BridgeEventFactory.createMessageEvent(EventNames.AllowMessagesFromGroup, bridge))
                )
            }
        }
    }


    private fun checkGroupStatus(groupId: Long) {
        val currentUserId = SuperappBridges.auth.getAuth().userId
        // With params unset, no event is sent to the web app.
        val currentParams = params ?: return

        // Zero and negative ids are rejected locally without a network call.
        if (groupId < 1) {
            bridge?.let { bridge ->
                bridge.sendEventError(
                    EventNames.AllowMessagesFromGroup,
                    AllowMessagesFromGroupFailure(clientError = BridgeEventFactory.createMessageEvent(EventNames.AllowMessagesFromGroup, bridge))
                )
            }
            return
        }
        // With disposables null, the safe call skips its whole argument, so no request is made and
        // nothing is sent back.
        disposables?.add(
            SuperappBridges.api.getSessionBridge().getGroupIntentsForUser(groupId, currentUserId, currentParams.intents)
                .subscribe(
                    { status ->
                        if (status.isAllowed() && currentParams.intents.minus(status.allowedIntents()).isEmpty()) {
                            bridge?.sendEventSuccess(
                                EventNames.AllowMessagesFromGroup,
                                AllowMessagesFromGroupResponse(data = AllowMessagesFromGroupResponse.AllowMessagesFromGroupData(result = true))
                            )
                            analytics?.trackEvent("allow_messages_from_group", mapOf("action" to "allow"))
                        } else {
                            val errorCreator = object : BridgeErrorEventCreator {

                                override fun getEventName(): EventNames = EventNames.AllowMessagesFromGroup

                                override fun createErrorEvent(clientError: ClientError): BridgeEventError {
                                    return AllowMessagesFromGroupFailure(clientError = clientError)
                                }
                            }
                            // Only a true result lets the dialog load; a null bridge counts as
                            // false, and then no event is sent.
                            val checkResult = bridge?.checkErrorBackgroundWork(errorCreator) == true
                            if (!checkResult) return@subscribe
                            loadGroupStatus(groupId, status)
                        }
                    },
                    { e ->
                        bridge?.let { bridge ->
                            bridge.sendEventError(
                                EventNames.AllowMessagesFromGroup,
                                AllowMessagesFromGroupFailure(clientError = BridgeEventFactory.createThrowableEvent(EventNames.AllowMessagesFromGroup, bridge, e))
                            )
                        }
                    }
                )
        )
    }

    /**
     * status is passed on so the dialog can leave out intents that are already allowed.
     */
    private fun loadGroupStatus(groupId: Long, status: GroupMessageStatus) {
        disposables?.add(
            SuperappBridges.api.getCacheBridge().getGroup(groupId).subscribe(
                { group ->
                    val currentParams = params ?: return@subscribe
                    // intents not yet allowed, offered to the user unchecked
                    val intentsForApp = currentParams.intents.minus(status.allowedIntents()).associateWith { false }

                    // The dialog gets the group plus two callbacks built with this command, one
                    // for the allow choice and one for cancel.
                    SuperappBridges.uiRouter.showAllowMessagesFromGroup(
                        group = group,
                        intents = intentsForApp,
                        allowMessagesFromGroup = GroupIntentsCallback(this, group),
                        onCancel = AllowMessagesDenyAction(this))
                    analytics?.trackEvent("allow_messages_from_group", mapOf("action" to "show"))
                },
                { e ->
                    bridge?.let { bridge ->
                        bridge.sendEventError(
                            EventNames.AllowMessagesFromGroup,
                            AllowMessagesFromGroupFailure(clientError = BridgeEventFactory.createThrowableEvent(EventNames.AllowMessagesFromGroup, bridge, e))
                        )
                    }
                }
            )
        )
    }

    /**
     * Internal so code outside this class can submit the user's chosen intents for the group.
     */
    internal fun allowMessagesFrom(group: WebGroup, intents: List<MessageIntent>) {
        disposables?.add(
            SuperappBridges.api.getSessionBridge().sendAppIntentsToGroup(appId, group.id, intents, params?.key.orEmpty())
                .subscribe(
                    {
                        bridge?.sendEventSuccess(
                            EventNames.AllowMessagesFromGroup,
                            AllowMessagesFromGroupResponse(data = AllowMessagesFromGroupResponse.AllowMessagesFromGroupData(result = true))
                        )
                        analytics?.trackEvent("allow_messages_from_group", mapOf("action" to "allow"))
                    },
                    { e ->
                        bridge?.let { bridge ->
                            bridge.sendEventError(
                                EventNames.AllowMessagesFromGroup,
                                AllowMessagesFromGroupFailure(clientError = BridgeEventFactory.createThrowableEvent(EventNames.AllowMessagesFromGroup, bridge, e))
                            )
                        }
                    }
                )
        )
    }
}
