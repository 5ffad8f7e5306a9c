package pl.obsalix.backend.paging.comment;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import app.coroutines.SuspendLambda;

import pl.obsalix.backend.api.pojo.content.comment.AImageComment;
import pl.obsalix.backend.api.pojo.user.AUser;
import pl.obsalix.backend.inmemory.database.RecipeCommentsLambdaOne;
import pl.obsalix.backend.inmemory.database.RecipeCommentsLambdaTwo;
import pl.obsalix.backend.paging.DefaultPageSource;
import pl.obsalix.backend.paging.PagingPageContinuation;

public final class CommentPageSource extends DefaultPageSource {
    public final int kind;

    /**
     * Must be a RecipeCommentsLambdaTwo when kind is 0 and a RecipeCommentsLambdaOne for any other
     * kind, or the cast in loadRange throws ClassCastException.
     */
    public final SuspendLambda loader;

    public CommentPageSource(int i, SuspendLambda loader, int kind) {
        super(i);
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final Object loadRange(int offset, int limit, PagingPageContinuation continuation) {
        switch (this.kind) {
            case 0:
                // Offset and limit are boxed because the loader takes objects, and the
                // continuation is passed through so the loader can suspend.
                return ((RecipeCommentsLambdaTwo) loader).invoke(new Integer(offset), new Integer(limit), continuation);
            default:
                return ((RecipeCommentsLambdaOne) loader).invoke(new Integer(offset), new Integer(limit), continuation);
        }
    }

    @Override
    public final Object resolveItems(ArrayList it, PagingPageContinuation continuation) {
        switch (this.kind) {
            case 0:
                // The list is presized to the input size, so a page of 20 items never has to grow
                // its backing array.
                ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                for (AImageComment aImageComment : (ArrayList<AImageComment>) it) {
                    result.add(aImageComment.toDomain());
                }
                return result;
            default:
                ArrayList users = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                for (AUser aUser : (ArrayList<AUser>) it) {
                    users.add(aUser.toUser());
                }
                return users;
        }
    }
}
