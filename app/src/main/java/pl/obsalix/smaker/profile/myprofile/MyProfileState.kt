/*
 * Base of the results that reduceProfileState folds into the profile ViewState: profile loaded or
 * failed, follow status changed, and a tab's load state changed.
 */
package pl.obsalix.smaker.profile.myprofile

abstract class MyProfileState
