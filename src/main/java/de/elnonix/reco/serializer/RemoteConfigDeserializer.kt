package de.elnonix.reco.serializer

import de.elnonix.reco.BuildConfig
import de.elnonix.reco.RemoteConfig
import de.elnonix.reco.model.Predicate
import de.elnonix.reco.model.Version
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Reads the remote-config file {"configs": [{"predicate": {...}, "config": {...}}, ...]}: the first
 * entry whose predicate matches the app version, the OS version and the environment is laid over
 * the default config (objects key by key, other values replaced); with no match the default stays.
 */
class RemoteConfigDeserializer<Config : RemoteConfig>(
    private val defaultConfig: RemoteConfig,
    private val serializer: KSerializer<Config>,
    private val appVersion: Version,
    private val osVersion: Version,
    private val environment: String = BuildConfig.BUILD_TYPE,
) : DeserializationStrategy<Config> {

    override val descriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): Config {
        val json = (decoder as JsonDecoder).json
        val entries = decoder.decodeJsonElement().jsonObject["configs"]?.jsonArray.orEmpty()
        @Suppress("UNCHECKED_CAST")
        val default = json.encodeToJsonElement(serializer, defaultConfig as Config)
        val match = entries.map { it.jsonObject }.firstOrNull { entry ->
            val predicate = entry["predicate"]?.let { json.decodeFromJsonElement(Predicate.serializer(), it) } ?: Predicate()
            predicate.matches(appVersion, osVersion, environment)
        } ?: return defaultConfig
        return json.decodeFromJsonElement(serializer, overlay(default, match["config"] ?: JsonObject(emptyMap())))
    }

    private fun overlay(base: JsonElement, top: JsonElement): JsonElement =
        if (base is JsonObject && top is JsonObject) {
            JsonObject(base + top.mapValues { (key, value) -> base[key]?.let { overlay(it, value) } ?: value })
        } else top
}
