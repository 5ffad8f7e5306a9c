/*
 * Final class with no members, so it holds neither state nor behavior.
 */
package pl.obsalix.smaker.profile.myprofile;

public final class MyProfileHelper {

}
