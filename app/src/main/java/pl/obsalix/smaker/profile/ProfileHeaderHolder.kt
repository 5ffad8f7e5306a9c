/*
 * Header view holder. It keeps the adapter and a simple-item binding, and passes the binding's
 * root view to ProfileViewHolder.
 */
package pl.obsalix.smaker.profile

import app.binding.ProfileSimpleItemBinding

class ProfileHeaderHolder(val adapter: MultiSectionAdapter,
                          val binding: ProfileSimpleItemBinding
) : ProfileViewHolder(binding.root)
