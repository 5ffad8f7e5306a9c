/*
 * Remembers the configuration a view last drew with; onChange runs the view's reload action after
 * the owner has stored a changed configuration.
 */
package config

import android.content.res.Configuration
import android.view.View

class ConfigurationObserver(view: View, private val action: () -> Any?) {

    var configuration: Configuration = Configuration(view.resources.configuration)

    fun onChange() {
        action()
    }
}
