/*
 * Stands in for the VK API methods (`/method/NAME`) that the mini-app SDK calls on the way to a mini app and from the
 * bridge of its page, reached, as VkIdCalls' token is, through the VK SDK's own stored domain (`HostPreferences`, the
 * replacement's address): the signed-in VK account's short profile (`account.getProfileShortInfo`, its name, e-mail
 * address and phone) and its user (`users.get`, with the birth date and how much of it the profile shows when `fields`
 * asks for `bdate`), a mini app by its id (`apps.get`, installed once the user gave it a token), the address of its
 * page with the launch parameters that the browser opens (`apps.getEmbeddedUrl`), the values that a mini app stores
 * for the user (`storage.set`, `storage.get` by `key` or `keys`, `storage.getKeys`), what the user let a mini app see
 * (`apps.getDevicePermissions`, `apps.setDevicePermissions`) and the user's silent tokens for a mini app
 * (`auth.getCredentialsForApp`). It serves the mini apps' pages too (`/apps/{id}`), and the OAuth authorize endpoint
 * (`/authorize`) that gives a mini app its token for the user: `client_id` the app's id, `access_token` a VK token of
 * the user's; the answer is `{"access_token": …, "expires_in": 0, "user_id": …}`, or
 * `{"error": …, "error_description": …}` (401 for a token not the user's, 400 for an app the servers don't hold).
 *
 * The VK account is VkIdCalls' (the wallet user's, under the name and birth date of the person IdentificationCalls
 * holds, with the wallet's login as its e-mail address when the login is one, and the wallet user's phone). Each
 * method runs under a VK token that VkIdCalls issued (`access_token`) and answers in the VK API's form:
 * `{"response": …}`, or `{"error": {"error_code": …, "error_msg": …}}` (5: not a token of the user's, 100: a
 * parameter missing or wrong, or an app the servers don't hold, 113: an unknown user).
 */
package backend

import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The mini apps of [backend]'s VK account and what they stored for it. */
class MiniAppCalls(private val backend: WalletBackend) : Calls {

    /** A mini app: its [id] and [title]; its page is at `/apps/{id}`. */
    data class MiniApp(val id: Long, val title: String)

    /** The mini apps the servers hold. */
    val apps = listOf(MiniApp(7_000_001, "Notes"))

    /** The values each mini app stored for the user, by its id and the value's key. */
    private val storage = ConcurrentHashMap<Long, ConcurrentHashMap<String, String>>()

    /**
     * How much of the birth date the VK profile shows, as the VK API gives it in `bdate_visibility`: 0 none, 1 all of
     * it, 2 the day and month without the year.
     */
    @Volatile
    var birthDateVisibility = 1

    /** The permissions (`email`, `location`) the user gave each mini app, by its id. */
    private val permissions = ConcurrentHashMap<Long, MutableSet<String>>()

    /** The id of the mini app that each token the authorize endpoint issued is for. */
    private val appTokens = ConcurrentHashMap<String, Long>()

    override fun register() {
        method("account.getProfileShortInfo") {
            response(name() + ("email" to backend.wallet.login.takeIf { '@' in it }) + ("phone" to backend.wallet.phone))
        }
        method("users.get") { call ->
            val ids = call.params["user_ids"].orEmpty().split(',').filter { it.isNotBlank() }
            val fields = call.params["fields"].orEmpty().split(',')
            if (ids.any { it != backend.vkId.userId.toString() }) error(113, "Invalid user id")
            else response(listOf(name() + ("id" to backend.vkId.userId) + (if ("bdate" in fields) birthDate() else emptyMap())))
        }
        method("apps.get") { call -> app(call) { response(mapOf("count" to 1, "items" to listOf(app(it)))) } }
        method("apps.getEmbeddedUrl") { call ->
            app(call) { app ->
                val url = call.params["url"]?.takeIf { it.startsWith(page(app)) } ?: return@app error(100, "url is not the app's")
                val launch = "vk_app_id=${app.id}&vk_user_id=${backend.vkId.userId}&vk_platform=mobile_android"
                response(mapOf("view_url" to url + (if ('?' in url) "&" else "?") + launch))
            }
        }
        method("storage.set") { call ->
            app(call) { app ->
                val key = call.params["key"]?.takeIf { it.isNotBlank() } ?: return@app error(100, "key is undefined")
                storage.getOrPut(app.id) { ConcurrentHashMap() }[key] = call.params["value"].orEmpty()
                response(1)
            }
        }
        method("storage.get") { call ->
            app(call) { app ->
                val values = storage[app.id].orEmpty()
                val keys = (listOfNotNull(call.params["key"]) + call.params["keys"].orEmpty().split(',')).filter { it.isNotBlank() }
                response(keys.map { mapOf("key" to it, "value" to values[it].orEmpty()) })
            }
        }
        method("storage.getKeys") { call ->
            app(call) { app ->
                val offset = call.params["offset"]?.toIntOrNull() ?: 0
                val count = call.params["count"]?.toIntOrNull() ?: 100
                response(storage[app.id].orEmpty().keys.sorted().drop(offset).take(count))
            }
        }
        method("apps.getDevicePermissions") { call ->
            app(call) { app -> response(mapOf("permissions" to permissions[app.id].orEmpty().sorted())) }
        }
        method("apps.setDevicePermissions") { call ->
            app(call) { app ->
                val name = call.params["name"]?.takeIf { it.isNotBlank() } ?: return@app error(100, "name is undefined")
                val granted = permissions.getOrPut(app.id) { ConcurrentHashMap.newKeySet() }
                if (call.params["value"] == "true") granted += name else granted -= name
                response(1)
            }
        }
        method("auth.getCredentialsForApp") { call ->
            app(call) {
                val token = mapOf("token" to newToken(), "ttl" to SILENT_TOKEN_TTL, "uuid" to UUID.randomUUID().toString())
                response(mapOf("tokens" to listOf(token + name())))
            }
        }
        backend.on("POST", "/authorize") { call ->
            val app = apps.firstOrNull { it.id.toString() == call.params["client_id"] }
            when {
                !backend.vkId.holds(call.params["access_token"]) ->
                    Answer.error(401, "invalid_token", "User authorization failed: invalid access_token")
                app == null -> Answer.error(400, "invalid_request", "client_id is undefined")
                else -> {
                    val token = newToken().also { appTokens[it] = app.id }
                    Answer.json(mapOf("access_token" to token, "expires_in" to 0, "user_id" to backend.vkId.userId))
                }
            }
        }
        backend.on("GET", "/apps/{id}") { call ->
            apps.firstOrNull { it.id.toString() == call.path.substringAfterLast('/') }
                ?.let { Answer(200, pageHtml(it), "text/html;charset=UTF-8") } ?: Answer.error(404, "not_found")
        }
    }

