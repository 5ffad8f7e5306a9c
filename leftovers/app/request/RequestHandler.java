/*
 * Observable base type whose subclasses act on the ActionTarget passed to handle.
 */
package app.request;

import app.rx.RxObservable;

import app.action.ActionTarget;

public abstract class RequestHandler extends RxObservable {
    public abstract void handle(ActionTarget target);
}
