/*
 * Drives the consent WebView of a RodoView: a finished page hides the progress bar, then colours,
 * enables and timestamps the accept button; any load, HTTP or SSL error shows RodoActivity's error
 * dialog; every link goes to an external ACTION_VIEW intent.
 */
package pl.obsalix.rodo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import logging.AppLogger;

public final class RodoWebViewClient extends WebViewClient {
    public final RodoView view;

    public RodoWebViewClient(RodoView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        view.progressBarView.setVisibility(View.GONE);
        // color is treated as a color resource id and resolved through ContextCompat against
        // the view's context.
        int color = view.color;
        try {
            view.acceptButton.setBackgroundColor(ContextCompat.getColor(view.getContext(), color));
        } catch (IllegalArgumentException e) {
            AppLogger.INSTANCE.e(e, "Invalid format of color. Please use R.color.name", new Object[0]);
        }
        view.acceptButton.setEnabled(true);
        // Recorded right after enabling, marking when the accept button became usable.
        view.currentTimestamp = System.currentTimeMillis();
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // The request is not inspected, so an error status on any request, main page or not, opens
        // the error dialog.
        this.view.activity.showErrorDialog();
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        this.view.activity.showErrorDialog();
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        this.view.activity.showErrorDialog();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            this.view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.INSTANCE.e(e, "No activity for " + url, new Object[0]);
        }
        // Returning true stops the WebView from loading the URL itself; the URL opens in whichever
        // app handles the intent.
        return true;
    }
}
