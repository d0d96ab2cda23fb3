/*
 * Holds the account switcher's user list in a BehaviorSubject and fills it from a serialized cache
 * file and from the profiles-switcher API. refresh() is the entry point, and an auth listener
 * registered at construction calls it again on each auth event. If a list is already published,
 * refresh first trims it to the active sessions and then fetches from the network. If the list is
 * empty, refresh reads the cache file on the io scheduler, publishes what it finds and then
 * fetches from the network. A network success is published on the main thread and then written
 * back to the cache file on io. Each refresh disposes the previous load before starting another.
 */
package com.vk.auth.multiaccount

import androidx.annotation.WorkerThread
import com.vk.api.generated.account.dto.AccountGetProfilesSwitcherInfoResponseDto
import com.vk.auth.main.AuthLib
import com.vk.backoff.retryWithBackoff
import com.vk.core.extensions.subscribeSafe
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.core.utils.VKCLogger
import com.vk.superapp.sessionmanagment.api.domain.Session
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionRepository
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

private const val CACHE_FILE_NAME = "MultiAccountCache.bin"

class MultiAccountRepository(
    private val sessionsRepository: SessionRepository
) {
    /**
     * Seeded with an empty list, so readers see no accounts until a file or network load publishes
     * one.
     */
    private val featureDataMutable = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault<List<MultiAccountUser>>(emptyList())
    /**
     * Observers skip an emission equal to the previous one, such as a network list identical to
     * the cached one.
     */
    private val distinctFeatureData = featureDataMutable.distinctUntilChanged()
    /**
     * Keeps the running load so the next refresh can cancel it; the initial empty disposable makes
     * the first dispose a no-op.
     */
    private var loadDisposable: Disposable = Disposable.empty()

    init {
        AuthLib.addCallback(SwitcherAuthEventListener())
    }

    val users: List<MultiAccountUser>
        get() = featureDataMutable.value ?: emptyList()

    val usersObservable: Observable<List<MultiAccountUser>>
        get() = distinctFeatureData

    fun refresh() {
        // With no active sessions, the published list is left as it is and nothing is loaded.
        if (sessionsRepository.getActiveSessions().isEmpty()) return
        loadDisposable.dispose()
        if (!users.isEmpty()) {
            // This can publish an empty list if any active session has no matching cached user,
            // and it does so before the network reply arrives.
            featureDataMutable.onNext(compareWithKnownSessionList(users, sessionsRepository.getActiveSessions()))
            loadDisposable = loadFromNetwork().toObservable().subscribeSafe { VKCLogger.logWarning("Switcher info loaded") }
        } else {
            // An unreadable or corrupt cache becomes an empty list, so the network step in flatMap
            // still runs.
            loadDisposable = loadFromFile()
                .onErrorReturnItem(emptyList())
                .doOnSuccess(featureDataMutable::onNext)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(::loadFromNetworkFallback)
                .toObservable()
                .subscribeSafe { VKCLogger.logWarning("Switcher info loaded") }
        }
    }

    /**
     * Returns the cached users reordered to follow the session order, dropping users without a
     * session. The result is empty if there are fewer users than sessions or if any session's
     * userId has no match, since the return inside the lambda exits the whole function. For
     * example, users [A,B,C] with sessions [C,A] give [C,A], and sessions [A,D] give [].
     */
    private fun compareWithKnownSessionList(
        list: List<MultiAccountUser>,
        sessionInfoList: List<Session.SessionInfo>
    ): List<MultiAccountUser> =
        if (list.size >= sessionInfoList.size) sessionInfoList.fold(ArrayList<MultiAccountUser>()) { acc, sessionInfo ->
        list.find { it.data.userId == sessionInfo.profile.userId }?.also(acc::add) ?: return emptyList()
        acc
    } else {
        emptyList()
    }

    /**
     * Retries up to five times with backoff from an initial delay of 1000. The map and publish run
     * on the main thread before the switch to io for the file write, so observers get the data
     * before it is saved.
     */
    private fun loadFromNetwork(): io.reactivex.rxjava3.core.Single<List<MultiAccountUser>> = SuperappBridges.api.account
        .getProfilesSwitcherInfo()
        .retryWithBackoff(maxRetries = 5, initialDelay = 1000)
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .map(::toUserList)
        .doOnSuccess(featureDataMutable::onNext)
        .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .doOnSuccess(::saveToFile)

    /**
     * Places each DTO in a slot chosen by its own index in a list sized users plus errors, then
     * drops unfilled slots. For example, users at indexes 0 and 2 plus an unmatched error at 1
     * give a two-item list.
     */
    private fun toUserList(dto: AccountGetProfilesSwitcherInfoResponseDto): List<MultiAccountUser> {
        val users = dto.users
        val errors = dto.errors
        return MutableList<MultiAccountUser?>(users.size + errors.size) { null }.apply {
            users.forEach {
                val data = MultiAccountUserData(
                    it.userId,
                    if (it.lastName.isNotBlank()) it.firstName + " " + it.lastName else it.firstName,
                    it.avatar,
                    it.phone,
                    it.email
                )
                set(
                    it.index,
                    when {
                        // Banned is tested first, so an account that is both banned and
                        // deactivated is reported as Banned.
                        it.isBanned -> MultiAccountUser.Banned(data, RestoreAvailableTime.Never)
                        it.isDeactivated -> MultiAccountUser.Deleted(data, RestoreAvailableTime.Now)
                        else -> MultiAccountUser.Normal(data)
                    }
                )
            }

            // An error slot takes the SessionInfo at the same index, then looks up that user id in
            // the currently published list. A match keeps its old data but is marked as needing
            // full auth; no match leaves the slot null. The qualified users is required because
            // the local users holds the DTO list.
            errors.forEach { accountSwitcherErrorDto ->
                set(
                    accountSwitcherErrorDto.index,
                    sessionsRepository.getSessions()
                        .filterIsInstance<Session.SessionInfo>()
                        .getOrNull(accountSwitcherErrorDto.index)
                        ?.profile
                        ?.userId
                        .let { id -> this@MultiAccountRepository.users.find { it.data.userId == id } }
                        ?.let {
                            MultiAccountUser.ValidationRequired(
                                it.data,
                                ValidationRequiredType.FULL_AUTH
                            )
                        }
                )
            }
        }.filterNotNull()
    }

    /**
     * A missing file succeeds with an empty list, a null deserialization result also becomes
     * empty, and read or deserialize failures are emitted as errors.
     */
    private fun loadFromFile(): io.reactivex.rxjava3.core.Single<List<MultiAccountUser>> = io.reactivex.rxjava3.core.Single.create { emitter ->
        val file = File(SuperappApiCore.context.cacheDir, CACHE_FILE_NAME)
        if (file.isFile && file.exists()) {
            val bytes =
                try {
                    DataInputStream(BufferedInputStream(FileInputStream(file))).use {
                        // The whole file is read in one buffer sized to the file length.
                        val byteArray = ByteArray(file.length().toInt())
                        it.readFully(byteArray)
                        byteArray
                    }
                } catch (e: IOException) {
                    emitter.onError(e)
                    return@create
                }

            try {
                val result = Serializer
                    .deserializeList<MultiAccountUser>(bytes, MultiAccountUser::class.java.classLoader)
                    .orEmpty()
                emitter.onSuccess(result)
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        } else emitter.onSuccess(emptyList())
    }

    /**
     * The list from the file is not passed on; the flatMap result is always the network list.
     */
    private fun loadFromNetworkFallback(dataFromFile: List<MultiAccountUser>): io.reactivex.rxjava3.core.SingleSource<List<MultiAccountUser>> = loadFromNetwork()

    @WorkerThread
    @Synchronized
    private fun saveToFile(data: List<MultiAccountUser>) {
        val file = File(SuperappApiCore.context.cacheDir, CACHE_FILE_NAME).apply {
            if (exists()) {
                delete()
                createNewFile()
            }
        }
        val bytes = Serializer.serializeList(data)
        file.outputStream().use {
            it.write(bytes)
        }
    }
}
