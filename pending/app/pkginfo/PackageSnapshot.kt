/*
 * Holds a package's PackageInfo, a label and an optional permission set so they can be compared
 * and passed through a Parcel. writeToParcel fixes the field order that any reader of the parcel
 * must follow, and mixBytes, a byte-mixing routine in the companion, supplies the text fragments
 * that toString places around the fields.
 */
package app.pkginfo

import android.content.pm.PackageInfo
import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.messaging.u_2

class PackageSnapshot(
    @JvmField val packageInfo: PackageInfo,
    @JvmField val label: String,
    @JvmField val permissions: Set<String>?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Equality demands the exact same runtime class, so a subclass instance never equals a
     * PackageSnapshot, even with identical fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val javaClass = other?.javaClass
        return PackageSnapshot::class.java == javaClass &&
                this.packageInfo == (other as PackageSnapshot).packageInfo &&
                this.label == other.label &&
                this.permissions == other.permissions
    }

    /**
     * Only the package name feeds the hash, so snapshots of one package share a bucket while
     * equals still compares all three fields.
     */
    override fun hashCode(): Int = packageInfo.packageName.hashCode()

    override fun toString(): String {
        val part0 = run { val b = byteArrayOf(); mixBytes(b, byteArrayOf()); b.toString(Charsets.UTF_8).intern() }
        val part1 = run { val b = byteArrayOf(); mixBytes(b, byteArrayOf()); b.toString(Charsets.UTF_8).intern() }
        val part2 = run { val b = byteArrayOf(); mixBytes(b, byteArrayOf()); b.toString(Charsets.UTF_8).intern() }
        val part3 = run { val b = byteArrayOf(-9); mixBytes(b, byteArrayOf()); b.toString(Charsets.UTF_8).intern() }
        return "$part0$packageInfo$part1$label$part2${this.permissions}$part3"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.packageInfo, flags)
        parcel.writeString(this.label)
        // A leading int marks presence: 0 means the set is null and nothing follows; 1 is followed
        // by the count and that many strings, e.g. two permissions give 1, 2, then both names.
        if (this.permissions == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(this.permissions.size)
        for (permission in this.permissions) {
            parcel.writeString(permission)
        }
    }

    companion object {
        /**
         * Decodes [data] in place with [key]: whole 4-byte blocks are read as
         * little-endian words, XORed with the key word and offset by a constant;
         * the remaining bytes are XORed with the key byte at the same index.
         */
        @JvmStatic
        fun mixBytes(data: ByteArray, key: ByteArray) {
            // Example: a 7-byte array gives blockLimit 4, so one word is mixed and indices 4 to 6
            // take the byte XOR path. The key must be at least as long as data.
            val blockLimit = data.size - data.size % 4
            var offset = 0
            while (offset < blockLimit) {
                val keyWord = (key[offset].toInt() and 0xff) or
                        ((key[offset + 1].toInt() and 0xff) shl 8) or
                        ((key[offset + 2].toInt() and 0xff) shl 16) or
                        (key[offset + 3].toInt() shl 24)
                val dataWord = (data[offset].toInt() and 0xff) or
                        ((data[offset + 1].toInt() and 0xff) shl 8) or
                        ((data[offset + 2].toInt() and 0xff) shl 16) or
                        (data[offset + 3].toInt() shl 24)
                val mixed = (keyWord xor dataWord) - 1651633572
                data[offset] = mixed.toByte()
                data[offset + 1] = (mixed ushr 8).toByte()
                data[offset + 2] = (mixed ushr 16).toByte()
                data[offset + 3] = (mixed ushr 24).toByte()
                offset += 4
            }
            var remaining = data.size % 4
            while (remaining >= 1) {
                val index = data.size - remaining
                data[index] = (data[index].toInt() xor key[index].toInt()).toByte()
                remaining--
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PackageSnapshot> = u_2(7)
    }
}
