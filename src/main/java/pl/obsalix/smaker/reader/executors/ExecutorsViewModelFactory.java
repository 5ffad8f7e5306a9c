/*
 * Builds an ExecutorsViewModel for one recipe id and content type, gives it an empty initial state
 * and starts a paging load tied to that view model.
 */
package pl.obsalix.smaker.reader.executors;

import androidx.lifecycle.m1_2;
import androidx.lifecycle.p1_2;


import pl.obsalix.backend.pojo.ContentType;

public final class ExecutorsViewModelFactory implements p1_2 {
    public final long recipeId;
    public final ContentType contentType;

    public ExecutorsViewModelFactory(long recipeId, ContentType contentType) {
        this.recipeId = recipeId;
        this.contentType = contentType;
    }

    @Override
    public final m1_2 a(Class modelClass) {
        ExecutorsViewModel viewModel = new ExecutorsViewModel();
        // The empty ViewState is set before the load starts, so the view model already has a state
        // before any loaded data arrives.
        viewModel.setState(new ViewState(null, null));
        // Start loading the executors in the view model's scope
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LoadPagingDataContinuation(contentType, recipeId, viewModel, null));
        return viewModel;
    }
}
