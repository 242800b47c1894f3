/*
 * Tags a network as 2.4 GHz, 5 GHz or guest, and parcels it by its fixed id rather than its
 * ordinal.
 */
package de.elnonix.flex.models.router

import android.os.Parcel
import android.os.Parcelable

enum class WifiType(val id: Int) : Parcelable {
    Standard_2_4_GHz(1),
    Standard_5_GHz(2),
    Guest(3)
    ;

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<WifiType> {
        override fun createFromParcel(src: Parcel): WifiType {
            // The parcel holds the id written by writeToParcel, not the ordinal
            val id = src.readInt()
            // Throws NoSuchElementException if no constant has the read id; for example, 2 yields
            // Standard_5_GHz.
            return values().first { it.id == id }
        }

        override fun newArray(size: Int): Array<WifiType?> {
            // The array starts as all nulls, so the caller fills it.
            return arrayOfNulls(size)
        }
    }
}
