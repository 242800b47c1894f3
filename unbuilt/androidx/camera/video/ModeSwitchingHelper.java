/*
 * One instance stands in for whichever single-method callback a caller needs across CameraX,
 * Media3, Material components and Firebase. Only b, d, e, f, g and i branch on mode, which is
 * fixed at construction; the other methods act the same for every mode. A mode that a method does
 * not list falls to that method's default branch rather than being rejected.
 */
package androidx.camera.video;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.Editable;

import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.media3.common.Bundleable;
import androidx.media3.common.FlagSet;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import coil.EventListener;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

// Shared callback implementation; the behaviour of each method is selected by mode.
public final class ModeSwitchingHelper implements EncoderFactory, DoubleFunction, Bundleable.Creator, CacheKeyFactory, ListenerSet.IterationFinishedEvent, Consumer, DrmSessionManager.DrmSessionReference, ChunkExtractor.Factory, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, EventListener.Factory, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Continuation, Transformer {
    public final int mode;

    public ModeSwitchingHelper(int mode) {
		this.mode = mode;
	}

	@Override
	public final void a() {
	}

	/**
	 * Whatever the mode, the listener is cast to DrmSessionEventListener.EventDispatcher and its
	 * b() is called.
	 */
	@Override
	public final void accept(Object listener) {
		((DrmSessionEventListener.EventDispatcher)listener).b();
	}

	/**
	 * Ignores mode: the value must be a MessagingClientEventExtension, and the result is whatever
	 * ProtoEncoderDoNotUse.a makes of it.
	 */
	@Override
	public final Object apply(Object value) {
		MessagingClientEventExtension extension = (MessagingClientEventExtension)value;
		return ProtoEncoderDoNotUse.a(extension);
	}

	@Override
	public final Constructor b() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Constructor constructor;
		switch (this.mode) {
		// The FLAC constructor is returned only when isAvailable() yields Boolean.TRUE; a false or
		// null result gives a null constructor. Lookups use reflection, so a missing class reaches
		// the caller as ClassNotFoundException.
		case 13: {
			int factoryFlags = DefaultExtractorsFactory.i;
			if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke((Object)null))) {
				constructor = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
			} else {
				constructor = null;
			}
			break;
		}
		// Any mode other than 13 yields the no-argument MIDI extractor constructor, with no
		// availability check.
		default: {
			int factoryFlags = DefaultExtractorsFactory.i;
			constructor = Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor();
		}
		}

		return constructor;
	}

	@Override
	public final CornerSize c(CornerSize cornerSize) {
		int layoutValue = MaskableFrameLayout.b;
		CornerSize result = cornerSize;
		// Only absolute sizes are wrapped, in a ClampedCornerSize built from absoluteSize.b();
		// every other CornerSize is returned as the same object.
		if (cornerSize instanceof AbsoluteCornerSize) {
			AbsoluteCornerSize absoluteSize = (AbsoluteCornerSize)cornerSize;
			result = new ClampedCornerSize(absoluteSize.b());
		}

		return result;
	}

	@Override
	public final void create() {
	}

	@Override
	public final String d(Context context) {
		String result = "";
		int currentMode = this.mode;
		ApplicationInfo applicationInfo;
		// Modes 20 and 21 turn an ApplicationInfo SDK level into decimal text, e.g. a
		// targetSdkVersion of 34 becomes "34"; a null ApplicationInfo leaves the result empty.
		switch (currentMode) {
		case 20:
			applicationInfo = context.getApplicationInfo();
			result = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
			break;
		case 21:
			applicationInfo = context.getApplicationInfo();
			result = applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
			break;
		// Features are tested in a fixed order and the first match wins, so a device reporting
		// both television and watch gives "tv"; if none of the four match, the initial empty
		// result is returned.
		case 22:
			if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
				result = "tv";
			} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
				result = "watch";
			} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
				result = "auto";
			} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
				result = "embedded";
			}
			break;
		default:
			result = FirebaseCommonRegistrar.a(context);
		}

		return result;
	}

	@Override
	public final Bundleable e(Bundle bundle) {
		Bundleable result;
		switch (this.mode) {
		// Mode 4 rebuilds a single Cue from the bundle; every other mode rebuilds a CueGroup.
		case 4:
			result = Cue.b(bundle);
			break;
		default:
			result = CueGroup.b(bundle);
		}

		return result;
	}

	@Override
	public final Object f(Task task) {
		switch (this.mode) {
		// The task is never read: mode 24 always gives the boxed Integer 403 and every other mode
		// gives -1.
		case 24: {
			int processorValue = FcmBroadcastProcessor.e;
			return 403;
		}
		default: {
			int processorValue = FcmBroadcastProcessor.e;
			return -1;
		}
		}
	}

	@Override
	public final boolean g(int majorVersion, int id0, int id1, int id2, int id3) {
		boolean result = false;
		int currentMode = this.mode;
		switch (currentMode) {
		case 15:
			break;
		default:
			// Mode 15 skips this test and accepts nothing. Otherwise the fourth ID is checked only
			// when majorVersion is not 2; e.g. 67, 79, 77 with id3 0 passes under version 2 but
			// fails under 3.
			if (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)) {
				result = true;
			}
		}

		return result;
	}

	@Override
	public final void h(Object listener, FlagSet flags) {
		AnalyticsListener analyticsListener = (AnalyticsListener)listener;
	}

	// sRGB transfer curves: mode 1 encodes linear values, mode 2 decodes them.
	@Override
	public final double i(double value) {
		double result;
		switch (this.mode) {
		// Both curves work on the magnitude and split at a threshold into a linear piece and a
		// power piece; e.g. in mode 1, 0.001 is below 0.0031308 and becomes 0.001 / 0.0773993808,
		// about 0.01292.
		case 1: {
			int colorSpaceValue = ColorSpaces.v;
			double magnitude;
			if (value < 0.0D) {
				magnitude = -value;
			} else {
				magnitude = value;
			}

			if (magnitude < 0.0031308049535603718D) {
				result = magnitude / 0.07739938080495357D;
			} else {
				result = Math.pow(magnitude, 0.4166666666666667D) - 0.05213270142180095D;
				result /= 0.9478672985781991D;
			}

			// copySign restores the input's sign, so -0.5 gives the negation of the result for
			// 0.5.
			result = Math.copySign(result, value);
			break;
		}
		case 2: {
			int colorSpaceValue = ColorSpaces.v;
			double magnitude;
			if (value < 0.0D) {
				magnitude = -value;
			} else {
				magnitude = value;
			}

			// Mode 2 returns directly instead of breaking; its linear piece multiplies, so 0.02
			// gives about 0.001548.
			if (magnitude < 0.04045D) {
				result = 0.07739938080495357D * magnitude;
			} else {
				result = Math.pow(0.9478672985781991D * magnitude + 0.05213270142180095D, 2.4D);
			}

			return Math.copySign(result, value);
		}
		default:
			result = value;
		}

		return result;
	}

	public final int j(Editable editable) {
		int layoutValue = TextInputLayout.V0;
		// A null Editable counts as length 0; otherwise the character count is returned, whatever
		// the mode.
		return editable != null ? editable.length() : 0;
	}
}
