/*
 * Which mobile services libraries this build carries: the Google ones only.
 */
package mobileservices

import app.callbacks.ImplementationType

object DependenciesType {
    @JvmField
    val dependenciesType: ImplementationType = ImplementationType.GMS
}
