/*
 * Runs one call chosen by taskType on target and argument: 1 passes a VideoCapture$2 to builder.n,
 * 2 calls VideoEncoderSession.a with a Surface, and 3 or any unlisted value calls VideoCapture.V
 * with a DeferrableSurface.
 */
package androidx.camera.video;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

public final class VideoTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;

    /**
     * The constructor takes target before taskType, unlike the order of the fields.
     */
    public VideoTaskRunnable(Object target, int taskType, Object argument) {
		this.taskType = taskType;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run() {
		switch (this.taskType) {
		case 0:
			((Recorder.RecordingRecord)this.target).a();
			throw null;
		case 1:
			VideoCapture$2 callback = (VideoCapture$2)this.target;
			SessionConfig.Builder builder = (SessionConfig.Builder)this.argument;
			builder.n(callback);
			break;
		case 2:
			VideoEncoderSession.a((VideoEncoderSession)this.target, (Surface)this.argument);
			break;
		case 4:
			Recorder recorder = (Recorder)this.target;
			int recorderValue = Recorder.h;
			throw null;
		default:
			VideoCapture.V((VideoCapture)this.target, (DeferrableSurface)this.argument);
		}

	}
}
