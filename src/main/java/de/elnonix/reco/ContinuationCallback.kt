/*
 * Bridges an asynchronous OkHttp call to a suspended coroutine. OkHttp callbacks resume the
 * continuation with the response or the error. When this object is registered as the cancellation
 * handler, it cancels the HTTP call.
 */
package de.elnonix.reco

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ContinuationCallback(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>
) : Callback, (Throwable?) -> Unit {
    override fun onResponse(call: Call, response: Response) {
        // If the coroutine was already cancelled, the lambda closes the response so that its
        // connection is released.
        continuation.resume(response) { _ -> response.close() }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Don't bother with resuming the continuation if it is already cancelled.
        if (call.isCanceled()) return
        continuation.resumeWithException(e)
    }

    override fun invoke(cause: Throwable?) {
        // Any exception from cancel is swallowed because this runs as a cancellation handler.
        try {
            call.cancel()
        } catch (_: Throwable) {
        }
    }
}
