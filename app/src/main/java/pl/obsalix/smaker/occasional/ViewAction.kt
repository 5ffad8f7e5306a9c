/*
 * Base type of the actions the occasional content list sends to its view model: content click,
 * content save click and author click.
 */
package pl.obsalix.smaker.occasional

abstract class ViewAction
