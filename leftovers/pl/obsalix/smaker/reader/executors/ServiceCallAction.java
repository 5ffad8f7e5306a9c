/*
 * Produces a new paging source from SmakerService for the stored ItemsDatabase each time it is
 * invoked.
 */
package pl.obsalix.smaker.reader.executors;

import app.functions2.NullaryFunction;

import pl.obsalix.backend.SmakerService;
import pl.obsalix.backend.pojo.database.ItemsDatabase;

public final class ServiceCallAction implements NullaryFunction {
    public final int $switching_field;
    public final ItemsDatabase item;

    public ServiceCallAction(ItemsDatabase item, int switching_field) {
        this.$switching_field = switching_field;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int i = this.$switching_field;
        ItemsDatabase item = this.item;
        // The 0 branch and every other value make the same createPagingSource call with the same
        // item, so the switching value never changes the result.
        switch (i) {
            case 0:
                {
                    SmakerService service = SmakerService.INSTANCE;
                    return SmakerService.createPagingSource(item);
                }
            default:
                {
                    SmakerService service = SmakerService.INSTANCE;
                    return SmakerService.createPagingSource(item);
                }
        }
    }
}
