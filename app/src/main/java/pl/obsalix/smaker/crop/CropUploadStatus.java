/*
 * Four crop upload outcomes, Loaded, Uploaded, Updated and Error, with an entries list built once.
 */
package pl.obsalix.smaker.crop;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CropUploadStatus {
    Loaded, Uploaded, Updated, Error;
    private static final EnumEntries<CropUploadStatus> entries = EnumEntriesKt.enumEntries(CropUploadStatus.values());
}
