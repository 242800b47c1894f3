/*
 * Shows an identification document's hint image at a fixed 200 by 300 dp, loaded asynchronously
 * from its URL, or the caller's fallback when there is no URL.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import de.elnonix.flex.models.IdentificationDocument

@Composable
fun IdentificationDocumentLoader(
    modifier: Modifier = Modifier,
    document: IdentificationDocument,
    fallback: @Composable () -> Unit
) {
    val url = document.hintUrl
    // Without a hintUrl there is nothing to load, so only the fallback is drawn.
    if (url == null) {
        fallback()
        return
    }
    // The painter is remembered across recompositions and fetches the image in the background.
    val painter = rememberAsyncImagePainter(url)
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .width(200.dp)
            .height(300.dp)
    )
}
