/*
 * Carries loaded HomeData as an h_2 subtype; equality compares only data.
 */
package pl.obsalix.smaker.home

import k5.h_2

internal data class LoadedSuccessful(
    val data: HomeData,
) : h_2()
