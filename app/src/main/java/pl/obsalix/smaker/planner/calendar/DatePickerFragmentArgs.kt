/*
 * Typed navigation arguments for the date picker, holding one required, non-null bundle read from
 * an Android Bundle.
 */
package pl.obsalix.smaker.planner.calendar

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class DatePickerFragmentArgs(
    val datePickerBundle: DatePickerBundle
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DatePickerFragmentArgs {
            // Sets the class loader so that the parcelable bundle class can be found when it is
            // read.
            bundle.setClassLoader(DatePickerFragmentArgs::class.java.classLoader)
            val tmpDatePickerBundle : DatePickerBundle?
            if (!bundle.containsKey("datePickerBundle")) {
                throw IllegalArgumentException("Required argument \"datePickerBundle\" is missing and does not have an android:defaultValue")
            } else {
                // Always true here, since DatePickerBundle is Parcelable, so the unsupported-type
                // branch is never taken.
                if (Parcelable::class.java.isAssignableFrom(DatePickerBundle::class.java) ||
                        Serializable::class.java.isAssignableFrom(DatePickerBundle::class.java)) {
                    tmpDatePickerBundle = bundle.get("datePickerBundle") as DatePickerBundle?
                } else {
                    throw UnsupportedOperationException(DatePickerBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well.
                if (tmpDatePickerBundle == null) {
                    throw IllegalArgumentException("Argument \"datePickerBundle\" is marked as non-null but was passed a null value.")
                } else {
                    return DatePickerFragmentArgs(tmpDatePickerBundle)
                }
            }
        }
    }
}
