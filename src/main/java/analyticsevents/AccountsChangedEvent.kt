package analyticsevents

import ru.quasano.money.analytics.events.AnalyticsEvent

/**
 * Event named "accountsChanged": the number of stored accounts changed on a reload.
 */
class AccountsChangedEvent : AnalyticsEvent("accountsChanged")
