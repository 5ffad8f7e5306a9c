/*
 * Backend environments of the photo-detection API.
 */
package config

enum class Environment {
    Prod,
    Beta
}
