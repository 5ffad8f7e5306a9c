/*
 * Parcelable argument that carries optional dates and planner items into the date picker; either
 * list may be null.
 */
package pl.obsalix.smaker.planner.calendar

import android.os.Parcelable

import androidx.annotation.Keep

import java.time.LocalDate

import kotlinx.parcelize.Parcelize

import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem

@Parcelize
@Keep
data class DatePickerBundle(
    val dates: List<LocalDate>?,
    val items: List<PlannerAdapterItem>?,
) : Parcelable
