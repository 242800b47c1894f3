/*
 * Runs with the flag, builder and callback made in StreamUpdateResolver. It checks Threads.b()
 * through Preconditions.g, whose message requires the main thread, then sets the shared
 * AtomicBoolean to true and passes the callback to builder.n.
 */
package androidx.camera.video;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.Threads;
import androidx.core.util.Preconditions;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SurfaceUpdateCanceller implements Runnable {
    public final Object cancelled;
    public final Object sessionBuilder;
    public final Object callback;

    public SurfaceUpdateCanceller(AtomicBoolean cancelled, SessionConfig.Builder sessionBuilder, Object callback) {
		this.cancelled = cancelled;
		this.sessionBuilder = sessionBuilder;
		this.callback = callback;
	}

	@Override
	public final void run() {
		AtomicBoolean cancelledFlag = (AtomicBoolean)this.cancelled;
		SessionConfig.Builder builder = (SessionConfig.Builder)this.sessionBuilder;
		CameraCaptureCallback captureCallback = (CameraCaptureCallback)this.callback;
		boolean captureFlag = VideoCapture.z;
		Preconditions.g("Surface update cancellation should only occur on main thread.", Threads.b());
		// The flag is set before builder.n is called, so the VideoCapture$2 holding the same
		// AtomicBoolean already sees true by then.
		cancelledFlag.set(true);
		builder.n(captureCallback);
	}
}
