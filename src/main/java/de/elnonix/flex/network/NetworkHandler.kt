/*
 * Wraps an Apollo GraphQL client with a normalized cache, a memory cache chained to an SQLite
 * cache, and turns its results and failures into the app's own exceptions. The client is rebuilt
 * whenever the server configuration listener reports a new URL, and every rebuild reuses the same
 * cache factory, key generator and resolver. Queries and mutations follow one pattern: run the
 * call, pass thrown exceptions through ErrorConverter, throw on the first GraphQL error, notify
 * the optional response listener, then return the data or throw EmptyResponseException. File
 * probes and PDF downloads bypass Apollo and use plain OkHttp and Fuel.
 */
package de.elnonix.flex.network

import android.content.Context

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.ApolloStore
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.cache.normalized.api.CacheHeaders
import com.apollographql.apollo3.cache.normalized.api.CacheKey
import com.apollographql.apollo3.cache.normalized.api.CacheKeyGenerator
import com.apollographql.apollo3.cache.normalized.api.CacheKeyGeneratorContext
import com.apollographql.apollo3.cache.normalized.api.CacheKeyResolver
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.store
import com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Executable
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.fuel.core.requests.download
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result

import de.elnonix.flex.models.error.EmptyResponseException
import de.elnonix.flex.models.error.ErrorConverter
import de.elnonix.flex.models.error.ReadableException
import de.elnonix.flex.network.log.APIDebugInterceptor

import java.io.File
import java.util.concurrent.TimeUnit

import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

