/*
 * Empty abstract base for my-profile events such as OnRecipeCreated.
 */
package pl.obsalix.smaker.profile.myprofile;

public abstract class MyProfileEvent extends com.facebook.appevents.cloudbridge.e_2 {

}