    /** The address of [app]'s page. */
    fun page(app: MiniApp) = "${backend.url}/apps/${app.id}"

    /** The mini app that the authorize endpoint issued [token] for, or null for a token it didn't issue. */
    fun appOf(token: String?): MiniApp? = appTokens[token]?.let { id -> apps.first { it.id == id } }

    /** The VK account's name: that of the person the wallet holds. */
    private fun name() =
        backend.identification.personalData.let { mapOf("first_name" to it["firstName"], "last_name" to it["lastName"]) }

    /**
     * The VK account's birth date, that of the person the wallet holds, as the VK API writes it (`D.M.YYYY`), with
     * [birthDateVisibility].
     */
    private fun birthDate() = LocalDate.parse(backend.identification.personalData["birthDate"]).let {
        mapOf("bdate" to "${it.dayOfMonth}.${it.monthValue}.${it.year}", "bdate_visibility" to birthDateVisibility)
    }

    /** A new token, as the VK servers write one. */
    private fun newToken() = UUID.randomUUID().toString().replace("-", "")

    /** [app] as `apps.get` lists it, installed for the user once the authorize endpoint gave it a token. */
    private fun app(app: MiniApp) = mapOf(
        "id" to app.id, "title" to app.title, "type" to "mini_app", "webview_url" to page(app), "installed" to (app.id in appTokens.values)
    )

    /** The answer of [answer] for the mini app that [call]'s `app_id` names, or error 100 for none the servers hold. */
    private fun app(call: Call, answer: (MiniApp) -> Answer): Answer =
        apps.firstOrNull { it.id.toString() == call.params["app_id"] }?.let(answer) ?: error(100, "app_id is undefined")

    /**
     * The page of [app]: its title, the user's name, which it asks the bridge for, and a note that it keeps in the
     * app's storage, read when it opens and stored with Save.
     */
    private fun pageHtml(app: MiniApp) =
        "<html><head><title>${app.title}</title></head><body><h1>${app.title}</h1><p id=\"user\"></p>" +
            "<textarea id=\"note\"></textarea><button onclick=\"send('VKWebAppStorageSet', {key: 'note', " +
            "value: document.getElementById('note').value})\">Save</button><script>" +
            "function send(method, params) { AndroidBridge[method](JSON.stringify(params)); }" +
            "window.addEventListener('VKWebAppEvent', function (event) { var data = event.detail.data;" +
            " if (event.detail.type == 'VKWebAppGetUserInfoResult') document.getElementById('user').textContent =" +
            " data.first_name + ' ' + data.last_name;" +
            " if (event.detail.type == 'VKWebAppStorageGetResult') document.getElementById('note').value = data.keys[0].value; });" +
            "send('VKWebAppGetUserInfo', {}); send('VKWebAppStorageGet', {keys: ['note']});</script></body></html>"

    /** Answers the VK API method [name] with [answer] when its call carries a VK token of the user's, else error 5. */
    private fun method(name: String, answer: (Call) -> Answer) = backend.on("POST", "/method/$name") { call ->
        if (backend.vkId.holds(call.params["access_token"])) answer(call)
        else error(5, "User authorization failed: invalid access_token")
    }

    private fun response(value: Any) = Answer.json(mapOf("response" to value))

    private fun error(code: Int, message: String) =
        Answer.json(mapOf("error" to mapOf("error_code" to code, "error_msg" to message)))

    private companion object {
        /** How long a silent token lives, in seconds. */
        const val SILENT_TOKEN_TTL = 600
    }
}
