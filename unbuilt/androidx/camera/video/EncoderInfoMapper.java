/*
 * apply does one of three jobs chosen by mode: 0 looks up encoder info for a VideoEncoderConfig, 1
 * passes a video profile to BackupHdrProfileEncoderProfilesProvider.c, and any other value turns a
 * list of WorkSpec.WorkInfoPojo into the list of their a() results. Each branch casts the input,
 * so its type must fit the mode.
 */
package androidx.camera.video;

import android.util.Range;

import androidx.arch.core.util.Function;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.video.internal.BackupHdrProfileEncoderProfilesProvider;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EncoderInfoMapper implements Function {
    public final int mode;

    public EncoderInfoMapper(int mode) {
		this.mode = mode;
	}

	@Override
	public final Object apply(Object input) {
		Object result;
		switch (this.mode) {
		case 0:
			Range defaultRange = VideoCapture.Defaults.b;
			Object encoderInfo = null;

			try {
				encoderInfo = VideoEncoderInfoImpl.h((VideoEncoderConfig)input);
			} catch (InvalidConfigException e) {
				Logger.l("VideoCapture", "Unable to find VideoEncoderInfo", e);
			}

			result = encoderInfo;
			break;
		case 1:
			result = BackupHdrProfileEncoderProfilesProvider.c((EncoderProfilesProxy.VideoProfileProxy)input);
			break;
		default:
			List list = (List)input;
			EncoderInfoMapper workSpecMapper = WorkSpec.v;
			Object mapped;
			// A null list maps to null rather than to an empty list; otherwise the output keeps
			// the input order, with one entry per pojo.
			if (list != null) {
				Iterable pojos = (Iterable)list;
				ArrayList workInfos = new ArrayList<>(CollectionsKt.w(pojos, 10));
				mapped = workInfos;

				for (WorkSpec.WorkInfoPojo pojo : (Iterable<WorkSpec.WorkInfoPojo>)pojos) {
					workInfos.add(pojo.a());
				}
			} else {
				mapped = null;
			}

			result = mapped;
		}

		return result;
	}
}
