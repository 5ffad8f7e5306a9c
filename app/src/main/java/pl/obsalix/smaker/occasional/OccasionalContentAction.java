/*
 * Empty base type for the one-off events that the occasional content view model sends.
 */
package pl.obsalix.smaker.occasional;

public abstract class OccasionalContentAction {}
