// Backend stand-in for the carrier's servers (which can't be had): one HTTP server on 127.0.0.1
// (JDK com.sun.net.httpserver) answering every address the app calls, from an in-memory BackendStore.
//
// Start alone: BackendServer.main([port]) (port from the argument, else -Dbackend.port, else 4000; 0 = a free port).
//
// ID token (what the Cognito sign-in stand-in issues and the app sends): an unsigned JWT
//   base64url({"alg":"none","typ":"JWT"}) + "." + base64url({"sub":"<user id>","email":"<e-mail>","exp":<epoch seconds>}) + "."
// (base64url without padding; the signature part is empty and not checked). It comes in the header
//   Authorization: <token>          ("Bearer <token>" is accepted too)
// A missing token leaves the request anonymous (catalog queries work, customer data answers NotAuthorized;
// customerCreate makes an anonymous customer, taken on by the user signed up under its id);
// an unreadable or expired token gets HTTP 401. The API key header x-api-key is accepted with any value, not required.
//
// Paths:
//   POST /graphql                     {operationName, query, variables} -> {data, errors}; an error's message is
//                                     the backend code the app's ErrorConverter knows (ABE-E0080, ErrInvalidIban ...)
//   GET  /config/remote-config.json   remote config, the format reco's RemoteConfigDeserializer reads:
//                                     {"configs": [{"predicate": <reco Predicate: app/os version {from,to,exact},
//                                     environment>, "config": <AppConfig sections by their kotlinx names: support,
//                                     legal, mnp, endOfLife ...>}, ...]}; the first entry whose predicate matches
//                                     (none = always) is laid over the app's built-in config
//   POST /push/register               {token, deviceToken, appIdentifier}: registers the device (deviceToken) with
//                                     its push token; answers the device's subscriptions [{identifier, parameter}]
//   POST /push/devices/<deviceToken>/subscriptions  {activate: [...], deactivate: [...]} -> the subscriptions now
//   GET  /push/devices/<deviceToken>/subscriptions  -> the subscriptions (404 for an unregistered device)
//   GET  /consent/vendor-list.json    IAB TCF global vendor list, the fields the consent module reads:
//                                     {vendorListVersion, vendors: {"<id>": {id, name, purposes, legIntPurposes}}}
//   POST /consent/trackers            {deviceId, appIdentifier, appVersion, libVersion, consent}: the device's consent
//   GET|HEAD /documents/<name>.pdf    a small PDF generated in code for each document the store knows (legal
//                                     texts, product sheets, EECC documents, invoices); 404 otherwise
//   GET|HEAD /documents/<name>.html   the same document as a web page (imprint and privacy, which the app shows in a WebView)
//   GET  /images/<name>.png           a plain one-colour PNG for each image the store knows (teaser icons,
//                                     identification document pictures); 404 otherwise
//   GET  /paypal/approve?token=..&returnURL=..  PayPal approval stand-in: redirects to returnURL as the app gave it
//                                     (the app keeps the challenge's id itself)
package de.elnonix.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.longOrNull
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.Base64

class BackendServer(port: Int = 0) {
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val store = BackendStore("http://127.0.0.1:${http.address.port}")
    private val graphQL: GraphQL = BackendSchema.build(store)

    /** Push devices: deviceToken to (push token, subscriptions). */
    val devices = mutableMapOf<String, Pair<String, MutableList<Map<String, String>>>>()

    /** Remote config: AppConfig sections by name, and (predicate, sections laid over them) entries served first. */
    val remoteConfig = linkedMapOf<String, Any?>()
    val remoteConfigVariants = mutableListOf<Pair<Map<String, Any?>, Map<String, Any?>>>()

    /** Consent sent by devices: deviceId to the last body. */
    val consents = mutableMapOf<String, Map<String, Any?>>()

    var vendorListVersion = 1

    /** TCF vendors: id to (name, purposes, legitimate-interest purposes). */
    val vendors = mutableMapOf(
        755 to Triple("Google Advertising Products", listOf(1, 3, 4), listOf(2, 7, 9, 10)),
        42 to Triple("Taboola Europe Limited", listOf(1, 3, 4, 5, 6), listOf(2, 7, 8, 10)),
    )

