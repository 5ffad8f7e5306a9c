/*
 * Base of the crop screen's user actions (confirm, cancel, reset, retry and the toolbar's default
 * action) that CropImageViewModel.dispatch handles.
 */
package pl.obsalix.smaker.crop

abstract class CropAction
