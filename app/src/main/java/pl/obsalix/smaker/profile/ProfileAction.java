/*
 * Empty abstract base for the actions the profile screen passes to ProfileViewModel.handleAction.
 */
package pl.obsalix.smaker.profile;

public abstract class ProfileAction {

}
