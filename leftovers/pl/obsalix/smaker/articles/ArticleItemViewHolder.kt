/*
 * Row holder that keeps an article item binding, whose root is its view, and the adapter.
 */
package pl.obsalix.smaker.articles

import databinding.ItemArticleBinding

class ArticleItemViewHolder(
    val callbacks: ContentPagingAdapter,
    val binding: ItemArticleBinding,
) : ArticleViewHolder(binding.root)
