/*
 * Four crop upload outcomes, Loaded, Uploaded, Updated and Error, with an entries list built once.
 */
package pl.obsalix.smaker.crop;

import app.enums.EnumEntries;
import app.signals.EnumEntriesHelper;

public enum CropUploadStatus {
    Loaded, Uploaded, Updated, Error;
    private static final EnumEntries<CropUploadStatus> entries = EnumEntriesHelper.enumEntries(CropUploadStatus.values());
}
