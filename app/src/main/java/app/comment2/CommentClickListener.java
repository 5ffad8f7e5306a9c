/*
 * Click listener for a user comment whose kind, fixed at construction, picks the action. Kind 0
 * reports the comment for abuse, and any other kind opens the comment's responses. In both cases
 * an event is built from the content and comment data and handed to the shared ContentCallback's
 * handle method.
 */
package app.comment2;

import android.view.View;

import app.comment.Comment;
import app.comment.CommentData;

import java.time.format.DateTimeFormatter;

import pl.obsalix.smaker.bottomsheet.report.ReportType;
import pl.obsalix.smaker.reader.content.ContentCallback;
import pl.obsalix.smaker.reader.content.item.comments.comment.UserCommentContentView;
import pl.obsalix.smaker.reader.slider.OnAbuseReportButtonClicked;
import pl.obsalix.smaker.reader.slider.UserCommentResponsesSectionClicked;

public final class CommentClickListener implements View.OnClickListener {
    public final int kind;
    public final ContentCallback listener;
    public final UserCommentContentData data;
    public final CommentData comment;

    public CommentClickListener(ContentCallback listener, UserCommentContentData userCommentContentData, CommentData commentData, int i) {
        this.kind = i;
        this.listener = listener;
        this.data = userCommentContentData;
        this.comment = commentData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        DateTimeFormatter dateTimeFormatter;
        int i = this.kind;
        CommentData commentData = this.comment;
        UserCommentContentData userCommentContentData = this.data;
        ContentCallback listener = this.listener;
        switch (i) {
            case 0:
                dateTimeFormatter = UserCommentContentView.dateFormat;
                // The report carries the content URL, the comment id and the Comment report type.
                listener.handle(new OnAbuseReportButtonClicked(userCommentContentData.getContent().getUrl(),
                        commentData.getId(), ReportType.Comment));
                return;
            default:
                dateTimeFormatter = UserCommentContentView.dateFormat;
                // This branch uses the content id instead of its URL. It reads the id field after
                // casting the comment data to Comment, so any other CommentData type makes the
                // cast throw.
                listener.handle(new UserCommentResponsesSectionClicked(userCommentContentData.getContent().getId(),
                        ((Comment)commentData).getId()));
                return;
        }
    }
}