    init {
        val docs = "$baseUrl/documents"
        remoteConfig["support"] = mapOf("isEnabled" to true, "url" to "mailto:info@carrier-alpha.example", "title" to "Kontakt", "content" to "Schreibe uns eine E-Mail")
        remoteConfig["legal"] = mapOf("imprint" to "$docs/impressum.html", "terms" to "$docs/agb.pdf", "accountTerms" to "$docs/agb.pdf",
            "termsForProduct" to store.products.keys.associateWith { "$docs/agb.pdf" }, "privacy" to "$docs/datenschutz.html", "revocation" to "$docs/widerrufsbelehrung.pdf")
        remoteConfig["mnp"] = mapOf("postpaidPreview" to "$docs/mnp-vorlage-postpaid.pdf", "prepaidPreview" to "$docs/mnp-vorlage-prepaid.pdf")
        remoteConfig["endOfLife"] = mapOf("isEnabled" to false, "message" to "Bitte lade die neuste Version der App herunter.")
        remoteConfig["maintenance"] = mapOf("isEnabled" to false)
        remoteConfig["recommend"] = mapOf("isEnabled" to true, "shareText" to "Kennst du schon Carrier Alpha? 3 Tarife, monatliche Laufzeit und alles per App.")
        remoteConfig["apolloCache"] = mapOf("cacheGeneration" to 1)
        remoteConfigVariants += mapOf("app" to mapOf("to" to "3.9.9")) to mapOf("endOfLife" to mapOf("isEnabled" to true, "message" to "Bitte lade die neuste Version der App herunter."))

        http.createContext("/graphql") { ex -> handle(ex) { graphql(ex) } }
        http.createContext("/config/remote-config.json") { ex ->
            handle(ex) {
                json(ex, 200, mapOf("configs" to remoteConfigVariants.map { (predicate, sections) -> mapOf("predicate" to predicate, "config" to remoteConfig + sections) } +
                    listOf(mapOf("config" to remoteConfig))))
            }
        }
        http.createContext("/push/") { ex -> handle(ex) { push(ex) } }
        http.createContext("/consent/vendor-list.json") { ex ->
            handle(ex) {
                json(ex, 200, mapOf("vendorListVersion" to vendorListVersion, "vendors" to vendors.entries.associate { (id, v) ->
                    id.toString() to mapOf("id" to id, "name" to v.first, "purposes" to v.second, "legIntPurposes" to v.third)
                }))
            }
        }
        http.createContext("/consent/trackers") { ex ->
            handle(ex) {
                @Suppress("UNCHECKED_CAST")
                val body = fromJson(Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString())) as Map<String, Any?>
                val device = body["deviceId"] as String? ?: return@handle json(ex, 400, mapOf("message" to "deviceId missing"))
                synchronized(consents) { consents[device] = body }
                json(ex, 200, mapOf("deviceId" to device))
            }
        }
        http.createContext("/documents/") { ex -> handle(ex) { document(ex) } }
        http.createContext("/images/") { ex -> handle(ex) { image(ex) } }
        http.createContext("/paypal/approve") { ex -> handle(ex) { paypal(ex) } }
    }

    fun start(): BackendServer = apply { http.start() }
    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange, block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { json(ex, 500, mapOf("errors" to listOf(mapOf("message" to (e.message ?: e.toString()))))) }
        } finally {
            ex.close()
        }
    }

    private fun graphql(ex: HttpExchange) {
        if (ex.requestMethod != "POST") return json(ex, 405, mapOf("errors" to listOf(mapOf("message" to "POST only"))))
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }
        val user = token?.let { readToken(it) ?: return json(ex, 401, mapOf("errors" to listOf(mapOf("message" to "NotAuthorized")))) }
        @Suppress("UNCHECKED_CAST")
        val body = fromJson(Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString())) as Map<String, Any?>
        val input = ExecutionInput.newExecutionInput()
            .query(body["query"] as String)
            .operationName(body["operationName"] as String?)
            .variables((body["variables"] as Map<String, Any?>?) ?: emptyMap())
            .graphQLContext(if (user != null) mapOf("user" to user) else emptyMap())
            .build()
        val result = synchronized(store) { graphQL.execute(input) }
        json(ex, 200, result.toSpecification())
    }

    private fun push(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/push/").trimEnd('/')
        @Suppress("UNCHECKED_CAST")
        fun body() = fromJson(Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString())) as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        fun subs(v: Any?) = (v as List<Map<String, Any?>>? ?: emptyList()).map { mapOf("identifier" to it["identifier"].toString(), "parameter" to it["parameter"].toString()) }
        synchronized(devices) {
            if (path == "register" && ex.requestMethod == "POST") {
                val b = body()
                val device = b["deviceToken"] as String? ?: return json(ex, 400, mapOf("message" to "deviceToken missing"))
                val push = b["token"] as String? ?: return json(ex, 400, mapOf("message" to "token missing"))
                val entry = devices[device]?.let { push to it.second } ?: (push to mutableListOf())
                devices[device] = entry
                return json(ex, 200, entry.second)
            }
            val m = Regex("devices/([^/]+)/subscriptions").matchEntire(path) ?: return json(ex, 404, mapOf("message" to "unknown path"))
            val subscriptions = devices[m.groupValues[1]]?.second ?: return json(ex, 404, mapOf("message" to "device not registered"))
            if (ex.requestMethod == "POST") {
                val b = body()
                subscriptions.removeAll(subs(b["deactivate"]).toSet())
                subs(b["activate"]).forEach { if (it !in subscriptions) subscriptions += it }
            }
            json(ex, 200, subscriptions)
        }
    }

    private fun document(ex: HttpExchange) {
        val page = ex.requestURI.path.endsWith(".html")
        val name = ex.requestURI.path.removePrefix("/documents/").removeSuffix(".pdf").removeSuffix(".html")
        val title = synchronized(store) { store.documents[name] } ?: return json(ex, 404, mapOf("message" to "no such document"))
        val pdf = if (page) "<!DOCTYPE html><html><body><h1>$title</h1></body></html>".toByteArray() else GeneratedFiles.document(title)
        ex.responseHeaders.add("Content-Type", if (page) "text/html; charset=utf-8" else "application/pdf")
        if (ex.requestMethod == "HEAD") {
            ex.responseHeaders.add("Content-Length", pdf.size.toString())
            ex.sendResponseHeaders(200, -1)
        } else {
            ex.sendResponseHeaders(200, pdf.size.toLong())
            ex.responseBody.write(pdf)
        }
    }

    private fun image(ex: HttpExchange) {
        val name = ex.requestURI.path.removePrefix("/images/").removeSuffix(".png")
        val rgb = synchronized(store) { store.images[name] } ?: return json(ex, 404, mapOf("message" to "no such image"))
        val png = GeneratedFiles.png(48, rgb)
        ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(200, png.size.toLong())
        ex.responseBody.write(png)
    }

    private fun paypal(ex: HttpExchange) {
        val q = (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val target = q["returnURL"] ?: return json(ex, 400, mapOf("message" to "returnURL missing"))
        ex.responseHeaders.add("Location", target)
        ex.sendResponseHeaders(302, -1)
    }

    private fun json(ex: HttpExchange, status: Int, value: Any?) {
        val bytes = toJson(value).toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    companion object {
        /** Reads the token format above; null if it is unreadable or expired. */
        fun readToken(token: String): User? = runCatching {
            val claims = Json.parseToJsonElement(Base64.getUrlDecoder().decode(token.split('.')[1]).decodeToString()) as JsonObject
            val exp = (claims["exp"] as JsonPrimitive?)?.longOrNull
            if (exp != null && exp < Instant.now().epochSecond) return null
            User((claims["sub"] as JsonPrimitive).content, (claims["email"] as JsonPrimitive?)?.content, (claims["cognito:username"] as JsonPrimitive?)?.content)
        }.getOrNull()

        /** Builds a token in the format above (for tests and the sign-in stand-in). */
        fun token(sub: String, email: String, exp: Long = Instant.now().epochSecond + 3600): String {
            val enc = Base64.getUrlEncoder().withoutPadding()
            fun part(v: Map<String, Any?>) = enc.encodeToString(toJson(v).toString().toByteArray())
            return part(mapOf("alg" to "none", "typ" to "JWT")) + "." + part(mapOf("sub" to sub, "email" to email, "exp" to exp)) + "."
        }

        fun toJson(v: Any?): JsonElement = when (v) {
            null -> JsonNull
            is JsonElement -> v
            is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to toJson(it.value) })
            is Iterable<*> -> JsonArray(v.map { toJson(it) })
            is Number -> JsonPrimitive(v)
            is Boolean -> JsonPrimitive(v)
            else -> JsonPrimitive(v.toString())
        }

        fun fromJson(e: JsonElement): Any? = when (e) {
            JsonNull -> null
            is JsonObject -> e.mapValues { fromJson(it.value) }
            is JsonArray -> e.map { fromJson(it) }
            is JsonPrimitive -> if (e.isString) e.content else e.booleanOrNull ?: e.longOrNull?.let { if (it in Int.MIN_VALUE..Int.MAX_VALUE) it.toInt() else it } ?: e.content.toDouble()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: System.getProperty("backend.port", "4000").toInt()
            val server = BackendServer(port).start()
            println("Backend stand-in on ${server.baseUrl} (POST /graphql, /config/remote-config.json, /push/, /consent/, /documents/)")
        }
    }
}
