/*
 * Callback contract for hiding a message and for showing error or warning text.
 */
package app.push;

public interface MessageCallbacks {
    void hide();

    void showError(String str);

    void showWarning(String str);
}
