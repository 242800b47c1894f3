/*
 * Holds a named server endpoint; the three @Transient credential fields have transient JVM backing
 * fields, so Java-style field serializers skip them.
 */
package de.elnonix.flex.network

data class ServerConfiguration(
    val name: String,
    val url: String,
    @Transient var cognitoUserpoolId: String,
    @Transient var cognitoClientId: String,
    @Transient var apolloApiKey: String
)
