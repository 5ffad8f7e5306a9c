/*
 * Picks one of two actions for ExecutorsPhotoGalleryFragment by a fixed integer. A value of 0
 * builds a BundleViewModelFactory from the gallery bundle in the fragment's navigation arguments.
 * Any other value calls e on the fragment's nav controller and returns Unit.
 */
package pl.obsalix.smaker.reader.gallery;

import app.functions2.NullaryFunction;
import app.helpers.Helpers;
import app.lang.Unit;

import pl.obsalix.smaker.accountlogin.nick.BundleViewModelFactory;

public final class GalleryPhotoAction implements NullaryFunction {
    public final int $switching_field;
    public final ExecutorsPhotoGalleryFragment fragment;

    public GalleryPhotoAction(ExecutorsPhotoGalleryFragment fragment, int switching_field) {
        this.$switching_field = switching_field;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$switching_field) {
            case 0:
                return new BundleViewModelFactory(((ExecutorsPhotoGalleryFragmentArgs) this.fragment.navArgs.getValue()).executorsPhotoGalleryBundle, 3);
            default:
                Helpers.findNavController(this.fragment).e();
                return Unit.instance;
        }
    }
}
