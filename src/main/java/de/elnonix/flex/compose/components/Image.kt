/*
 * Shows an image from a string model through Coil's AsyncImage, handing through the caller's
 * modifier, content scale and accessibility description.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.compose.AsyncImage

@Composable
fun DiskCachedImage(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    model: String
) {
    // Coil.imageLoader returns the shared loader for the context, so every such image uses one
    // loader and its caches rather than a new one.
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        imageLoader = Coil.imageLoader(LocalContext.current)
    )
}
