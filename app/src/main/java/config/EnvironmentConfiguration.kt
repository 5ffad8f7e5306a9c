/*
 * Wraps a single Environment, and toString prints it under the Configuration label.
 */
package config

data class EnvironmentConfiguration(val environment: Environment) {
    override fun toString(): String = "Configuration(environment=$environment)"
}
