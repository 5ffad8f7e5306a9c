/*
 * Empty abstract base type for notification count states.
 */
package pl.obsalix.smaker.profile;

public abstract class NotificationCountState extends com.bumptech.glide.d_2 {

}
