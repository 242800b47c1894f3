package de.elnonix.consent.tcf

import android.os.Parcelable
import de.elnonix.consent.domain.VendorIdParceler
import de.elnonix.consent.domain.VendorIdSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.serialization.Serializable

/**
 * A vendor of the Global Vendor List with the purposes it asks consent for and those it bases on
 * legitimate interest. Also java.io.Serializable: the partner list goes into fragment arguments
 * as a list, which a Bundle writes as a serializable object.
 */
@Parcelize
@TypeParceler<Vendor.Id, VendorIdParceler>
@Serializable
data class Vendor(
    val id: Id,
    val name: String,
    val purposes: Set<Purpose> = emptySet(),
    val legIntPurposes: Set<Purpose> = emptySet()
) : Parcelable, java.io.Serializable {

    @Serializable(with = VendorIdSerializer::class)
    data class Id(val value: Int) : java.io.Serializable
}
