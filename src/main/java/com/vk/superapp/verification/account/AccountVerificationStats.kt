/*
 * Builds analytics navigation events for the account verification screens and sends them. Each
 * public method maps the current VerificationState, or the screens it is given, to an event type,
 * a pair of screens and optional navigation items. It hands these to sendEvent, which writes a
 * debug log line and sends one TypeVkConnectNavigationItem through EventBuilder. The vkIdFlow flag
 * is fixed at construction and picks the source string on every event, and also the "vkid" or
 * "sferum" values. The class keeps no other state, so calls need no particular order. States with
 * no mapping only write a debug line and send nothing.
 */
package com.vk.superapp.verification.account

import com.vk.stat.sak.model.builders.EventBuilder
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.NavigationFieldItem
import com.vk.stat.sak.scheme.SchemeStatSak.TypeVkConnectNavigationItem
import com.vk.stat.sak.scheme.SchemeStatSak.TypeVkConnectNavigationItem.EventType
import com.vk.superapp.core.utils.VKCLogger
import com.vk.superapp.verification.account.VerificationState.AuthActivatedSuccessState
import com.vk.superapp.verification.account.VerificationState.ConnectRequest
import com.vk.superapp.verification.account.VerificationState.ConnectSuccessState
import com.vk.superapp.verification.account.VerificationState.DataNotMatch
import com.vk.superapp.verification.account.VerificationState.DataWillChange
import com.vk.superapp.verification.account.VerificationState.EsiaConnectionErrorState
import com.vk.superapp.verification.account.VerificationState.EsiaLinkedToAnotherState
import com.vk.superapp.verification.account.VerificationState.EsiaNotVerifiedState
import com.vk.superapp.verification.account.VerificationState.OnboardingRetryState
import com.vk.superapp.verification.account.VerificationState.OnboardingState

/**
 * vkIdFlow cannot change after construction, so one instance reports only one of the two sources;
 * the other flow needs its own instance.
 */
internal class AccountVerificationStats(private val vkIdFlow: Boolean) {

    /**
     * Gives the sourceA of every event: true yields "ma_account_verification" and false yields
     * "sferum_account_verification".
     */
    private fun getVerificationSource(): String = when (vkIdFlow) {
        true -> "ma_account_verification"
        false -> "sferum_account_verification"
    }

    /**
     * screenA is used twice, as the EventBuilder event and as the item's screen_a. sourceB,
     * screenB and navigationItems may be null, and every caller here passes null for sourceB.
     */
    private fun sendEvent(
        type: EventType,
        sourceA: String?,
        sourceB: String?,
        screenA: EventScreen,
        screenB: EventScreen?,
        navigationItems: List<NavigationFieldItem>?
    ) {
        // Kotlin string templates print null arguments as "null", so the log line is still built
        // when screenB or the items are absent.
        VKCLogger.logDebug("<$type> $sourceA $screenA $sourceB $screenB $navigationItems")

        // Builds the event and sends it in one step, with no retry or result check here.
        EventBuilder(
            event = screenA,
            item = TypeVkConnectNavigationItem(
                event_type = type,
                source_a = sourceA,
                source_b = sourceB,
                screen_a = screenA,
                navigations = navigationItems,
                screen_b = screenB
            )
        ).send()
    }

    /**
     * Call when VA starts
     * */
    fun logStartOnboarding() {
        // Marks entry into verification as a move from NOWHERE to ONBOARDING_ESIA, with no
        // navigation items.
        sendEvent(
            type = EventType.GO,
            sourceA = getVerificationSource(),
            sourceB = null,
            screenA = EventScreen.NOWHERE,
            screenB = EventScreen.ONBOARDING_ESIA,
            navigationItems = null
        )
    }

    /**
     * Call it when somewhere happens transition between screens
     * */
    fun logNavigation(currentScreen: EventScreen, screenTo: EventScreen) {
        // The caller supplies both screens, and they are passed through unchecked, so the same
        // screen may be given twice.
        sendEvent(
            type = EventType.GO,
            sourceA = getVerificationSource(),
            sourceB = null,
            screenA = currentScreen,
            screenB = screenTo,
            navigationItems = null
        )
    }

