/*
 * A parameterless function object that always returns the fragment it was given.
 */
package pl.obsalix.smaker.reader.gallery

class FragmentOwnerProducer(private val fragment: ExecutorsPhotoGalleryFragment) : () -> Any {
    override fun invoke(): Any {
        return fragment
    }
}
