/*
 * A Parcelable key for a paging placeholder at a given index. Equality and the hash depend only on
 * index, and the Parcel holds just that one Int, which writeToParcel writes and CREATOR reads
 * back.
 */
package mobile.ui.modular.base

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
class PagingPlaceholderKey(val index: Int) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(index)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PagingPlaceholderKey) return false

    return index == other.index
  }

  override fun hashCode(): Int {
    return index.hashCode()
  }

  override fun toString(): String {
    return "PagingPlaceholderKey(index=$index)"
  }

  companion object CREATOR : Parcelable.Creator<PagingPlaceholderKey> {
    override fun createFromParcel(parcel: Parcel): PagingPlaceholderKey {
      return PagingPlaceholderKey(parcel.readInt())
    }

    override fun newArray(size: Int): Array<PagingPlaceholderKey?> {
      return arrayOfNulls(size)
    }
  }
}
