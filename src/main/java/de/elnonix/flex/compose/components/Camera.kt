/*
 * Shows a CameraX camera feed in Compose and optionally feeds its frames to an analyzer, binding
 * the use cases to the composition's lifecycle owner. The camera permission is handed to
 * SinglePermissionRequester along with the start and result callbacks. CameraPreview keeps one
 * PreviewView and one analysis thread for as long as it stays composed, and it rebinds whenever
 * the selector changes. CameraView stacks that preview under an optional target-frame overlay
 * inside one Box.
 */
package de.elnonix.flex.compose.components

import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import de.elnonix.flex.compose.util.SinglePermissionRequester
import de.elnonix.flex.views.extensions.getCameraProvider
import java.util.concurrent.Executors

@Composable
fun CameraPreview(
	modifier: Modifier = Modifier,
	selector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
	analyzer: ImageAnalysis.Analyzer? = null,
	onStart: (() -> Unit)? = null,
	onPermissionResult: ((Boolean) -> Unit)? = null
) {
	val lifecycleOwner = LocalLifecycleOwner.current
	val context = LocalContext.current
	// Keying remember on onStart keeps the same lambda across recompositions until the caller
	// passes a different callback.
	val startCallback = remember(onStart) { { onStart?.invoke(); Unit } }
	val permissionCallback = remember(onPermissionResult) { { granted: Boolean -> onPermissionResult?.invoke(granted); Unit } }
	SinglePermissionRequester(permission = "android.permission.CAMERA", onGranted = startCallback, onDenied = permissionCallback)

	val preview = Preview.Builder().build()
	val previewView = remember { PreviewView(context).apply {
		scaleType = PreviewView.ScaleType.FILL_CENTER
		implementationMode = PreviewView.ImplementationMode.COMPATIBLE
	} }
	// Frames are analyzed one at a time on this thread, and the thread is shut down when the
	// composable leaves composition.
	val executor = remember { Executors.newSingleThreadExecutor() }
	DisposableEffect(Unit) { onDispose { executor.shutdown() } }
	// Only a new selector restarts this block, so passing a different analyzer alone does not
	// rebind.
	LaunchedEffect(selector) {
		val cameraProvider = getCameraProvider(context)
		// Only bind the use cases while the lifecycle owner is not destroyed.
		if(lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
			// Clears the use cases bound earlier, such as those for the previous selector, before
			// binding the new set.
			cameraProvider.unbindAll()

			if(analyzer != null) {
				val imageAnalyser = ImageAnalysis.Builder().apply {
					// Asks for 1280x720 frames, and keep-only-latest drops any frames that arrive
					// while the analyzer is still busy.
					setTargetResolution(Size(1280, 720))
					setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
				}.build()
				imageAnalyser.setAnalyzer(executor, analyzer)
				cameraProvider.bindToLifecycle(lifecycleOwner, selector, imageAnalyser, preview)
			}
			else {
				cameraProvider.bindToLifecycle(lifecycleOwner, selector, preview)
			}
		}
		// Connects the preview to the view's surface after binding.
		preview.setSurfaceProvider(previewView.surfaceProvider)
	}
	Box(contentAlignment = Alignment.Center) {
		// The factory returns the remembered view, so the same PreviewView is kept across
		// recompositions.
		AndroidView(factory = { previewView }, modifier = modifier)
	}
}

@Composable
fun CameraView(
    modifier: Modifier = Modifier,
    selector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
    analyzer: ImageAnalysis.Analyzer? = null,
	showOverlay: Boolean = false,
	color: Color = Color.White,
	borderWidth: Float = 1f,
	cornerSize: Float = 16f,
	padding: Float = 16f,
	alignment: FocusWindowAlignment = FocusWindowAlignment.Top,
    onStart: (() -> Unit)? = null,
    onPermissionResult: ((Boolean) -> Unit)? = null
) {
	Box(modifier = modifier, contentAlignment = Alignment.Center) {
		CameraPreview(
			modifier = Modifier.fillMaxSize(),
			selector = selector,
			analyzer = analyzer,
			onStart = onStart,
			onPermissionResult = onPermissionResult
		)
		// The overlay is declared after the preview, so it draws on top at the same size, with the
		// Float sizes read as dp.
		if (showOverlay) {
			TargetFrameOverlay(
				modifier = Modifier.matchParentSize(),
				color = color,
				strokeWidth = borderWidth.dp,
				cornerRadius = cornerSize.dp,
				margin = padding.dp,
				alignment = alignment
			)
		}
	}

}
