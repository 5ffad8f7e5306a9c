/*
 * Contract for a previewable content item that is pageable and parcelable, with an identifier, ids
 * and a ContentType.
 */
package pl.obsalix.backend.pojo.preview;

import android.os.Parcelable;

import pl.obsalix.backend.paging.LocalIdHolder;

import pl.obsalix.backend.pojo.ContentType;

public interface ContentPreview extends LocalIdHolder, Parcelable {
	ContentIdentifier getContentIdentifier();

	long getId();

	@Override
	String getLocalId();

	ContentType getType();
}
