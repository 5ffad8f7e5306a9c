/*
 * Handles sign-in screen events. Each event is tracked first; then it is either validated and
 * handed to a CaptchaLoginRunner, turned into a SignInNavigation effect, or mapped from a
 * connector outcome to new state. Every state change goes through ViewState.reduce applied to the
 * current ViewState, so getState must already hold a ViewState when an event arrives.
 */
package pl.obsalix.smaker.accountlogin.signin;

import androidx.lifecycle.ViewModelKt;

import app.common.FirebaseSignInError;
import app.common.FirebaseUIDObtained;
import app.common.OnConnectorSignInCancel;
import app.common.OnConnectorSignInStarted;
import app.common.SerializableModel;

import kotlin.NoWhenBranchMatchedException;

import kotlin.text.StringsKt;

import viewmodel.BaseViewModel;

public final class SignInViewModel extends BaseViewModel<ViewState, SignInState> {
    public SignInViewModel() {
        // Seeds a ViewState built with SignInFieldState.secondaryState, so getState has a value
        // to read from the start.
        setState(new ViewState(SignInFieldState.secondaryState));
    }

    /**
     * Returns true when neither input is reported blank. Otherwise it stores in the state which
     * inputs were fine and returns false. For example, login "a" with a password reported blank
     * gives LoginCredentialInvalid(true, false).
     */
    public final boolean validateCredentials(String login, String password) {
        boolean loginBlank = StringsKt.isBlank(login);
        boolean loginOk = !loginBlank;
        boolean passwordBlank = StringsKt.isBlank(password);
        boolean passwordOk = !passwordBlank;
        if (!loginBlank && !passwordBlank) {
            return true;
        } else {
            this.setState(this.getState().reduce(new LoginCredentialInvalid(loginOk, passwordOk)));
            return false;
        }
    }

    public final void handleEvent(SignInEvent event) {
        // Every event is tracked, even a LoginClick that then fails validation.
        this.trackEvent(event);
        if (event instanceof LoginClick) {
            LoginClick login = (LoginClick)event;
            if (!this.validateCredentials(login.getLogin(), login.getPass())) {
                // Invalid input stops here, so no login run starts and the state already shows
                // which field was wrong.
                return;
            }

            // Launches in the view model scope and a new CaptchaLoginRunner built from the
            // click's recaptcha client, this view model and the click itself.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CaptchaLoginRunner(login.getRecaptchaClient(), this, login, null));
        } else if (event.equals(SignInButton.Register)) {
            this.sendEffect(SignInNavigation.openSignUp);
        } else if (event.equals(SignInButton.Forgot)) {
            this.sendEffect(SignInNavigation.openPasswordReset);
        } else if (event.equals(SignInButton.Login)) {
            this.sendEffect(SignInNavigation.signOutAndClose);
        } else if (event == SignInNavigateBack.INSTANCE) {
            this.sendEffect(SignInNavigation.close);
        } else {
            if (!(event instanceof OnConnectorsEvent)) {
                // Any other event type throws, so a new SignInEvent subtype needs its own branch
                // here.
                throw new NoWhenBranchMatchedException();
            }

            OnConnectorsEvent connectorsEvent = (OnConnectorsEvent)event;
            SerializableModel connectorEvent = connectorsEvent.getEvent();
            if (connectorEvent instanceof FirebaseSignInError) {
                FirebaseSignInError signInError = (FirebaseSignInError)connectorEvent;
                this.setState(this.getState().reduce(new OnFirebaseSignInError(signInError.getConnector(), signInError.getCause())));
            } else if (connectorEvent instanceof FirebaseUIDObtained) {
                // The state becomes ConnectorLoginProcessing before the CaptchaLoginRunner is handed off; this time
                // the runner is built from the connectors event.
                this.setState(this.getState().reduce(SignInErrorType.ConnectorLoginProcessing));
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CaptchaLoginRunner(connectorsEvent.getRecaptchaClient(), this, connectorsEvent, null));
            } else if (connectorEvent instanceof OnConnectorSignInCancel) {
                // A cancel both resets the state to idle and sends the showCancelledError effect.
                this.setState(this.getState().reduce(SignInErrorType.ConnectorLoginCancelled));
                this.sendEffect(SignInNavigation.showCancelledError);
            } else {
                if (!(connectorEvent instanceof OnConnectorSignInStarted)) {
                    // An unknown connector event type throws, just like an unknown outer event.
                    throw new NoWhenBranchMatchedException();
                }

                this.setState(this.getState().reduce(SignInErrorType.SHOW_PROGRESSBAR));
            }
        }

    }
}
