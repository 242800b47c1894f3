package de.elnonix.flex.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request to the push-registration API with the app it comes from.
 */
class PushalotAuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-App-Identifier", "de.elnonix.flex").build())
}
