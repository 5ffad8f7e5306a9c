/*
 * A function object that builds headers from its String input and sends addPlannerItem with an
 * APlanerItemModification made from the stored fields. listId becomes the modification's id, start
 * and end are formatted through BackendUtils.formatUtc, and done is boxed into a Boolean.
 */
package pl.obsalix.backend.api;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;

import pl.obsalix.backend.api.pojo.cookingplanner.APlanerItemModification;
import pl.obsalix.backend.utils.BackendTopLevelKt;

public final class PlanerItemCallback implements kotlin.jvm.functions.Function1<String, retrofit2.Call<?>> {

    public PlanerItemCallback(BackendApi backendApi, long j, LocalDateTime localDateTime, boolean z, LocalDateTime localDateTime2) {
        this.api = backendApi;
        this.listId = j;
        this.start = localDateTime;
        this.done = z;
        this.end = localDateTime2;
    }

    @Override
    public final retrofit2.Call<?> invoke(String obj) {
        BackendApi backendApi = this.api;
        String str = (String) obj;
        ApiService apiService = backendApi.primaryApi;
        LinkedHashMap linkedHashMapBuildHeaders = backendApi.buildHeaders(str);
        Long id = Long.valueOf(this.listId);
        // start is always formatted, while end is formatted only when it is non-null.
        String startText = BackendTopLevelKt.formatUtc(this.start);
        Boolean doneValue = Boolean.valueOf(this.done);
        LocalDateTime localDateTime = this.end;
        // A null end sends a null end field, so the item is built with just a start time and the
        // done flag.
        return apiService.addPlannerItem(linkedHashMapBuildHeaders, new APlanerItemModification(id, startText, doneValue, localDateTime != null ? BackendTopLevelKt.formatUtc(localDateTime) : null));
    }

    public final BackendApi api;
    public final long listId;
    public final LocalDateTime start;
    public final boolean done;
    public final LocalDateTime end;
}
