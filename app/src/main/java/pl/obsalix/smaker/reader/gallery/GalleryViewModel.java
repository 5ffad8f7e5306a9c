/*
 * BaseViewModel subclass that declares no members of its own.
 */
package pl.obsalix.smaker.reader.gallery;

import viewmodel.BaseViewModel;

public final class GalleryViewModel extends BaseViewModel {
}
