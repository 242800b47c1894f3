/*
 * Serves app configuration as a StateFlow. It starts from the last JSON persisted in the data
 * store, or the default if there is none. refresh replaces it with a remotely fetched config and
 * persists that. Fetch or store failures are logged and leave the current value in place.
 */
package de.elnonix.flex.repositories

import android.os.Build
import android.util.Log

import de.elnonix.flex.models.appstate.appconfig.AppConfig
import de.elnonix.flex.persistence.DataStoreImpl
import de.elnonix.flex.persistence.StringDelegate
import de.elnonix.reco.RemoteConfigLoader
import de.elnonix.reco.model.Version

import java.io.PrintWriter
import java.io.StringWriter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

@Suppress("MagicNumber")
class AppConfigRepositoryImpl(
    impl: DataStoreImpl
) : AppConfigRepository {

    private val json = Json {}

    private val storedConfigDelegate = StringDelegate(impl, null)
    private var storedConfig: String? by storedConfigDelegate

    private val configLoader: RemoteConfigLoader<AppConfig> =
        RemoteConfigLoader(
            AppConfig.default,
            AppConfig.serializer(),
            Version("4.5.0"),
            Version(Build.VERSION.RELEASE),
        )

    private val mutableConfig: MutableStateFlow<AppConfig> =
        MutableStateFlow(
            try {
                // Stored JSON that is absent, decodes to null or fails to parse falls back to
                // AppConfig.default.
                storedConfig?.let {
                    json.decodeFromString(AppConfig.serializer().nullable, it)
                } ?: AppConfig.default
            } catch (e: Exception) {
                AppConfig.default
            }
        )

    private val config: StateFlow<AppConfig> = mutableConfig.asStateFlow()

    override suspend fun refresh() {
        try {
            val result = configLoader.fetchConfig()
            // The flow is updated before persisting, so a failing encode or write still leaves the
            // new value in memory.
            mutableConfig.value = result
            storedConfig = json.encodeToString(AppConfig.serializer(), result)
        } catch (e: Exception) {
            // Logs the full stack trace as the message text.
            Log.e(AppConfigRepositoryImpl::class.simpleName, StringWriter().apply { PrintWriter(this).also { e.printStackTrace(it) }.flush() }.toString())
        }
    }

    override fun getConfigFlow(): StateFlow<AppConfig> = config
}
