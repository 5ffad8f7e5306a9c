/*
 * Marker for the data of one reader content item (header, steps, comments, ads ...); a
 * LifecycleFrameLayout binds it and casts it to the type it shows.
 */
package app.content2

interface ArticleContentData
