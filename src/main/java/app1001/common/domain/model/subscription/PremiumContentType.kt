package app1001.common.domain.model.subscription

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The package an asset needs, plus the partner that serves it (OSN, Starzplay, TOD), if any.
 */
@Serializable
sealed class PremiumContentType : Parcelable {
    abstract val packageType: PackageType

    @Serializable
    class Free : PremiumContentType() {
        override val packageType: PackageType get() = PackageType.Free
        override fun equals(other: Any?) = other is Free
        override fun hashCode() = 0
        override fun toString() = "Free"
    }

    @Serializable
    data class Premium(
        val code: Int,
        val osn: Boolean = false,
        val starzplay: Boolean = false,
        val tod: Boolean = false,
    ) : PremiumContentType() {
        override val packageType: PackageType get() = PackageType.valueFor(code)
    }

    fun isFree(): Boolean = packageType.isFree()

    fun isSport(): Boolean = packageType == PackageType.Sport

    fun isOsn(): Boolean = (this as? Premium)?.osn == true

    fun isStarzplay(): Boolean = (this as? Premium)?.starzplay == true

    fun isTod(): Boolean = (this as? Premium)?.tod == true

    /** The same tests as properties, for callers that read them so. */
    @get:JvmName("getIsFree")
    val isFree: Boolean get() = isFree()

    @get:JvmName("getIsOsn")
    val isOsn: Boolean get() = isOsn()

    @get:JvmName("getIsTod")
    val isTod: Boolean get() = isTod()

    override fun describeContents() = 0

    // The read order in CREATOR must match: code, osn, starzplay, tod.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(packageType.code)
        parcel.writeInt(if (isOsn()) 1 else 0)
        parcel.writeInt(if (isStarzplay()) 1 else 0)
        parcel.writeInt(if (isTod()) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PremiumContentType> {
            override fun createFromParcel(parcel: Parcel) =
                valueFor(parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<PremiumContentType>(size)
        }

        fun free(): PremiumContentType = Free()

        /**
         * A free code stays Free even when a partner flag is set.
         */
        fun valueFor(code: Int, isOsn: Boolean, isStarzplay: Boolean, isTod: Boolean): PremiumContentType =
            if (PackageType.valueFor(code).isFree()) Free() else Premium(code, isOsn, isStarzplay, isTod)
    }
}
