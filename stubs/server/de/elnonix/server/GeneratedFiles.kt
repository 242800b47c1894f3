// Backend stand-in: writes the small one-page PDFs served under /documents/ and as invoice data,
// and the plain one-colour PNGs served under /images/.
package de.elnonix.server

/**
 * Builds file bytes in memory: document writes five numbered PDF objects, recording each one's
 * offset for the xref table that startxref points at, and png writes the signature, IHDR, one
 * deflated IDAT of identical filter-0 rows, then IEND.
 */
object GeneratedFiles {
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

    /** A size x size PNG of one RGB colour. */
    fun png(size: Int, rgb: Int): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        fun chunk(type: String, data: ByteArray) {
            val crc = java.util.zip.CRC32().apply { update(type.toByteArray()); update(data) }
            java.io.DataOutputStream(out).apply { writeInt(data.size); write(type.toByteArray()); write(data); writeInt(crc.value.toInt()) }
        }
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
        val row = ByteArray(1 + 3 * size) { i -> if (i == 0) 0 else (rgb shr (8 * (2 - (i - 1) % 3)) and 0xFF).toByte() }
        val raw = ByteArray(row.size * size).also { for (y in 0 until size) row.copyInto(it, y * row.size) }
        chunk("IDAT", java.io.ByteArrayOutputStream().also { java.util.zip.DeflaterOutputStream(it).use { d -> d.write(raw) } }.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
