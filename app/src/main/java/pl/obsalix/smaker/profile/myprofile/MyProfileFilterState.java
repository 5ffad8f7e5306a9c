/*
 * Empty abstract base for filter and action states such as AllFilter and ShowPhotoDialog.
 */
package pl.obsalix.smaker.profile.myprofile;

public abstract class MyProfileFilterState {

}
