/*
 * Hosts the inflated base-information form for a recipe and keeps the data it shows in
 * currentData. The first setData wires the spinner, image and text handlers; later calls only
 * refresh the image and spinners when the data differs, and every call reports a pending error
 * cause. The handlers write back into currentData and call the holder's listeners, so setData must
 * run before any of them fire.
 */
package app.recipe.ocr

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.AddRecipeBaseInfoBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.recipe.add.baseinformation.AddRecipeBaseInformationHolder
import pl.obsalix.smaker.recipe.add.baseinformation.AddRecipeBaseInformationView
import pl.obsalix.smaker.recipe.add.baseinformation.BaseInformationContent
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost
import pl.obsalix.smaker.utils.showErrorSnackbarForCause

class AddRecipeView(
    context: Context
) : FrameLayout(context, null, 0),
    BaseInformationContent {

    val binding: AddRecipeBaseInfoBinding
    /**
     * Null until the first setData; the handlers and dispatchListeners dereference it with !!.
     */
    var currentData: AddRecipeHost.BasicInformation? = null
    lateinit var holder: AddRecipeBaseInformationHolder
    /**
     * Created on the first setData and fed the main image's progress values.
     */
    lateinit var progressObserver: ValueObserver

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_add_recipe_default, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val baseInformationView = view as AddRecipeBaseInformationView
        binding = AddRecipeBaseInfoBinding(baseInformationView, baseInformationView)
    }

    override fun setData(holder: AddRecipeBaseInformationHolder) {
        this.holder = holder
        holder.dataClass.basicInformation.let { basicInformation ->
            val draftImage = basicInformation.mainRemoteImage

            when {
                // Compared with equals, so identical data repeats no work and only the cause check
                // below still runs.
                currentData != basicInformation -> when (currentData) {
                    null -> {
                        currentData = basicInformation
                        progressObserver = ValueObserver(this, ValueObserver.DRAFT)

                        // draftImage and currentData point to the same image here, so this drops
                        // earlier observers on its progress before the new one is attached.
                        draftImage?.progress?.removeObservers(this.holder.lifecycleOwner)
                        currentData?.mainRemoteImage?.progress?.observe(this.holder.lifecycleOwner, progressObserver)

                        binding.secondView.run {
                            bindBasicInformation(basicInformation)
                            setOnSpinnersItemSelectedListeners(holder.baseInformationListeners)
                            // Gives the inner view the same instance, which the text handlers then
                            // replace in both places.
                            currentData = this@AddRecipeView.currentData!!
                            setAddImageListeners(
                                AddRecipeViewCallback(this@AddRecipeView, 0),
                                AddRecipeViewCallback(this@AddRecipeView, 1),
                                AddRecipeViewCallback(this@AddRecipeView, 2)
                            )
                            setTitleDoAfterTextChanged(TextChangeHandler(this@AddRecipeView, this, holder, TextChangeHandler.TITLE))
                            setDescriptionDoAfterTextChanged(TextChangeHandler(this@AddRecipeView, this@run, holder, TextChangeHandler.DESCRIPTION))
                        }
                    }
                    else -> {
                        currentData?.mainRemoteImage?.progress?.removeObservers(holder.lifecycleOwner)
                        currentData = basicInformation
                        binding.secondView.currentData = basicInformation
                        draftImage?.progress?.observe(holder.lifecycleOwner, progressObserver)
                        // Later updates move the progress observer to the current image, push a new
                        // image URI and fill spinners that are still empty; the listeners stay as first wired.
                        draftImage?.cropImageData?.imageUri?.let { imageUri ->
                            binding.secondView.setImageUrlToAddImageView(imageUri)
                        }
                        binding.secondView.populateSpinnersIfEmpty(basicInformation.spinnersItems)
                    }
                }
            }
            basicInformation.cause?.let { cause ->
                binding.secondView.binding.addImage.reset()
                // currentData is non-null here because it either equals basicInformation or was
                // just assigned; the cause is dropped only from this copy.
                currentData = currentData!!.copy(cause = null)
                showErrorSnackbarForCause(holder.binding.snackbarContainer, holder.context, cause)
            }
        }
    }

    /**
     * Reports the data, then asks for the main photo under MAIN_PHOTO_KEY; image callbacks 0 and 1
     * both call this.
     */
    fun dispatchListeners() {
        holder.baseInformationListeners.onBasicInformationChange.invoke(currentData!!)
        holder.baseInformationListeners.onAddMainPhotoClick.invoke(MAIN_PHOTO_KEY)
    }

    companion object {

        private const val MAIN_PHOTO_KEY = "mainPhotoKey"
    }
}
