/*
 * Checks the app's REST interface and socket client, as resolved from its Koin modules, against
 * the Backend. The first test registers with the code the backend recorded for the phone, logs in,
 * reads my info with the token kept by UserManager, and receives a socket notification. The second
 * test checks that a failed login's error body parses as ErrorResponse. Koin is stopped after each
 * test together with the backend.
 */
package com.lanrotia.lanrotia

import com.google.gson.Gson
import com.lanrotia.backend.Backend
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.requests.LoginRequest
import com.lanrotia.lanrotia.data.response.ErrorResponse
import com.lanrotia.lanrotia.util.SocketManager
import com.lanrotia.lanrotia.util.UserManager
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The data layer as the app's Koin modules build it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private lateinit var backend: Backend
    /**
     * Resolved from the global Koin context on every access, so it always comes from the context
     * running at that moment.
     */
    private val repo: AllRepository get() = GlobalContext.get().koin.get()
    private val userManager: UserManager get() = GlobalContext.get().koin.get()

    @Before
    fun setUp() {
        backend = StartSupport.startBackend()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun registerLogInAndReadMyInfoThenReceiveASocketEvent() {
        val phone = "+905551234567"
        val api = repo.restInterface
        // Requests the SMS code first; backend.lastCode then supplies it as the password for both
        // register and login.
        api.smsVerification(phone, "en").execute()
        val registered = api.registerUser(LoginRequest().apply {
            phoneNumber = phone; password = backend.lastCode(phone); lang = "en"
        }).execute().body()!!
        // Stores the registration result in UserManager before the next calls are made.
        userManager.refreshLoginState(registered)

        val loggedIn = api.loginUser(LoginRequest().apply { phoneNumber = phone; password = backend.lastCode(phone) }).execute()
        assertEquals(registered.info!!.id, loggedIn.body()!!.info!!.id)
        // the token the app keeps goes out with the next call
        val me = api.getMyUserInfo().execute().body()!!.info!!
        assertEquals(phone, me.phoneNumber)

        val socket = SocketManager(userManager).socket!!
        val got = LinkedBlockingQueue<Any>()
        socket.on("notification") { args -> got.add(args[0]) }
        val end = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for up to 10 s until the backend counts a "main" socket for this user,
        // because an event emitted before the connection would reach nobody.
        while (backend.socketsOf(me.id, "main") == 0 && System.currentTimeMillis() < end) Thread.sleep(50)
        backend.emitTo(me.id, "main", "notification", """{"title":"hello"}""")
        // poll returns null after 10 s without an event, and the cast then fails the test.
        assertEquals("hello", (got.poll(10, TimeUnit.SECONDS) as JSONObject).getString("title"))
        socket.disconnect()
    }

    @Test
    fun wrongPasswordComesBackAsTheErrorTheAppParses() {
        val phone = "+905551234568"
        backend.addPhoneUser(phone, "secret")
        val wrong = repo.restInterface.loginUser(LoginRequest().apply { phoneNumber = phone; password = "nope" }).execute()
        // A wrong password must come back as status 400 with the error in the body.
        assertEquals(400, wrong.code())
        val error = Gson().fromJson(wrong.errorBody()!!.string(), ErrorResponse::class.java)
        assertNotNull(error.header.error.message)
    }
}
