/*
 * Routes form callbacks to the preview sheet: typed text is validated and a picked suggestion is
 * applied. Either way the outcome lands in a shared Ref that the caller reads after the call.
 */
package pl.obsalix.smaker.bottomsheet.content

import app.binding.FormBinding
import pl.obsalix.smaker.bottomsheet.BottomSheetController
import kotlin.jvm.internal.Ref
import pl.obsalix.smaker.dialog.SuggestItem

internal class ContentSelectHandler(
	private val mode: Int,
	private val views: FormBinding,
	private val result: Ref.ObjectRef<ValidateResult>,
	private val sheet: BottomSheetController,
) : (Any) -> Unit {
	// Validates text typed into the input field
	constructor(
		result: Ref.ObjectRef<ValidateResult>,
		sheet: BottomSheetController,
		views: FormBinding,
	) : this(0, views, result, sheet)

	// Applies an item picked from the suggestion list
	constructor(
		views: FormBinding,
		result: Ref.ObjectRef<ValidateResult>,
		sheet: BottomSheetController,
	) : this(1, views, result, sheet)

	/**
	 * Mode 0 casts the argument to String and any other mode casts it to SuggestItem, so a
	 * mismatched argument throws ClassCastException.
	 */
	override fun invoke(t: Any) {
		when (mode) {
			0 -> {
				result.element = sheet.onTextChanged(views.primaryButton, t as String, views.inputField, views.titleLabel)
			}
			else -> {
				val item = t as SuggestItem
				views.titleLabel.text = item.data as String
				result.element = sheet.selectItem(views.primaryButton, item, views.inputField)
				// A successful selection clicks the add button itself, so no extra tap is needed.
				if (result.element.success) {
					views.primaryButton.performClick()
				}
			}
		}
	}
}
