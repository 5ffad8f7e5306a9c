/*
 * Holds the timeouts for one environment in seconds, with a separate read timeout for uploads.
 */
package pl.obsalix.backend.api

data class TimeoutConfiguration(
    val environment: LegacyEnvironment,
    val readTimeoutSeconds: Int,
    val connectTimeoutSeconds: Int,
    val uploadReadTimeoutSeconds: Int
) {
    /**
     * The text form uses the name Configuration, the same prefix EnvironmentConfiguration prints.
     */
    override fun toString(): String =
        "Configuration(environment=" + environment + ", readTimeoutSeconds=" + readTimeoutSeconds +
            ", connectTimeoutSeconds=" + connectTimeoutSeconds +
            ", uploadReadTimeoutSeconds=" + uploadReadTimeoutSeconds + ")"
}
