/*
 * Two motion settings: standard motion or reduced motion.
 */
package motion;

public enum MotionPreference {
    STANDARD_MOTION,
    REDUCED_MOTION
}
