package de.elnonix.flex.network

import de.elnonix.flex.repositories.settings.ServerConfigurationSettingsRepository

/**
 * The server configurations the app knows ({flex|funk|internet}-{test|prod}) and the chosen one,
 * kept by name in the settings (the debug menu switches it). With the system property
 * de.elnonix.flex.server.url set (runs and tests on this machine), a configuration "local" with that
 * GraphQL URL comes first, so it is used while no other one is chosen.
 */
class ServerConfigProvider(private val settingsRepository: ServerConfigurationSettingsRepository) {
    private val listeners = mutableListOf<(ServerConfiguration) -> Unit>()

    private val configurations: List<ServerConfiguration>
        get() = listOfNotNull(
            System.getProperty(LOCAL_URL_PROPERTY)?.let {
                ServerConfiguration("local", it, "eu-central-1_local", "local-client", "local-api-key")
            },
            ServerConfiguration("flex-prod", "https://api.flex.example/graphql", "eu-central-1_flexprod", "flex-prod-client", "flex-prod-api-key"),
            ServerConfiguration("flex-test", "https://api.test.flex.example/graphql", "eu-central-1_flextest", "flex-test-client", "flex-test-api-key"),
            ServerConfiguration("funk-prod", "https://api.funk.example/graphql", "eu-central-1_funkprod", "funk-prod-client", "funk-prod-api-key"),
            ServerConfiguration("funk-test", "https://api.test.funk.example/graphql", "eu-central-1_funktest", "funk-test-client", "funk-test-api-key"),
            ServerConfiguration("internet-prod", "https://api.internet.example/graphql", "eu-central-1_internetprod", "internet-prod-client", "internet-prod-api-key"),
            ServerConfiguration("internet-test", "https://api.test.internet.example/graphql", "eu-central-1_internettest", "internet-test-client", "internet-test-api-key"),
        )

    /** The chosen configuration; the first one when none (or an unknown name) is stored. */
    fun resolveConfiguration(): ServerConfiguration =
        configurations.find { it.name == settingsRepository.serverConfigName } ?: configurations.first()

    fun selectConfiguration(name: String) {
        settingsRepository.serverConfigName = name
        notifyListeners()
    }

    @Synchronized
    fun addListener(listener: (ServerConfiguration) -> Unit) {
        listeners.add(listener)
    }

    /** One notice at a time, so a notice resolved earlier on another thread is not delivered last. */
    @Synchronized
    fun notifyListeners() {
        val configuration = resolveConfiguration()
        listeners.forEach { it(configuration) }
    }

    companion object {
        const val LOCAL_URL_PROPERTY = "de.elnonix.flex.server.url"
    }
}
