/*
 * Hosts many small bottom-sheet dialogs in one class. Each constructor picks a layout, a listener
 * for the base sheet and a binding factory, and records a kind. bindingFactory hands the chosen
 * factory to the base class, and onViewCreated switches on kind to fill in the views that vary
 * between variants. Kinds with no branch there get nothing beyond the base setup.
 */
package app.recipe.ocr

import android.os.Bundle
import android.view.View
import androidx.lifecycle.k1_2
import androidx.viewbinding.ViewBinding
import app.binding.ButtonRowBinding
import app.binding.DialogBinding
import app.binding.FormBinding
import app.functions.SwitchLambda
import app.dispatch.ContentCallback
import app.functions2.UnaryFunction
import listeners.ClickListener
import pl.obsalix.backend.MappingFunction
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.BaseBottomSheet
import pl.obsalix.smaker.bottomsheet.content.BindItemAction
import pl.obsalix.smaker.bottomsheet.content.BindingFactory
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import pl.obsalix.smaker.profile.myprofile.ProfileViewBinder
import pl.obsalix.smaker.recipe.add.host.HostEventHandler

// Every constructor picks one dialog variant, identified by kind
class ActionBottomSheet :
    BaseBottomSheet {

    /**
     * Fixed per instance at construction. onViewCreated uses it to pick the binding type to cast
     * to, so a kind and its factory must agree or the cast throws ClassCastException at runtime.
     */
    private val kind: Int
    private val viewBindingFactory: UnaryFunction<Any?, Any?>

    constructor(
        dismissListener: (() -> Unit)?,
        listener: (ViewBinding) -> Any?
    ) : super(
        R.layout.dialog_shopping,
        dismissListener,
        listener
    ) {
        kind = 5
        viewBindingFactory = SwitchLambda(11)
    }

    constructor(
        listener: ContentCallback
    ) : super(
        R.layout.dialog_add_recipe_method_change,
        null,
        listener
    ) {
        kind = 1
        viewBindingFactory = SwitchLambda(6)
    }

    /**
     * The unnamed marker parameters in this and later overloads only tell the constructors apart
     * by type; their values are never read.
     */
    constructor(
        listener: ContentCallback,
        marker: Byte
    ) : super(
        R.layout.dialog_ocr_mark,
        null,
        listener
    ) {
        kind = 2
        viewBindingFactory = SwitchLambda(7)
    }

    constructor(
        listener: ContentCallback,
        marker: Char
    ) : super(
        R.layout.dialog_cooking_mode,
        null,
        listener
    ) {
        kind = 3
        viewBindingFactory = SwitchLambda(8)
    }

    constructor(
        listener: ContentCallback,
        marker: Int
    ) : super(
        R.layout.dialog_voice_assistant,
        null,
        listener
    ) {
        kind = 6
        viewBindingFactory = SwitchLambda(12)
    }

    constructor(
        listener: k1_2
    ) : super(
        R.layout.dialog_save_to,
        null,
        listener
    ) {
        kind = 9
        viewBindingFactory = MappingFunction(28)
    }

    /**
     * Lets the caller set kind directly. 12 and 13 choose the content-options and remove layouts,
     * and any other value, such as 11, falls back to the add-to-shopping-list layout with
     * BindingFactory(5). Kind 11 is reached only through this constructor, and onViewCreated then
     * expects a FormBinding.
     */
    constructor(
        listener: (ViewBinding) -> Any?,
        kind: Int
    ) : super(
        when (kind) {
            12 -> R.layout.dialog_content_options
            13 -> R.layout.dialog_remove
            else -> R.layout.dialog_add_to_shopping_list
        },
        null,
        listener
    ) {
        this.kind = kind
        viewBindingFactory = when (kind) {
            12 -> BindingFactory(8)
            13 -> BindingFactory(10)
            else -> BindingFactory(5)
        }
    }

    constructor(
        listener: BindItemAction
    ) : super(
        R.layout.dialog_content_options,
        null,
        listener
    ) {
        kind = 7
        viewBindingFactory = MappingFunction(25)
    }

    constructor(
        listener: BindItemAction,
        marker: Byte
    ) : super(
        R.layout.dialog_remove,
        null,
        listener
    ) {
        kind = 8
        viewBindingFactory = MappingFunction(27)
    }

    constructor(
        listener: ContentActionHandler
    ) : super(
        R.layout.dialog_add_to_cookbook,
        null,
        listener
    ) {
        kind = 10
        viewBindingFactory = BindingFactory(1)
    }

    constructor(
        listener: ContentActionHandler,
        marker: Byte
    ) : super(
        R.layout.dialog_photo,
        null,
        listener
    ) {
        kind = 14
        viewBindingFactory = BindingFactory(11)
    }

    constructor(
        listener: ContentActionHandler,
        marker: Char
    ) : super(
        R.layout.dialog_report,
        null,
        listener
    ) {
        kind = 15
        viewBindingFactory = BindingFactory(13)
    }

    constructor(
        listener: ProfileViewBinder
    ) : super(
        R.layout.dialog_detection_no_result,
        null,
        listener::invoke
    ) {
        kind = 4
        viewBindingFactory = SwitchLambda(9)
    }

    /**
     * Kind 0 uses the same dialog_remove layout as kinds 8 and 13.
     */
    internal constructor(
        listener: HostEventHandler
    ) : super(
        R.layout.dialog_remove,
        null,
        listener
    ) {
        kind = 0
        viewBindingFactory = SwitchLambda(5)
    }

    /**
     * Returns the factory stored by the constructor, so the binding type always follows the
     * constructor that was used.
     */
    override fun createBindingFunction(): (View) -> ViewBinding = { viewBindingFactory.invoke(it) as ViewBinding }

    /**
     * Every branch calls super first and only then reads binding. The casts assume binding is
     * non-null by then and of the type that the kind's factory produces. The sheet's own buttons
     * only close it; the listener has already bound the confirming ones.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        when (kind) {
            // The three DialogBinding branches (0, 8 and 13) differ only in icon, label and
            // description.
            0 -> {
                super.onViewCreated(view, savedInstanceState)
                (binding!! as DialogBinding).iconView.setImageResource(R.drawable.ic_icons_remove_photo)
                (binding!! as DialogBinding).labelView.setText(R.string.dialog_remove_add_recipe_files)
                (binding!! as DialogBinding).descriptionView.setText(R.string.dialog_remove_add_recipe_files_descr)
                (binding!! as DialogBinding).cancelButton.setOnClickListener { dismiss() }
            }

            // Kind 4 has a ButtonRowBinding, so only its action button needs a handler.
            4 -> {
                super.onViewCreated(view, savedInstanceState)
                (binding!! as ButtonRowBinding).actionButton.setOnClickListener { dismiss() }
            }

            8 -> {
                super.onViewCreated(view, savedInstanceState)
                (binding!! as DialogBinding).iconView.setImageResource(R.drawable.ic_icons_recipe_remove)
                (binding!! as DialogBinding).labelView.setText(R.string.dialog_remove_recipe)
                (binding!! as DialogBinding).descriptionView.setText(R.string.dialog_remove_recipe_descr)
                (binding!! as DialogBinding).cancelButton.setOnClickListener { dismiss() }
            }

            // Kind 10 hands its secondary button a ClickListener that also receives the root view
            // and this sheet.
            10 -> {
                super.onViewCreated(view, savedInstanceState)
                (binding!! as FormBinding).secondaryButton.setOnClickListener(ClickListener(14, view, this))
            }

            11 -> {
                super.onViewCreated(view, savedInstanceState)
                (binding!! as FormBinding).secondaryButton.setOnClickListener { dismiss() }
            }

            13 -> {
                super.onViewCreated(view, savedInstanceState)
                (binding!! as DialogBinding).iconView.setImageResource(R.drawable.ic_icons_not_added_to_cookbook)
                (binding!! as DialogBinding).labelView.setText(R.string.dialog_remove_cookbook)
                (binding!! as DialogBinding).descriptionView.setText(R.string.dialog_remove_cookbook_descr)
                (binding!! as DialogBinding).cancelButton.setOnClickListener { dismiss() }
            }

            else -> super.onViewCreated(view, savedInstanceState)
        }
    }
}
