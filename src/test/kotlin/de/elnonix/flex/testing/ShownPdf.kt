// Test helper: the page count that the PDF viewer stand-in (a View inside the Compose screen) shows.
package de.elnonix.flex.testing

import android.view.View
import android.view.ViewGroup
import com.github.barteksc.pdfviewer.PDFView

/** The PDF viewer that MainActivity shows, if any. */
fun AppTestRule.shownPdf(): PDFView? {
    fun find(view: View): PDFView? = view as? PDFView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    return find(compose.activity.window.decorView)
}

/** Waits until MainActivity shows a PDF with at least one page; answers its page count. */
fun AppTestRule.waitForShownPdf(): Int {
    compose.waitUntil(10_000) { (shownPdf()?.pageCount ?: 0) > 0 }
    return shownPdf()!!.pageCount
}
