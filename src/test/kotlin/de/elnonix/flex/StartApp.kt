package de.elnonix.flex

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onRoot
import de.elnonix.flex.testing.AppTestRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (not part of `mvn test`): `mvn -q -B test -Dtest=StartApp`. Starts the backend
 * stand-in and the app under Robolectric (App, then MainActivity), prints the texts of the first
 * screen and saves a screenshot as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun start() {
        app.compose.waitForIdle()
        val root = app.compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()
        println("Backend stand-in on http://127.0.0.1:${app.server.port}; texts on the first screen:")
        texts(root).forEach { println("  $it") }
        val file = File("target/start-screen.png")
        app.compose.runOnUiThread {
            val view = app.compose.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
