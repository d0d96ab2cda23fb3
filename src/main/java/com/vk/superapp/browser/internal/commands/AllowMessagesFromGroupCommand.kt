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
import com.vk.superapp.js.bridge.events.BridgeEvent
import com.vk.superapp.js.bridge.events.EventNames
import com.vk.superapp.js.bridge.events.EventParams
import com.vk.superapp.js.bridge.events.FragmentOffersSearchBinding
import com.vk.superapp.js.bridge.events.PreApprovedAutoPayment
import org.json.JSONException
import org.json.JSONObject

private data class Params(
    val groupId: Long,
    val intents: List<MessageIntent>,
    val key: String?
)

class AllowMessagesFromGroupCommand(
    private val appId: Long
) : AppContextProvider() {

    private var params: Params? = null

    override fun handleRequest(data: String) {
        try {
            val jsonParams = JSONObject(data)
            if (!jsonParams.has("group_id")) {
                getBridge()?.let { bridge ->
                    bridge.sendEventError(
                        EventNames.AllowMessagesFromGroup,
                        AllowMessagesFromGroupFailure(type = BridgeEventFactory.createInvalidParamsError(EventNames.AllowMessagesFromGroup, bridge))
                    )
                }
                return
            }
            val intents = jsonParams.optJSONArray("intents")?.toStringList().orEmpty()
            val subscribeIds = jsonParams.optJSONArray("subscribe_ids")?.toArrayList()
            val currentParams = Params(
                groupId = jsonParams.getLong("group_id"),
                intents = MessageIntent.parse(intents, subscribeIds),
                key = jsonParams.optStringOrNull("key")
            )
            params = currentParams
            checkGroupStatus(currentParams.groupId)
        } catch (e: JSONException) {
            getBridge()?.let { bridge ->
                bridge.sendEventError(
                    EventNames.AllowMessagesFromGroup,
                    AllowMessagesFromGroupFailure(type = BridgeEventFactory.createInvalidParamsError(EventNames.AllowMessagesFromGroup, bridge))
                )
            }
        }
    }

    override fun handleEvent(data: EventParams) {
        data as FragmentOffersSearchBinding
        val currentParams = Params(
            groupId = data.groupId(),
            intents = MessageIntent.parse(data.intents().orEmpty(), data.subscribeIds()),
            key = data.key()
        )
        params = currentParams
        checkGroupStatus(data.groupId())
    }

    private fun checkGroupStatus(groupId: Long) {
        val currentUserId = SuperappBridges.auth.getAuthData().userId
        val currentParams = params ?: return

        if (groupId < 1) {
            getBridge()?.let { bridge ->
                bridge.sendEventError(
                    EventNames.AllowMessagesFromGroup,
                    AllowMessagesFromGroupFailure(type = BridgeEventFactory.createInvalidParamsError(EventNames.AllowMessagesFromGroup, bridge))
                )
            }
            return
        }
        getDisposables()?.a(
            SuperappBridges.api.groupMessages().getAllowStatus(groupId, currentUserId, currentParams.intents)
                .l0(
                    { status ->
                        if (status.isAllowed() && currentParams.intents.minus(status.allowedIntents()).isEmpty()) {
                            getBridge()?.sendEventSuccess(
                                EventNames.AllowMessagesFromGroup,
                                PreApprovedAutoPayment(data = PreApprovedAutoPayment.Data(true))
                            )
                            getAnalytics()?.trackEvent("allow_messages_from_group", "allow")
                        } else {
                            val errorCreator = object : BridgeErrorEventCreator {

                                override fun getEventName(): EventNames = EventNames.AllowMessagesFromGroup

                                override fun createErrorEvent(error: ClientError): BridgeEvent {
                                    return AllowMessagesFromGroupFailure(type = error)
                                }
                            }
                            val checkResult = getBridge()?.checkErrorBackgroundWork(errorCreator) == true
                            if (!checkResult) return@l0
                            loadGroupStatus(groupId, status)
                        }
                    },
                    { e ->
                        getBridge()?.let { bridge ->
                            bridge.sendEventError(
                                EventNames.AllowMessagesFromGroup,
                                AllowMessagesFromGroupFailure(type = BridgeEventFactory.createThrowableEvent(EventNames.AllowMessagesFromGroup, bridge, e))
                            )
                        }
                    }
                )
        )
    }

    private fun loadGroupStatus(groupId: Long, status: GroupMessageStatus) {
        getDisposables()?.a(
            SuperappBridges.api.groups().getById(groupId).l0(
                { group ->
                    val currentParams = params ?: return@l0
                    // intents not yet allowed, offered to the user unchecked
                    val intentsForApp = currentParams.intents.minus(status.allowedIntents()).associateWith { false }

                    SuperappBridges.uiRouter.showAllowMessagesFromGroup(
                        group = group,
                        intents = intentsForApp,
                        allowMessagesFromGroup = { intents -> allowMessagesFrom(group, intents) },
                        onCancel = { getBridge()?.cancel(EventNames.AllowMessagesFromGroup) })
                    getAnalytics()?.trackEvent("allow_messages_from_group", "show")
                },
                { e ->
                    getBridge()?.let { bridge ->
                        bridge.sendEventError(
                            EventNames.AllowMessagesFromGroup,
                            AllowMessagesFromGroupFailure(type = BridgeEventFactory.createThrowableEvent(EventNames.AllowMessagesFromGroup, bridge, e))
                        )
                    }
                }
            )
        )
    }

    private fun allowMessagesFrom(group: WebGroup, intents: List<MessageIntent>) {
        getDisposables()?.a(
            SuperappBridges.api.groupMessages().allowMessages(appId, group.id, intents, params?.key)
                .l0(
                    {
                        getBridge()?.sendEventSuccess(
                            EventNames.AllowMessagesFromGroup,
                            PreApprovedAutoPayment(data = PreApprovedAutoPayment.Data(true))
                        )
                        getAnalytics()?.trackEvent("allow_messages_from_group", "allow")
                    },
                    { e ->
                        getBridge()?.let { bridge ->
                            bridge.sendEventError(
                                EventNames.AllowMessagesFromGroup,
                                AllowMessagesFromGroupFailure(type = BridgeEventFactory.createThrowableEvent(EventNames.AllowMessagesFromGroup, bridge, e))
                            )
                        }
                    }
                )
        )
    }
}
