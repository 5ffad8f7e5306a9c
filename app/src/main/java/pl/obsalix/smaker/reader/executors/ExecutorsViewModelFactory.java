/*
 * Builds an ExecutorsViewModel for one recipe id and content type, gives it an empty initial state
 * and starts a paging load tied to that view model.
 */
package pl.obsalix.smaker.reader.executors;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;


import pl.obsalix.backend.pojo.ContentType;

public final class ExecutorsViewModelFactory implements ViewModelProvider.Factory {
    public final long recipeId;
    public final ContentType contentType;

    public ExecutorsViewModelFactory(long recipeId, ContentType contentType) {
        this.recipeId = recipeId;
        this.contentType = contentType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        ExecutorsViewModel viewModel = new ExecutorsViewModel();
        // The empty ViewState is set before the load starts, so the view model already has a state
        // before any loaded data arrives.
        viewModel.setState(new ViewState(null, null));
        // Start loading the executors in the view model's scope
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LoadPagingDataContinuation(contentType, recipeId, viewModel));
        return (T) viewModel;
    }
}
