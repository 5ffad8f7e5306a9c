/*
 * Kinds of list rows; each constant's ordinal serves as the adapter's view type.
 */
package pl.obsalix.smaker.notification.list;

import kotlin.enums.EnumEntriesKt;

/**
 * List item type
 */
public enum NotificationItemType {
  Notification,
  Date;

  private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