    /**
     * Call it when any onboarding screen appear
     * */
    fun logScreenState(currentState: VerificationState) {
        // The three ESIA error states are matched by equality, not with is, and report
        // CLOSE_ESIA_ERROR_TAB. Every other state reports GO. For example, EsiaNotVerifiedState
        // gives CLOSE_ESIA_ERROR_TAB and OnboardingState gives GO.
        val type = when (currentState) {
            EsiaConnectionErrorState, EsiaLinkedToAnotherState, EsiaNotVerifiedState -> {
                EventType.CLOSE_ESIA_ERROR_TAB
            }

            else -> EventType.GO
        }
        // Both items are always present: CLOSE_TAB with isSynchronized 1, and ESIA_AWAY carrying
        // "vkid" or "sferum" according to vkIdFlow.
        val navigationItems = listOfNotNull(
            NavigationFieldItem(name = NavigationFieldItem.Name.CLOSE_TAB, isSynchronized = 1),
            NavigationFieldItem(name = NavigationFieldItem.Name.ESIA_AWAY, value = if (vkIdFlow) "vkid" else "sferum")
        )
        // The screen comes from the state's own screen property, and the target is always NOWHERE.
        sendEvent(
            type = type,
            sourceA = getVerificationSource(),
            sourceB = null,
            screenA = currentState.screen,
            screenB = EventScreen.NOWHERE,
            navigationItems = navigationItems
        )
    }

    /**
     * Call it when needed primary onboarding button clicked
     * */
    fun onPrimaryButtonClick(currentState: VerificationState) {
        // Each branch reports a fixed screenA for its state. Where it adds an ESIA_AWAY item, the
        // value names where the button leads.
        when (currentState) {
            is OnboardingState, is OnboardingRetryState -> {
                // Both onboarding variants report the same "connect_esia_account" destination from
                // ONBOARDING_ESIA.
                val navigationItems = listOf(
                    NavigationFieldItem(
                        name = NavigationFieldItem.Name.ESIA_AWAY,
                        value = "connect_esia_account"
                    )
                )
                sendEvent(
                    type = EventType.GO,
                    sourceA = getVerificationSource(),
                    sourceB = null,
                    screenA = EventScreen.ONBOARDING_ESIA,
                    screenB = null,
                    navigationItems = navigationItems
                )
            }

            is ConnectRequest -> {
                // The connect request button is reported as moving from the start screen to OTHER,
                // with no items.
                sendEvent(
                    type = EventType.GO,
                    sourceA = getVerificationSource(),
                    sourceB = null,
                    screenA = EventScreen.CONNECT_ACCOUNTS_VKID_ESIA_START,
                    screenB = EventScreen.OTHER,
                    navigationItems = null
                )
            }

            is EsiaLinkedToAnotherState -> {
                // The linked-to-another-account button is reported as leading to "support".
                val navigationItems = listOf(
                    NavigationFieldItem(
                        name = NavigationFieldItem.Name.ESIA_AWAY,
                        value = "support"
                    )
                )
                sendEvent(
                    type = EventType.GO,
                    sourceA = getVerificationSource(),
                    sourceB = null,
                    screenA = EventScreen.ESIA_LINKED_TO_ANOTHER_VKID,
                    screenB = null,
                    navigationItems = navigationItems
                )
            }

            is EsiaNotVerifiedState -> {
                // The not-verified button is reported as leading to "esia_support".
                val navigationItems = listOf(
                    NavigationFieldItem(
                        name = NavigationFieldItem.Name.ESIA_AWAY,
                        value = "esia_support"
                    )
                )
                sendEvent(
                    type = EventType.GO,
                    sourceA = getVerificationSource(),
                    sourceB = null,
                    screenA = EventScreen.ESIA_NOT_VERIFIED,
                    screenB = null,
                    navigationItems = navigationItems
                )
            }

            is DataNotMatch -> {
                // Joins the string form of each migration item with commas, so two items A and B
                // become "A,B".
                val synchronizedItems = currentState.migrationItems.joinToString(",")
                // isSynchronized 1 here and 0 in the DataWillChange branch is the only difference
                // between the two events those branches send.
                val navigationItems = listOf(
                    NavigationFieldItem(
                        name = NavigationFieldItem.Name.ESIA_AWAY,
                        isSynchronized = 1
                    ),
                    NavigationFieldItem(
                        name = NavigationFieldItem.Name.ESIA_SYNCHRONIZED_DATA,
                        value = synchronizedItems
                    )
                )
                // Both data branches report the move from the synchronize request screen to the
                // connect success screen.
                sendEvent(
                    type = EventType.GO,
                    sourceA = getVerificationSource(),
                    sourceB = null,
                    screenA = EventScreen.REQUEST_SYNCHRONIZE_DATA_VKID_ESIA,
                    screenB = EventScreen.CONNECT_ACCOUNTS_VKID_ESIA_SUCCESS,
                    navigationItems = navigationItems
                )
            }

            is DataWillChange -> {
                // Built the same way as for DataNotMatch: the migration items joined with commas.
                val synchronizedItems = currentState.migrationItems.joinToString(",")
                val navigationItems = listOf(
                    NavigationFieldItem(
                        name = NavigationFieldItem.Name.ESIA_AWAY,
                        isSynchronized = 0
                    ),
                    NavigationFieldItem(
                        name = NavigationFieldItem.Name.ESIA_SYNCHRONIZED_DATA,
                        value = synchronizedItems
                    )
                )
                // Same screens as the DataNotMatch branch; only the items above differ.
                sendEvent(
                    type = EventType.GO,
                    sourceA = getVerificationSource(),
                    sourceB = null,
                    screenA = EventScreen.REQUEST_SYNCHRONIZE_DATA_VKID_ESIA,
                    screenB = EventScreen.CONNECT_ACCOUNTS_VKID_ESIA_SUCCESS,
                    navigationItems = navigationItems
                )
            }

            is ConnectSuccessState -> {
                // Reports ESIA_AUTH_ACTIVATED_SUCCESS as the screen, with no target and no items.
                sendEvent(
                    type = EventType.GO,
                    sourceA = getVerificationSource(),
                    sourceB = null,
                    screenA = EventScreen.ESIA_AUTH_ACTIVATED_SUCCESS,
                    screenB = null,
                    navigationItems = null
                )
            }

            is AuthActivatedSuccessState -> {
                // Records which flow the user returns to, "vkid" or "sferum", chosen by vkIdFlow.
                val navigationItems = listOf(
                    NavigationFieldItem(
                        name = NavigationFieldItem.Name.ESIA_AWAY,
                        value = if (vkIdFlow) "vkid" else "sferum"
                    )
                )
                // Reports CONNECT_ACCOUNTS_VKID_ESIA_SUCCESS as the screen.
                sendEvent(
                    type = EventType.GO,
                    sourceA = getVerificationSource(),
                    sourceB = null,
                    screenA = EventScreen.CONNECT_ACCOUNTS_VKID_ESIA_SUCCESS,
                    screenB = null,
                    navigationItems = navigationItems
                )
            }

            else -> {
                // Any other state only writes a debug line, so adding a new state sends no event
                // until it gets its own branch.
                VKCLogger.logDebug("There isn't stats for $currentState. There was a call to onPrimaryButtonClick")
            }
        }
    }


