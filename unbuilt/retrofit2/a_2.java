/*
 * Runnable that delivers one call outcome to a Callback: state 0 means the payload is a Response,
 * any other state means it is a Throwable.
 */
package retrofit2;

import java.io.IOException;

public final class a_2 implements Runnable {
    public final int a;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 b;
    public final Callback c;
    public final Object d;

    public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Object payload, int state) {
        this.a = state;
        this.b = call;
        this.c = callback;
        this.d = payload;
    }

    @Override
    public final void run() {
        int state = this.a;
        Callback callback = this.c;
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 call = this.b;
        Object payload = this.d;
        switch (state) {
            case 0:
                Response response = (Response) payload;
                DefaultCallAdapterFactory.ExecutorCallbackCall executorCall = call.b;
                // When executorCall.b.e() returns true, the response is dropped and onFailure
                // receives a new IOException with message Canceled instead.
                if (executorCall.b.e()) {
                    callback.onFailure(executorCall, new IOException("Canceled"));
                    return;
                } else {
                    callback.onResponse(executorCall, response);
                    return;
                }
            // Every non-zero state lands here, so the payload must be a Throwable or the cast
            // throws ClassCastException.
            default:
                Throwable error = (Throwable) payload;
                callback.onFailure(call.b, error);
                return;
        }
    }
}
