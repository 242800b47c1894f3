/*
 * Answers every SurfaceRequest it receives only by calling that request's i().
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;

public final class NoSurfaceVideoOutput implements VideoOutput {
    @Override
    public final void a(SurfaceRequest request) {
		request.i();
	}
}
