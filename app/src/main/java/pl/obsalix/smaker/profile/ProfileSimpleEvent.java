/*
 * Seven profile events with no fields. No constant overrides equals, so they differ only by
 * identity, and a newly built instance matches none of them.
 */
package pl.obsalix.smaker.profile;

public final class ProfileSimpleEvent extends ProfileEvent {

  public static final ProfileSimpleEvent EVENT_A = new ProfileSimpleEvent();

  public static final ProfileSimpleEvent EVENT_B = new ProfileSimpleEvent();

  public static final ProfileSimpleEvent EVENT_C = new ProfileSimpleEvent();

  public static final ProfileSimpleEvent EVENT_D = new ProfileSimpleEvent();

  public static final ProfileSimpleEvent EVENT_E = new ProfileSimpleEvent();

  public static final ProfileSimpleEvent EVENT_F = new ProfileSimpleEvent();

  public static final ProfileSimpleEvent EVENT_G = new ProfileSimpleEvent();

}
