/*
 * Asks the backend whether a nick is taken and passes the answer to NickViewModel: a taken nick
 * becomes a UsernameTaken state, a free one a succeeded event, and a failure an OnError state.
 */
package pl.obsalix.smaker.accountlogin.nick

import pl.obsalix.backend.SmakerService

class UsernameCheckCoroutine(
        private val username: String,
        private val viewModel: NickViewModel
)
{
    suspend operator fun invoke()
    {
        val response = SmakerService.isUsernameTaken(username)

        when
        {
            response.isSuccess() ->
            {
                // A true obj means the nick is taken.
                val taken = response.obj!!
                if (taken)
                {
                    viewModel.setState(viewModel.currentState().reduce(UsernameTaken(taken)))
                } else
                {
                    viewModel.sendAction(NickEventAction.succeeded)
                }
            }
            else ->
            {
                val cause = response.cause!!
                viewModel.setState(viewModel.currentState().reduce(OnError(cause)))
            }
        }
    }

}
