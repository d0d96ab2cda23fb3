/*
 * Keeps the system's notification channels and channel groups in step with the accounts held by
 * the repository, on Android O and later. syncAllChannels reads the accounts once, then reconciles
 * groups and after that channels. Each is diffed by id against what NotificationManager already
 * holds: ids no longer wanted are deleted, missing ids are created, and existing ones are left as
 * they are. The remaining functions create or delete one account's group and channels, or remove
 * everything.
 */
package ru.quasano.money.push_notifications.messages.channel

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import account2.AccountRepository
import notifications.AccountChannel
import notifications.AdsChannel
import notifications.ChannelIdentity
import notifications.GeneralChannel
import notifications.NotificationChannelSpec
import notifications.TipsChannel
import notifications.TransactionsChannel
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.YmEncryptedAccount

/**
 * Notification channels and channel groups of the app and of each account; callers reach them as
 * `AppChannels.x`.
 */
object AppChannels {

    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun syncAllChannels(context: Context, ymAccountManager: AccountRepository) {
        // One read of the accounts is used for both passes, so groups and channels are matched
        // against the same list.
        val accounts = ymAccountManager.getEncryptedAccounts()
        val notificationManager = context.getNotificationManager()
        // Groups are synced before channels, so a group exists before any channel that names it is
        // created.
        syncChannelGroups(notificationManager, accounts)
        syncChannels(context, notificationManager, accounts)
    }

    /**
     * Groups are deleted first, then every channel still listed, except the system's default
     * channel.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun deleteAllChannels(context: Context) {
        val notificationManager = context.getNotificationManager()
        notificationManager.notificationChannelGroups.forEach {
            notificationManager.deleteNotificationChannelGroup(it.id)
        }
        notificationManager.notificationChannels
            .filterNot { it.id == NotificationChannel.DEFAULT_CHANNEL_ID }
            .forEach {
                notificationManager.deleteNotificationChannel(it.id)
            }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun deleteAccountChannelGroup(context: Context, account: YmAccount) {
        val notificationManager = context.getNotificationManager()
        // The id comes from the same AccountChannel spec used by createAccountChannels; on
        // Android, deleting a group also deletes the channels in it.
        notificationManager.deleteNotificationChannelGroup(accountGroupSpec(account).id)
    }

    @JvmStatic
    fun accountPrefix(accountId: String): String = "account_$accountId"

    @JvmStatic
    fun buildChannelId(id: String, accountId: String? = null): String =
        accountId?.let { "${accountPrefix(accountId)}_$id" } ?: id

    @RequiresApi(Build.VERSION_CODES.O)
    private fun syncChannelGroups(notificationManager: NotificationManager, accounts: List<YmEncryptedAccount>) {
        // Both sides are keyed by group id, so the diff below only compares ids, never names.
        val existingChannelGroups = notificationManager.notificationChannelGroups
            .associateBy { it.id }
        val actualChannelGroups = accounts.asSequence()
            .map(::accountGroupSpec)
            .associateBy { it.id }

        // Only groups whose id matches no current account are candidates for deletion.
        existingChannelGroups.asSequence()
            .filterNot { actualChannelGroups.containsKey(it.key) }
            // groups that still hold a channel with default importance are kept
            .filterNot { accountRelatedGroup -> accountRelatedGroup.value.channels.any { it.importance == NotificationManagerCompat.IMPORTANCE_DEFAULT } }
            .forEach { (accountChannelGroupId, _) -> notificationManager.deleteNotificationChannelGroup(accountChannelGroupId) }

        // Only groups not registered yet are created; an existing group keeps its current name.
        notificationManager.createNotificationChannelGroups(
            actualChannelGroups.asSequence()
                .filterNot { existingChannelGroups.containsKey(it.key) }
                .map { it.value }
                .map(::toNotificationChannelGroup)
                .toList()
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun syncChannels(
        context: Context,
        notificationManager: NotificationManager,
        accounts: List<YmEncryptedAccount>
    ) {
        val existingChannels = notificationManager.notificationChannels
            .associateBy { it.id }
        // Global and per-account specs are merged into one map keyed by id; if two specs share an
        // id, associateBy keeps the later one.
        val actualChannels = (listOf(createGlobalChannelSpecs(context))
                + accounts.map { createAccountChannelSpecs(it, context) })
            .flatten()
            .associateBy { it.id }

        existingChannels.asSequence()
            .filterNot { actualChannels.containsKey(it.key) }
            // the system's default channel is never deleted
            .filterNot { it.key == "miscellaneous" }
            .forEach {
                notificationManager.deleteNotificationChannel(it.key)
            }
        // Channels that already exist are filtered out, so changes to their name or description
        // are not pushed by this path.
        notificationManager.createNotificationChannels(
            actualChannels.asSequence()
                .filterNot { existingChannels.containsKey(it.key) }
                .map { toNotificationChannel(it.value) }
                .toList()
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun createAccountChannels(context: Context, account: YmAccount) {
        val notificationManager = context.getNotificationManager()
        // The group is created before its channels so that each channel's group assignment points
        // at an existing group; nothing here checks what is already registered.
        notificationManager.createNotificationChannelGroup(toNotificationChannelGroup(accountGroupSpec(account)))

        val channels = createAccountChannelSpecs(account, context)
            .map { toNotificationChannel(it) }
        notificationManager.createNotificationChannels(channels)
    }

    private fun Context.getNotificationManager(): NotificationManager {
        // The cast assumes the platform's notification service, which is present from API 23
        // onward.
        return getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * These three channels do not depend on any account and are always part of the synced set.
     */
    private fun createGlobalChannelSpecs(context: Context): List<NotificationChannelSpec> = listOf(
        GeneralChannel(context),
        TipsChannel(context),
        AdsChannel(context)
    )

    /**
     * Each account adds these two channels, alongside the one group produced by accountGroupSpec.
     */
    private fun createAccountChannelSpecs(
        account: YmEncryptedAccount,
        context: Context
    ): List<NotificationChannelSpec> = listOf(
        TipsChannel(context, account),
        TransactionsChannel(context, account),
    )

    private fun accountGroupSpec(account: YmEncryptedAccount): ChannelIdentity =
        AccountChannel(account)

    /**
     * Every channel is created at default importance, which is the importance syncChannelGroups
     * checks before it deletes a stale group.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(Build.VERSION_CODES.O)
    private fun toNotificationChannel(spec: NotificationChannelSpec) =
        NotificationChannel(
            spec.id,
            spec.name,
            NotificationManagerCompat.IMPORTANCE_DEFAULT
        ).apply {
            description = spec.description
            // The spec's groupId places the channel under its group in the system settings.
            group = spec.groupId
        }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun toNotificationChannelGroup(spec: ChannelIdentity) =
        NotificationChannelGroup(spec.id, spec.name)
}
