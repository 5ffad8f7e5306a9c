/*
 * Checks for a newer app version in the store of the mobile services in use, and registers or
 * removes that store's update listeners.
 */
package app.config

interface UpdateController {
    fun registerListener()

    fun unregisterListener()

    fun registerInstallListener()

    fun checkForUpdate()
}
