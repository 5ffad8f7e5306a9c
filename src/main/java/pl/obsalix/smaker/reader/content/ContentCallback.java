/*
 * Single-method callback that receives a ResultKt value to handle.
 */
package pl.obsalix.smaker.reader.content;

import proxy.ResultKt;

public interface ContentCallback {
    void handle(ResultKt proxy);
}
