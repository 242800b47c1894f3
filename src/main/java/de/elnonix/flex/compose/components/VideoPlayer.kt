package de.elnonix.flex.compose.components

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

/**
 * Plays video from a raw resource.
 *
 * @param modifier Modifier to be applied to the layout
 * @param resizeMode in [AspectRatioFrameLayout], default is [AspectRatioFrameLayout.RESIZE_MODE_ZOOM]
 * @param controllerShowTimeoutMs timeout after which controller will be hidden, default is 1500 ms
 * @param onPlaybackEnd Callback that is invoked when playback has ended and [repeat] is false
 * @param showControls sets whether the Controller should be shown, default is false
 * @param resId resource id
 * @param repeat repeats playback when [true], default is false
 * @param onError Callback that is invoked when an error occurs in ExoPlayer
 */
@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    resizeMode: @AspectRatioFrameLayout.ResizeMode Int = AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
    controllerShowTimeoutMs: Int = 1500,
    onPlaybackEnd: () -> Unit,
    onError: ((String?) -> Unit)? = null,
    @RawRes resId: Int,
    showControls: Boolean = false,
    repeat: Boolean = false
) {
    val context = LocalContext.current
    // The player is rebuilt whenever context or resId changes. It is held in state so the effect
    // and the view read the same instance.
    val exoPlayer = remember(context, resId) {
        mutableStateOf(
            ExoPlayer.Builder(context).build()
        )
    }

    // The keys match remember. When resId changes, onDispose releases the old player, because the
    // effect captured the old state object.
    DisposableEffect(context, resId) {
        val player = exoPlayer.value

        // Opening the source here sets its uri, which the !! below depends on. The factory lambda
        // hands out this same instance, which is closed again once its uri has been read.
        val rawVideoDataSource = RawResourceDataSource(context).apply {
            open(DataSpec(RawResourceDataSource.buildRawResourceUri(resId)))
        }
        val videoUri = rawVideoDataSource.uri!!
        rawVideoDataSource.close()
        val videoMediaSource =
            ProgressiveMediaSource.Factory({ rawVideoDataSource }, DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(videoUri))

        player.setMediaSource(videoMediaSource)

        // Without repeat, the player keeps its default repeat mode.
        if (repeat) {
            player.repeatMode = Player.REPEAT_MODE_ONE
        }
        player.playWhenReady = true

        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // REPEAT_MODE_ONE keeps playback from ending. The !repeat check also stops
                // onPlaybackEnd from firing while looping.
                if (playbackState == Player.STATE_ENDED && !repeat) {
                    onPlaybackEnd()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // The message may be null.
                onError?.invoke(error.message)
            }

        })

        // The listener is added before prepare, so errors raised while preparing are reported.
        player.prepare()

        onDispose {
            exoPlayer.value.release()
        }
    }

    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                // These settings are only applied in factory, when the view is first created.
                player = exoPlayer.value
                this.resizeMode = resizeMode
                if (showControls) {
                    useController = true
                    this.controllerShowTimeoutMs = controllerShowTimeoutMs
                } else {
                    useController = false
                }
            }
        },
        update = { playerView ->
            playerView.player = exoPlayer.value
        },
        modifier = modifier
    )
}
