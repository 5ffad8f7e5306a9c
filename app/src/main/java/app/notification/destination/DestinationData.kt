/*
 * Where a click on a notification leads: a piece of content or one or more user profiles.
 */
package app.notification.destination

interface DestinationData
