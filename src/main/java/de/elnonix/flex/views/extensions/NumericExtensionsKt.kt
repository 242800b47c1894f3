/*
 * Formats a byte count as a decimal-unit size (KB to TB) with the default-locale number formatter,
 * then forces a comma as the decimal separator.
 */
package de.elnonix.flex.views.extensions

import java.text.NumberFormat
import kotlin.math.abs
import kotlin.math.roundToInt

fun formatFileSize(size: Double): String {
    val formatter = NumberFormat.getNumberInstance()

    val (value, unitName) = when {
        // The sign is dropped, and anything under 1 MB shows as KB; for example, 500 bytes gives
        // 0.5 and then "0,5 KB".
        abs(size) < 1_000_000 -> abs(size) * 1e-3 to "KB"
        abs(size) < 1_000_000_000 -> abs(size) * 1e-6 to "MB"
        abs(size) < 1_000_000_000_000 -> abs(size) * 1e-9 to "GB"
        else -> abs(size) * 1e-12 to "TB"
    }

    var unit = unitName
    val formattedValue = when {
        value >= 100 -> {
            val rounded = value.roundToInt()
            when {
                // Rounding can reach 1000, for example 999,600 bytes gives 999.6 and rounds to
                // 1000 KB, so the unit steps up and the result becomes "1,00 MB".
                rounded >= 1000 && unit != "TB" -> {
                    unit =
                        when (unit) {
                            "KB" -> "MB"
                            "MB" -> "GB"
                            else -> "TB"
                        }
                    "${rounded / 1000}.00"
                }

                else -> rounded.toString()
            }
        }

        else -> {
            formatter.minimumFractionDigits = 0
            formatter.maximumFractionDigits = if (value >= 10) 1 else 2
            formatter.format(value)
        }
    }

    return formattedValue.replace("\\.".toRegex(), ",") + " " + unit
}
