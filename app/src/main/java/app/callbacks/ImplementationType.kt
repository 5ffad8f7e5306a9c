/*
 * Which mobile services the device offers: Google (GMS) or Huawei (HMS). Push, ads, sign-in and
 * update code picks its provider by this value.
 */
package app.callbacks

enum class ImplementationType {
    GMS,
    HMS
}
