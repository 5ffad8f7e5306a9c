/*
 * Result of a backend change that succeeded; reduced into the Loaded view state.
 */
package pl.obsalix.smaker.shopping.edit

import app.signals.EnumEntriesHelper

object Success : EnumEntriesHelper()
