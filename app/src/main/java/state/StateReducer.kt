/*
 * Applies a change to the OCR files screen's ViewState (images and their adapter rows), and draws
 * the home-screen widget: the widget recipe (title, category, image; a tap opens it in the app) or an
 * error state (a tap asks for a forced update).
 */
package state

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import app.widget2.WidgetRecipe
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.smaker.R
import pl.obsalix.smaker.notification.action.OpenContentAppAction
import pl.obsalix.smaker.ocr.OcrImage
import pl.obsalix.smaker.ocr.ocrfiles.*
import pl.obsalix.smaker.widget.SmallWidgetProvider
import pl.obsalix.smaker.widget.WidgetImageLoader

object StateReducer {

    @JvmStatic
    fun reduce(state: ViewState, change: OcrListEvent): ViewState {
        // Every handled change builds a new image list, and any other change returns the same
        // state through the early return. ImageEdited puts a fresh OcrImage of the new uri at the
        // position, so that image loses its selections. OnSelectionChanged matches images by uri.
        // OnSelectionRemoved strips the selection id from every image. An out-of-range position in
        // ImageRemoved or ImageEdited changes nothing.
        val images = when (change) {
            is ImageRemoved -> state.images.filterIndexed { index, _ -> index != change.position }
            is NewImagesAdded -> state.images + change.imagesUri.map { OcrImage(it) }
            is ImageEdited -> state.images.mapIndexed { index, image -> if (index == change.position) OcrImage(change.imageUri) else image }
            is OnSelectionChanged -> state.images.map { if (it.uri == change.ocrImage.uri) change.ocrImage else it }
            is OnSelectionRemoved -> state.images.map { image -> image.copy(ocrSelections = image.ocrSelections.filter { it.id != change.selectionId }) }
            else -> return state
        }
        // The rows are rebuilt from the new list so rows and images stay in step: two images give
        // three rows.
        return ViewState(images, adapterItems(images))
    }

    // One photo row per image, then the add-photo button row.
    @JvmStatic
    fun adapterItems(images: List<OcrImage>): List<ListItem> =
        images.map { ListItem(OcrListItemType.Photo, it) } + ListItem(OcrListItemType.Button, Unit)

    fun showRecipe(context: Context, appWidgetIds: IntArray, recipe: WidgetRecipe) {
        // The error view is hidden here, which undoes what showError shows.
        val views = RemoteViews(context.packageName, R.layout.widget_small).apply {
            setViewVisibility(R.id.widgetError, View.GONE)
            setTextViewText(R.id.widgetTitle, recipe.title)
            setTextViewText(R.id.widgetCategory, recipe.category)
            setOnClickPendingIntent(R.id.widgetRoot, OpenContentAppAction(recipe.id, ContentType.RECIPE, null).toAppPendingIntent(context))
        }
        // The text is published before the image loads, so the title and category appear at once.
        // The loader then gets these same views and ids for its own update.
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, views)
        // This converts 110 dp to pixels: with a density of 2.75 it gives 302.5, truncated to 302.
        val imageSize = (context.resources.displayMetrics.density * 110).toInt()
        // The load runs in a new MainScope coroutine that this method neither keeps nor cancels.
        MainScope().launch { WidgetImageLoader(recipe.imageId, imageSize, views, appWidgetIds).load() }
    }

    fun showError(context: Context, appWidgetIds: IntArray, throwable: Throwable?) {
        // A tap broadcasts a widget update to SmallWidgetProvider for these ids, with the force
        // flag set.
        val update = Intent(context, SmallWidgetProvider::class.java)
            .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            .putExtra("ACTION_FORCE_TO_UPDATE_DATA", true)
        val views = RemoteViews(context.packageName, R.layout.widget_small).apply {
            setViewVisibility(R.id.widgetError, View.VISIBLE)
            // The title and category are emptied and the logo replaces the photo, so the error
            // look carries no recipe content.
            setTextViewText(R.id.widgetTitle, "")
            setTextViewText(R.id.widgetCategory, "")
            setImageViewResource(R.id.widgetImage, R.drawable.ic_widget_logo)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this intent, so
            // a later call replaces the extras, including the ids, of an earlier one.
            setOnClickPendingIntent(R.id.widgetRoot, PendingIntent.getBroadcast(context, 0, update, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        }
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, views)
    }
}
