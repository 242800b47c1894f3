/*
 * Adapts one captured object, f, to many callback interfaces from camera, input, media, transport,
 * UI and networking libraries, so a single class can stand in for many small listeners. Each
 * override casts f to the type it expects and forwards the call. Pairing f with a method that
 * expects another type fails with ClassCastException. Only d, B and accept read e, choosing among
 * several targets that share one interface method; every other override ignores it.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.content.ClipData
import android.content.ClipDescription
import android.graphics.Canvas
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture

import de.elnonix.flex.views.MainActivity

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Headers
import okhttp3.internal._UtilJvmKt

/** Forwards each implemented callback to [f]; [e] selects the behaviour where several callbacks share a method. */
class a_2(@JvmField val e: Int, @JvmField val f: Any) :
  CallbackToFutureAdapter.Resolver<Any?>,
  InputConnectionCompat.OnCommitContentListener,
  TrackSelectionUtil.AdaptiveTrackSelectionFactory,
  BinarySearchSeeker.SeekTimestampConverter,
  ListenerSet.Event<Any?>,
  Consumer<Any?>,
  SynchronizationGuard.CriticalSection<Any?>,
  CanvasCompat.CanvasOperation,
  AccessibilityViewCommand,
  OnSuccessListener<Any?>,
  OnCompleteListener<Any?>,
  EventListener.Factory {
  /**
   * Hands the completer to the object in f and returns a string label built from that object's
   * string form. In case 1 the label also carries the current uptime in milliseconds. Case 1 posts
   * the work, with the completer, to the executor instead of running it on the calling thread.
   * Case 2 passes the future and the completer to Futures.a. Any other e throws
   * NullPointerException.
   */
  override fun d(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
    when (e) {
      0 -> {
        val obj: WaitForRepeatingRequestStart = f as WaitForRepeatingRequestStart
        // The object keeps the completer in its field d after this call returns.
        obj.d = completer
        return "WaitForRepeatingRequestStart[$obj]"
      }

      1 -> {
        val obj: LiveDataObservable<*> = f as LiveDataObservable<*>
        CameraXExecutors.d()
          .execute(
            androidx.camera.core.impl.f(
              obj,
              4,
              completer))
        return "$obj [fetch@${SystemClock.uptimeMillis()}]"
      }

      2 -> return Futures.a(f as ListenableFuture<Any?>, completer)
      else -> {
        throw NullPointerException()
      }
    }
  }

  /**
   * Turns content committed by an input method into a ContentInfoCompat and offers it to the view
   * held in f. The method returns true only when that offer returns null. b is always true, so it
   * never changes the result.
   */
  override fun h(
    inputContentInfoCompat: InputContentInfoCompat,
    n: Int,
    bundle: Bundle?
  ): Boolean {
    val view: View = f as View
    val b: Boolean = true
    var extras: Bundle? = bundle
    // When bit 1 of the flags is set, d() runs first. Any exception it throws is logged and
    // returns false before anything reaches the view.
    if (n and 1 != 0) {
      try {
        inputContentInfoCompat.d()
      } catch (ex: Exception) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex)
        return false
      }
      val parcelable: Parcelable? = inputContentInfoCompat.e() as Parcelable?
      extras =
        if (bundle == null)
          Bundle()
        else Bundle(bundle)
      extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
    }
    val contentDescription: ClipDescription = inputContentInfoCompat.b()
    val item: ClipData.Item = ClipData.Item(inputContentInfoCompat.a())
    val data: ClipData = ClipData(contentDescription, item)
    val builder: ContentInfoCompat.Builder = ContentInfoCompat.Builder(data, 2)
    builder.d(inputContentInfoCompat.c())
    builder.b(extras)
    return ViewCompat.S(view, builder.a()) == null && b
  }

  /**
   * Scales n by metadata.e over one million, then clamps the result to the range 0 to metadata.j
   * minus 1. For example, n = 2,000,000 with e = 44,100 gives 88,200, which is then capped at j -
   * 1. A negative n clamps to 0.
   */
  override fun c(n: Long): Long {
    val metadata: FlacStreamMetadata = f as FlacStreamMetadata
    return Util.j(
      n * metadata.e / 1000000L,
      0L,
      metadata.j - 1L)
  }

  override fun b(obj: Any?) {
    val action: Function1<Any?, Any?> = f as Function1<Any?, Any?>
    action.invoke(obj)
  }

  /**
   * Values 11 and 13 return the store's result. Value 12, and every e not listed, runs an action
   * and returns null.
   */
  override fun B(): Any? {
    when (e) {
      11 -> return (f as EventStore).G()
      12 -> {
        Uploader.i(f as Uploader)
        return null
      }

      13 -> return (f as ClientHealthMetricsStore).c()
      else -> {
        WorkInitializer.a(f as WorkInitializer)
        return null
      }
    }
  }

  /**
   * When e is 9, the cue goes to the SubtitleExtractor. Any other e appends it to the
   * ImmutableList builder. In both cases obj must be a CuesWithTiming.
   */
  override fun accept(obj: Any?) {
    when (e) {
      9 -> {
        SubtitleExtractor.d(f as SubtitleExtractor, obj as CuesWithTiming)
      }
      else -> (f as ImmutableList.Builder<Any?>).i((obj as CuesWithTiming))
    }
  }

  /**
   * Every listener the event is invoked with receives the same MediaMetadata held in f.
   */
  override fun invoke(obj: Any?) {
    val mediaMetadata: MediaMetadata = f as MediaMetadata
    (obj as Player.Listener).T(mediaMetadata)
  }

  override fun f(
    view: View,
    arguments: AccessibilityViewCommand.CommandArguments?
  ): Boolean {
    return BottomSheetDragHandleView.b((f as BottomSheetDragHandleView))
  }

  /**
   * Returns the one EventListener in f for every call, so all calls share a single listener.
   */
  override fun a(call: Call): EventListener {
    val headers: Headers = _UtilJvmKt.a
    return f as EventListener
  }

  override fun e(canvas: Canvas?) {
    NavigationView.e(f as NavigationView, canvas)
  }

  /**
   * Passes the completed task, whether it succeeded or not, to the activity.
   */
  override fun g(task: Task<Any?>) {
    MainActivity.onReviewTaskCompleted(f as MainActivity, task)
  }
}
