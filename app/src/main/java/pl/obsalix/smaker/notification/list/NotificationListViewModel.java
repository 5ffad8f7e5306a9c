/*
 * View model for the notification list that turns UI actions into navigation events or background
 * work. Each action is recorded and then matched. Back sends NavigateBack. A click asks for the
 * notification to be marked read and routes by its destination. LoadMore requests a refresh. Work
 * is launched as coroutine objects in the view model scope. Any unknown action or
 * destination type ends in NoWhenBranchMatchedException.
 */
package pl.obsalix.smaker.notification.list;


import kotlin.NoWhenBranchMatchedException;

import app.notification.destination.ContentDestinationData;
import app.notification.destination.DestinationData;
import app.notification.destination.ProfileDestinationData;
import app.util3.TypedUtils;

import pl.obsalix.backend.pojo.notification.data.DestinationContentType;
import pl.obsalix.backend.pojo.preview.ContentIdentifier;

import viewmodel.BaseViewModel;

public final class NotificationListViewModel extends BaseViewModel {

    public NotificationListViewModel() {
        // The paging collector coroutine is handed off in the constructor, so it needs no action
        // before it is requested.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PagingFlowCollectorCoroutine(this));
    }

    public final void handleAction(TypedUtils action) {
        logEvent(action);
        // Back is checked before the click and loadMore branches, so an action equal to it never
        // reaches them.
        if (action.equals(NotificationListState.back)) {
            sendEvent(NavigateBack.instance);
        } else if (action instanceof OnNotificationItemClicked) {
            OnNotificationItemClicked click = (OnNotificationItemClicked) action;
            // The read-marking coroutine is handed off before routing, so it is requested even
            // when routing later throws.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MarkNotificationReadCoroutine(click));
            DestinationData d = ((OnNotificationItemClicked) action).getNotification().getDestination();
            if (d instanceof ContentDestinationData) {
                ContentDestinationData o = (ContentDestinationData) d;
                long id = o.getContentId();
                DestinationContentType contentType = o.getContentType();
                // A null contentType makes this switch throw NullPointerException. A constant
                // other than the three listed reaches the default throw.
                switch (contentType) {
                    case RECIPE:
                    case ARTICLE:
                        sendEvent(new NavigateToContent(new ContentIdentifier(id, contentType.toContentType())));
                        break;
                    // Cookbooks send no event here; FetchCookbookCoroutine receives the content id
                    // and this view model instead.
                    case COOKBOOK: {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchCookbookCoroutine(id, this));
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (d instanceof ProfileDestinationData) {
                ProfileDestinationData o = (ProfileDestinationData) d;
                // The value k.N returns for userIds is unboxed with longValue, so a null result
                // would throw NullPointerException.
                sendEvent(new NavigateToUserProfile(((Long) kotlin.collections.CollectionsKt.first(o.getUserIds())).longValue()));
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else if (action.equals(NotificationListState.loadMore)) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshNotificationsCoroutine());
        } else {
            throw new NoWhenBranchMatchedException();
        }
 }
}
