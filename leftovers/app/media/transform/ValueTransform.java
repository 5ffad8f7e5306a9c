/*
 * Turns loaded data into new loaded data, with options passed as the second argument.
 */
package app.media.transform;

import app.media.resource.LoadedData;

import app.media.options.RefreshTokenContinuationWithCheck;

public interface ValueTransform {
    LoadedData transform(LoadedData ioTask, RefreshTokenContinuationWithCheck targetSize);
}
