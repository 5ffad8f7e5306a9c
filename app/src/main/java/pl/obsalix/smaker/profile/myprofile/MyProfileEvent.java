/*
 * Empty abstract base of every my-profile event the view model handles (onEvent).
 */
package pl.obsalix.smaker.profile.myprofile;

public abstract class MyProfileEvent {

}
