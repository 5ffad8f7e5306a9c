/*
 * Empty abstract base for profile events such as NavigateToMyProfile.
 */
package pl.obsalix.smaker.profile;

public abstract class ProfileEvent {

}
