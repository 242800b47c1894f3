package de.elnonix.consent.tcf

import android.util.Base64

/**
 * A bit field as the TC string and the IABTCF_ preference keys write it: bit i stands for the
 * vendor, purpose or special feature with id i + 1.
 */
class TCEncodable(val bits: BooleanArray)

/** Up to the highest vendor id. */
fun Set<Vendor>.toTCEncodableVendor(): TCEncodable {
    val bits = BooleanArray(maxOfOrNull { it.id.value } ?: 0)
    forEach { bits[it.id.value - 1] = true }
    return TCEncodable(bits)
}

/** The 24 purpose bits of the core string. */
fun Set<Purpose>.toTCEncodablePurpose(): TCEncodable =
    TCEncodable(BooleanArray(PURPOSE_BITS) { index -> any { it.value == index + 1 } })

/** The 12 special feature bits of the core string. */
fun Set<SpecialFeature>.toTCEncodableSpecialFeature(): TCEncodable =
    TCEncodable(BooleanArray(SPECIAL_FEATURE_BITS) { index -> any { it.value == index + 1 } })

/** "0" and "1" per bit, the form of the IABTCF_ bit field keys. */
fun toBinaryString(encodable: TCEncodable): String =
    encodable.bits.joinToString("") { if (it) "1" else "0" }

/**
 * The core segment of the TC string (IAB TCF v2), base64url without padding.
 */
fun TCModel.toTCString(): String {
    val writer = BitWriter()
    writer.writeInt(TC_STRING_VERSION, 6)
    writer.writeLong(createDate.time / 100, 36)
    writer.writeLong(lastUpdated.time / 100, 36)
    writer.writeInt(cmp.id, 12)
    writer.writeInt(cmp.version, 12)
    writer.writeInt(consentScreen, 6)
    writer.writeLetters(consentLanguage)
    writer.writeInt(globalVendorList.vendorListVersion.value, 12)
    writer.writeInt(globalVendorList.policyVersion.value, 6)
    writer.writeBoolean(isServiceSpecific)
    writer.writeBoolean(useNonStandardStacks)
    writer.writeBits(specialFeatureOptIns.toTCEncodableSpecialFeature())
    writer.writeBits(purposesConsent.toTCEncodablePurpose())
    writer.writeBits(purposesLegitimateInterest.toTCEncodablePurpose())
    writer.writeBoolean(purposeOneTreatment)
    writer.writeLetters(publisherCC.value)
    writer.writeVendors(vendorsConsent)
    writer.writeVendors(vendorsLegitimateInterest)
    writer.writeInt(0, 12) // no publisher restrictions
    return Base64.encodeToString(writer.toBytes(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}

private const val TC_STRING_VERSION = 2
private const val PURPOSE_BITS = 24
private const val SPECIAL_FEATURE_BITS = 12

private class BitWriter {
    private val bits = ArrayList<Boolean>()

    fun writeBoolean(value: Boolean) {
        bits.add(value)
    }

    fun writeLong(value: Long, length: Int) {
        for (shift in length - 1 downTo 0) bits.add((value shr shift) and 1L == 1L)
    }

    fun writeInt(value: Int, length: Int) = writeLong(value.toLong(), length)

    fun writeBits(encodable: TCEncodable) {
        encodable.bits.forEach { bits.add(it) }
    }

    /** Two letters, 6 bits each, A = 0. */
    fun writeLetters(letters: String) {
        letters.uppercase().take(2).forEach { writeInt(it - 'A', 6) }
    }

    /**
     * MaxVendorId, then a bit field or a list of ranges, whichever is shorter.
     */
    fun writeVendors(vendors: Set<Vendor>) {
        val ids = vendors.map { it.id.value }.sorted()
        val maxId = ids.lastOrNull() ?: 0
        val ranges = mutableListOf<IntRange>()
        ids.forEach { id ->
            val last = ranges.lastOrNull()
            if (last != null && last.last + 1 == id) ranges[ranges.size - 1] = last.first..id
            else ranges.add(id..id)
        }
        val rangeLength = 12 + ranges.sumOf { if (it.first == it.last) 17 else 33 }
        writeInt(maxId, 16)
        if (rangeLength < maxId) {
            writeBoolean(true)
            writeInt(ranges.size, 12)
            ranges.forEach {
                writeBoolean(it.first != it.last)
                writeInt(it.first, 16)
                if (it.first != it.last) writeInt(it.last, 16)
            }
        } else {
            writeBoolean(false)
            writeBits(vendors.toTCEncodableVendor())
        }
    }

    /** Padded with 0 bits to whole bytes. */
    fun toBytes(): ByteArray {
        val bytes = ByteArray((bits.size + 7) / 8)
        bits.forEachIndexed { index, bit ->
            if (bit) bytes[index / 8] = (bytes[index / 8].toInt() or (0x80 ushr (index % 8))).toByte()
        }
        return bytes
    }
}
