/*
 * Mode 0 passes the target to VideoEncoderSession.b and any other mode passes it to
 * VideoCapture.U; the target must be of that type or the cast throws.
 */
package androidx.camera.video;

public final class VideoCleanupRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public VideoCleanupRunnable(int mode, Object target) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.mode) {
		case 0:
			VideoEncoderSession.b((VideoEncoderSession)this.target);
			break;
		default:
			VideoCapture.U((VideoCapture)this.target);
		}

	}
}