class NetworkHandler constructor(
    context: Context,
    serverConfigProvider: ServerConfigProvider,
    private val contentTypeFixInterceptor: ContentTypeFixInterceptor,
    private val apolloHeaderInterceptor: ApolloHeaderInterceptor,
    private val apiDebugInterceptor: APIDebugInterceptor,
    private val errorConverter: ErrorConverter
) {
    /**
     * Invoked with each query or mutation response that carried no GraphQL error, before its data
     * is checked and returned; null means nobody is notified.
     */
    private var responseListener: (suspend (ApolloResponse<*>) -> Unit)? = null

    private val cacheFactory: MemoryCacheFactory = MemoryCacheFactory().apply {
        // The SQLite cache lives in the app's database directory as apollo.db, so normalized
        // records outlive the process.
        chain(SqlNormalizedCacheFactory("jdbc:sqlite:" + context.getDatabasePath("apollo.db").path))
    }
    private val cacheKeyGenerator = object : CacheKeyGenerator {
        override fun cacheKeyForObject(obj: Map<String, Any?>, context: CacheKeyGeneratorContext): CacheKey? {
            // Objects without a string id or __typename get no key and are stored under their
            // parent's path instead; for example {"__typename": "User", "id": "7"} becomes
            // CacheKey("User", ["7"]).
            val id: String = obj["id"] as? String ?: return null
            val typename: String = obj["__typename"] as? String ?: return null
            return CacheKey(typename, listOf(id))
        }
    }

    private val cacheKeyResolver = object : CacheKeyResolver() {
        // Returning null for every field means field arguments are never mapped to a cache key, so
        // cache reads only follow references already stored.
        override fun cacheKeyForField(field: CompiledField, variables: Executable.Variables): CacheKey? = null
    }

    /**
     * Mutable so the listener can swap it; every call reads this property, so calls started after
     * a switch go to the new URL.
     */
    private var apolloClient: ApolloClient = buildClientFor(serverConfigProvider.resolveConfiguration().url)

    init {
        serverConfigProvider.addListener {
            val url = it.url
            // The new client gets a fresh ApolloStore built from the same cache factory.
            apolloClient = buildClientFor(url)
        }
    }

    private fun buildClientFor(url: String): ApolloClient {
        return ApolloClient.Builder()
            .serverUrl(url)
            .run {
                val store = ApolloStore(cacheFactory, cacheKeyGenerator, cacheKeyResolver)
                // Adds the watcher, fetch-policy and cache interceptors. With false, the response
                // is written to the cache before it is returned, so a following fetchFromCache sees it.
                store(store, writeToCacheAsynchronously = false)
                addInterceptor(apiDebugInterceptor)

                // One OkHttp client shared by the HTTP and the WebSocket engine
                val okHttpClient = OkHttpClient.Builder().apply {
                    // Runs at OkHttp level, while apolloHeaderInterceptor below runs as an Apollo
                    // HTTP interceptor.
                    addInterceptor(contentTypeFixInterceptor)
                    connectTimeout(30, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                    writeTimeout(30, TimeUnit.SECONDS)
                    // Caps the whole call, including retries and redirects, at 30 seconds.
                    callTimeout(30, TimeUnit.SECONDS)
                }.build()
                httpEngine(DefaultHttpEngine(okHttpClient))
                webSocketEngine(DefaultWebSocketEngine(okHttpClient))
                addHttpInterceptor(apolloHeaderInterceptor)
                build()
            }
    }

    /**
     * Returns true only for a 2xx status; other statuses give false, while connection failures
     * throw and are not passed through ErrorConverter.
     */
    suspend fun probeFileExists(url: String): Boolean = withContext(Dispatchers.IO) {
        // Create a fresh OkHttpClient for the probe
        val client = OkHttpClient()

        // Create a `HEAD` request, the body is not needed
        val request = okhttp3.Request.Builder()
            .url(url)
            .method("HEAD", null)
            .build()

        // use closes the response so the connection is released.
        client.newCall(request).execute().use { it.isSuccessful }
    }

    fun clearCache() {
        apolloClient.apolloStore.clearAll()
    }

    /**
     * Reads only the store, never the network; incomplete cached data makes Apollo throw a
     * cache-miss exception.
     */
    suspend fun <D : Query.Data> fetchFromCache(query: Query<D>): D {
        val store = apolloClient.apolloStore
        return store.readOperation(query, CustomScalarAdapters.Empty, CacheHeaders.NONE)
    }

    @Throws(ReadableException::class)
    suspend fun <D : Query.Data> fetchFromCacheOrNetwork(query: Query<D>): D {
        val response = try {
            val queryCall = apolloClient.query(query)
            // CacheFirst answers from the cache when the data is complete and goes to the network
            // otherwise.
            queryCall.fetchPolicy(FetchPolicy.CacheFirst)
            queryCall.toFlow().single()
        } catch (ex: Exception) {
            throw errorConverter.convert(ex)
        }
        // Only the first GraphQL error is reported; this throw sits outside the try, so it skips
        // errorConverter.
        response.errors?.firstOrNull()?.let {
            throw ErrorConverter.fromApolloError(it)
        }
        responseListener?.invoke(response)
        return response.data ?: throw EmptyResponseException()
    }

    suspend fun <D : Query.Data> fetchFromNetwork(query: Query<D>): D {
        try {
            val queryCall = apolloClient.query(query)
            queryCall.fetchPolicy(FetchPolicy.NetworkOnly)
            val response = queryCall.toFlow().single()
            // Unlike fetchFromCacheOrNetwork, this check, the listener and EmptyResponseException
            // are inside the try, so their exceptions also go through errorConverter.convert.
            response.errors?.firstOrNull()?.let {
                throw ErrorConverter.fromApolloError(it)
            }
            responseListener?.invoke(response)
            return response.data ?: throw EmptyResponseException()
        } catch (ex: Exception) {
            throw errorConverter.convert(ex)
        }
    }

    suspend fun loadPdf(url: String, file: File): String {
        // Fuel writes the response body into the given file.
        val request = Fuel.request(Method.GET, url, null).download().fileDestination { _, _ -> file }
        val (_, _, result: Result<String, FuelError>) = withContext(Dispatchers.IO) {
            request.response(StringDeserializer(Charsets.UTF_8))
        }
        // On success only the file path is returned; the deserialized string is discarded.
        return when (result) {
            is Result.Success -> file.absolutePath
            is Result.Failure -> {
                throw errorConverter.convert(result.error)
            }
        }
    }

    suspend fun <D : Mutation.Data> perform(mutation: Mutation<D>): D {
        val response = try {
            val mutationCall = apolloClient.mutation(mutation)
            // No fetch policy is set, so Apollo's default applies to the mutation.
            mutationCall.toFlow().single()
        } catch (ex: Exception) {
            throw errorConverter.convert(ex)
        }
        response.errors?.firstOrNull()?.let {
            throw ErrorConverter.fromApolloError(it)
        }
        responseListener?.invoke(response)
        return response.data ?: throw EmptyResponseException()
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    fun setResponseListener(listener: (suspend (ApolloResponse<*>) -> Unit)?) {
        responseListener = listener
    }
}
