/*
 * When CallbackToFutureAdapter runs d, it tags the session builder with the completer's hash and
 * creates a VideoCapture$2 callback and a SurfaceUpdateCanceller that share one AtomicBoolean. It
 * then hands the canceller and CameraXExecutors.a() to completer.a, and only afterwards adds the
 * callback to the builder with g.
 */
package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StreamUpdateResolver implements CallbackToFutureAdapter.Resolver {
    public final Object videoCapture;
    public final Object sessionBuilder;

    public StreamUpdateResolver(Object videoCapture, Object sessionBuilder) {
		this.videoCapture = videoCapture;
		this.sessionBuilder = sessionBuilder;
	}

	@Override
	public final Object d(CallbackToFutureAdapter.Completer completer) {
		VideoCapture capture = (VideoCapture)this.videoCapture;
		SessionConfig.Builder builder = (SessionConfig.Builder)this.sessionBuilder;
		boolean captureFlag = VideoCapture.z;
		String tag = "androidx.camera.video.VideoCapture.streamUpdate";
		builder.j(completer.hashCode(), tag);
		AtomicBoolean cancelled = new AtomicBoolean(false);
		VideoCapture$2 callback = new VideoCapture$2(cancelled, completer, builder);
		SurfaceUpdateCanceller canceller = new SurfaceUpdateCanceller(cancelled, builder, callback);
		completer.a(canceller, CameraXExecutors.a());
		builder.g(callback);
		// The debug label reuses the hash given to builder.j; e.g. hash 0x2a gives
		// "androidx.camera.video.VideoCapture.streamUpdate[0x2a]".
		return String.format("%s[0x%x]", tag, completer.hashCode());
	}
}
