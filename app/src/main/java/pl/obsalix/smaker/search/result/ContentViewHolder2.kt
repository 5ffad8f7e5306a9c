/*
 * Holds a content tile row and keeps the adapter so binding can reach its click handlers.
 */
package pl.obsalix.smaker.search.result

import app.binding.TileBinding

class ContentViewHolder2(val adapter: SearchResultAdapter, val binding: TileBinding) : SearchResultViewHolder(binding.root)