    /**
     * Handles the secondary button. The retry screen leads to the FAQ, the three error states
     * report closing the error tab, and the connect request leaves to NOWHERE. Any other state
     * only writes a debug line.
     */
    fun onSecondaryButtonClick(currentState: VerificationState) {
        when (currentState) {
            is OnboardingRetryState -> {
                // Only the retry state has a secondary action here; its button leads to
                // "esia_faq".
                val navigationItems = listOf(
                    NavigationFieldItem(
                        name = NavigationFieldItem.Name.ESIA_AWAY,
                        value = "esia_faq"
                    )
                )
                sendEvent(
                    type = EventType.GO,
                    sourceA = getVerificationSource(),
                    sourceB = null,
                    screenA = EventScreen.ONBOARDING_ESIA,
                    screenB = null,
                    navigationItems = navigationItems
                )
            }

            is EsiaConnectionErrorState -> {
                // Uses the same CLOSE_ESIA_ERROR_TAB type that logScreenState reports for this
                // state, and takes the screen from the state object.
                sendEvent(
                    type = EventType.CLOSE_ESIA_ERROR_TAB,
                    sourceA = getVerificationSource(),
                    sourceB = null,
                    screenA = EsiaConnectionErrorState.screen,
                    screenB = null,
                    navigationItems = null
                )
            }

            is ConnectRequest -> {
                // Holds a single ESIA_AWAY item naming the flow being returned to.
                val navigationItems = listOfNotNull(
                    NavigationFieldItem(
                        name = NavigationFieldItem.Name.ESIA_AWAY,
                        value = if (vkIdFlow) "vkid" else "sferum"
                    )
                )
                // Declining the connect request is reported as leaving the start screen for
                // NOWHERE.
                sendEvent(
                    type = EventType.GO,
                    sourceA = getVerificationSource(),
                    sourceB = null,
                    screenA = EventScreen.CONNECT_ACCOUNTS_VKID_ESIA_START,
                    screenB = EventScreen.NOWHERE,
                    navigationItems = navigationItems
                )
            }

            is EsiaLinkedToAnotherState -> {
                // Closing this error tab sends no target screen and no items.
                sendEvent(
                    type = EventType.CLOSE_ESIA_ERROR_TAB,
                    sourceA = getVerificationSource(),
                    sourceB = null,
                    screenA = EsiaLinkedToAnotherState.screen,
                    screenB = null,
                    navigationItems = null
                )
            }

            is EsiaNotVerifiedState -> {
                // Handled the same way as the other two error states: CLOSE_ESIA_ERROR_TAB with
                // the state's own screen.
                sendEvent(
                    type = EventType.CLOSE_ESIA_ERROR_TAB,
                    sourceA = getVerificationSource(),
                    sourceB = null,
                    screenA = EsiaNotVerifiedState.screen,
                    screenB = null,
                    navigationItems = null
                )
            }

            else -> {
                // Unmapped states send nothing; only this debug line is written.
                VKCLogger.logDebug("There isn't stats for $currentState. There was a call to onSecondaryButtonClick")
            }
        }
    }
}
