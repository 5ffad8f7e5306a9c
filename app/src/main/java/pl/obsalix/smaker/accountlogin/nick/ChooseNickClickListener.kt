/*
 * Turns a click into a NickEvent on the fragment's view model, reading the username text at click
 * time.
 */
package pl.obsalix.smaker.accountlogin.nick

import android.view.View
import databinding.ChooseNickFragmentBinding
import pl.obsalix.smaker.SmakerApplication

// type 0 handles the sign-up button, any other value the nick check
class ChooseNickClickListener(val fragment: ChooseNickFragment, val type: Int) : View.OnClickListener {
	/**
	 * Both branches dereference binding with !!, so clicks must arrive while the fragment's
	 * binding is set. The sign-up branch also takes the recaptcha client from the
	 * SmakerApplication instance.
	 */
	override fun onClick(view: View?) = when (type) {
		0 -> fragment.viewModel.onEvent(SignUpClick((fragment.requireContext().applicationContext as SmakerApplication).recaptchaClient, (fragment.binding as ChooseNickFragmentBinding).nickInput.editableText.toString(), (fragment.binding as ChooseNickFragmentBinding).agreementsView.agreements))
		else -> fragment.viewModel.onEvent(CheckNickName((fragment.binding as ChooseNickFragmentBinding).nickInput.editableText.toString()))
	}
}
