package com.vk.superapp.sessionmanagment.impl

import android.app.Application
import android.content.Context
import com.vk.dto.common.id.UserId
import com.vk.superapp.sessionmanagment.api.domain.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * The session store the login SDK builds reads sessions left in plain text, and moves them
 * into its encrypted store so a later read finds them there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagementFactoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun create() = SessionManagementFactory().create(
        context,
        { Executors.newSingleThreadExecutor() },
        { Executors.newSingleThreadExecutor() },
        { Executors.newSingleThreadExecutor() },
        { true }
    )

    @Test
    fun oldPlainSessionIsReadAndMovedToEncryptedStore() {
        val old = context.getSharedPreferences("SessionManagement.prefs", Context.MODE_PRIVATE)
        old.edit()
            .putString("session_keys", "[\"7\"]")
            .putString("session_7", "{\"access_token\":\"tok\",\"expires_in\":3600,\"user_id\":7}")
            .commit()
        val expected = listOf(Session.SessionInfo(Session.Tokens("tok", 3600), Session.Profile(UserId(7L))))

        assertEquals(expected, create().sessionRepository.getSessions())
        assertFalse(old.contains("session_7"))
        // A new store (same files, same master key) finds the session in the encrypted store.
        assertEquals(expected, create().sessionRepository.getActiveSessions())
    }

    @Test
    fun disabledStoreHasNoSessions() {
        val management = SessionManagementFactory().create(
            context, { Executors.newSingleThreadExecutor() }, { Executors.newSingleThreadExecutor() },
            { Executors.newSingleThreadExecutor() }, { false }
        )
        assertEquals(emptyList<Session>(), management.sessionRepository.getSessions())
    }
}
