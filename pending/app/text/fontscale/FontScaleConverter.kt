package app.text.fontscale

import com.mitevel.mitevel.Application.AppSession
import java.util.Arrays

/**
 * Converts SP to DP using a list of known points and then performing an
 * interpolation on the relation.
 *
 */
class FontScaleConverter
/**
 * Creates a new `FontScaleConverter` from two arrays - one representing
 * values in SP and one representing the same values in DP.  This
 * assumes a 1-1 correlation between each index's SP and DP - i.e., the
 * first item in `fromSpValues` should correspond to the first
 * item in `toDpValues`, the second item in `fromSpValues`
 * should correspond to the second item in `toDpValues`, etc.
 */
constructor(
        /**
         * Array of values in SP
         */
        val fromSpValues: FloatArray,
        /**
         * Array of values in DP
         */
        val toDpValues: FloatArray) : SpDpConversion {

  // Both arrays must have the same length and at least one entry, else construction fails with
  // IllegalArgumentException.
  init {
    if (fromSpValues.size != toDpValues.size || fromSpValues.size == 0) {
      throw IllegalArgumentException("Array lengths must match and be nonzero")
    }
  }

  override fun toDp(sp: Float): Float {
    // toSp passes the same two arrays in swapped order, so one table serves both directions.
    return AppSession.interpolateValue(sp, toDpValues, fromSpValues)
  }

  override fun toSp(dp: Float): Float {
    return AppSession.interpolateValue(dp, fromSpValues, toDpValues)
  }

  override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }
    if (o == null) {
      return false
    }
    if (o !is FontScaleConverter) {
      return false
    }

    // contentEquals compares element values, so two converters built from separate arrays with
    // equal contents are equal.
    return fromSpValues.contentEquals(o.fromSpValues) && toDpValues.contentEquals(o.toDpValues)
  }

  // Content-based hashes keep hashCode consistent with equals.
  override fun hashCode(): Int {
    var result = Arrays.hashCode(fromSpValues)
    result = 31 * result + Arrays.hashCode(toDpValues)
    return result
  }

  override fun toString(): String {
    return "FontScaleConverter{" +
        "fromSpValues=" + Arrays.toString(fromSpValues) +
        ", toDpValues=" + Arrays.toString(toDpValues) +
        '}'
  }

}
