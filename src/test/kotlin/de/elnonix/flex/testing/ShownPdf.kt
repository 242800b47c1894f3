// Test helper: the page count that the PDF viewer stand-in (a View inside the Compose screen) shows.
package de.elnonix.flex.testing

import android.view.View
import android.view.ViewGroup
import com.github.barteksc.pdfviewer.PDFView

/** Waits until MainActivity shows a PDF with at least one page; answers its page count. */
fun AppTestRule.waitForShownPdf(): Int {
    fun find(view: View): PDFView? = view as? PDFView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    compose.waitUntil(10_000) { (find(compose.activity.window.decorView)?.pageCount ?: 0) > 0 }
    return find(compose.activity.window.decorView)!!.pageCount
}
