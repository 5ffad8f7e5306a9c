/*
 * Wraps the selected API environment with a short text form.
 */
package pl.obsalix.backend.api

data class EnvironmentConfiguration(val environment: ApiEnvironment) {
    override fun toString(): String = "Configuration(environment=" + environment + ")"
}
