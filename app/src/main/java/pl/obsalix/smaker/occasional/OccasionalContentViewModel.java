/*
 * Maps each occasional content action to exactly one event and sends it after recording the
 * action. Unknown action types throw NoWhenBranchMatchedException before anything is sent.
 */
package pl.obsalix.smaker.occasional;

import kotlin.NoWhenBranchMatchedException;

import viewmodel.BaseViewModel;


public final class OccasionalContentViewModel extends BaseViewModel {
  public final void onAction(ViewAction action) {
	  this.logEvent(action);
	  OccasionalContentAction event;
	  if (action instanceof ContentClick) {
	     // The slider event pairs the clicked item with the current state's db itemCount.
	     // getState must hold a ViewState, or the cast fails.
	     event = new NavigateToContentsSliderFragment(((ContentClick)action).getItem(), ((ViewState) getState()).getDb().getItemCount());
	  } else if (action instanceof ContentSaveClick) {
	     event = new ShowSaveDialog(((ContentSaveClick)action).getItem());
	  } else {
	     if (!(action instanceof AuthorClick)) {
	        throw new NoWhenBranchMatchedException();
	     }
	     event = new OpenAuthorFragment(((AuthorClick)action).getAuthor());
	  }
	  this.sendEvent(event);
	}
	}
