// Backend stand-in: writes the small one-page PDFs served under /documents/ and as invoice data.
package de.elnonix.server

object Pdf {
    /** A valid one-page PDF (Helvetica text: the title, then the lines). */
    fun document(title: String, lines: List<String> = emptyList()): ByteArray {
        fun esc(s: String) = s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val text = buildString {
            append("BT /F1 18 Tf 50 780 Td (").append(esc(title)).append(") Tj /F1 11 Tf")
            lines.forEach { append(" 0 -20 Td (").append(esc(it)).append(") Tj") }
            append(" ET")
        }
        val content = text.toByteArray(Charsets.ISO_8859_1)
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
            "<< /Length ${content.size} >>\nstream\n${String(content, Charsets.ISO_8859_1)}\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            out.length.also { out.append("${i + 1} 0 obj\n").append(body).append("\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
