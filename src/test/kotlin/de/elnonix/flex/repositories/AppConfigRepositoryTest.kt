/*
 * Serves a fixed remote-config JSON from a local HttpServer and points AppConfigRepositoryImpl at
 * it through the de.elnonix.reco.url system property. It then checks that refresh() picks the
 * entry whose app version range and environment match the running build. The property is set
 * before the repository is built. tearDown stops the server and clears the property, so no other
 * test reaches this URL.
 */
package de.elnonix.flex.repositories

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import de.elnonix.flex.persistence.DataStoreDelegate
import de.elnonix.flex.persistence.DataStoreImpl
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigRepositoryTest {
    /**
     * There are four entries: one up to 4.4.9, one for debug from 4.5, one for release from 4.0 to
     * 4.9, and one without a predicate. The expected title "current" and the enabled maintenance
     * flag mean the release entry must be the one chosen.
     */
    private val file = """
        {"configs": [
          {"predicate": {"app": {"to": "4.4.9"}}, "config": {"dashboardMessage": {"title": "old app"}}},
          {"predicate": {"app": {"from": "4.5"}, "environment": "debug"}, "config": {"dashboardMessage": {"title": "debug"}}},
          {"predicate": {"app": {"from": "4.0", "to": "4.9"}, "environment": "release"},
           "config": {"maintenance": {"isEnabled": true}, "dashboardMessage": {"isEnabled": true, "title": "current"}}},
          {"config": {"dashboardMessage": {"title": "fallback"}}}
        ]}
    """.trimIndent()
    /**
     * Port 0 lets the system pick a free port, which the test reads back through
     * server.address.port when it builds the URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/config/remote-config.json") { exchange ->
            val body = file.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("de.elnonix.reco.url")
    }

    @Test
    fun picksTheEntryMatchingVersionAndEnvironment() = runBlocking {
        System.setProperty("de.elnonix.reco.url", "http://127.0.0.1:${server.address.port}/config/remote-config.json")
        val repository = AppConfigRepositoryImpl(DataStoreImpl(DataStoreDelegate(ApplicationProvider.getApplicationContext(), "FeatureFlags.Settings")))

        repository.refresh()

        val config = repository.getConfigFlow().value
        assertEquals("current", config.dashboardMessage.title)
        assertTrue(config.maintenance.isEnabled)
        // No entry in the served file has a support section, so this value must come from outside
        // the file.
        assertEquals("mailto:info@carrier-alpha.example", config.support.url)
    }
}
