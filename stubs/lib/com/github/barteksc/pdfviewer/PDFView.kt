// Stand-in for android-pdf-viewer's PDFView (not served): a plain renderer that shows the page
// count of the loaded PDF file instead of drawing its pages.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import java.io.File

class PDFView(context: Context) : FrameLayout(context) {

    private val pageCountView = TextView(context).apply { gravity = Gravity.CENTER }

    /** Pages of the last loaded file; 0 before loading. */
    var pageCount: Int = 0
        private set

    init {
        addView(pageCountView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun fromFile(file: File): Configurator = Configurator(file)

    inner class Configurator(private val file: File) {
        fun load() {
            pageCount = countPages(file.readBytes())
            pageCountView.text = "$pageCount Seiten"
        }
    }

    private companion object {
        // A page object is a dictionary with "/Type /Page" (the page tree nodes say "/Pages").
        private val pageType = Regex("/Type\\s*/Page(?![a-zA-Z])")

        fun countPages(bytes: ByteArray): Int =
            pageType.findAll(String(bytes, Charsets.ISO_8859_1)).count()
    }
}
