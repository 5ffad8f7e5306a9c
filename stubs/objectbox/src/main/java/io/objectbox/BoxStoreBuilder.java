/*
 * Stand-in for ObjectBox's BoxStoreBuilder on machines without its native library (Arm): collects
 * the EntityInfo of each entity and builds an in-memory BoxStore for them. The model bytes and
 * the Android context are taken but not needed (nothing is written to disk).
 */
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {

    private final List<EntityInfo<?>> entityInfos = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
    }

    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfos.add(entityInfo);
    }

    public BoxStore build() {
        return new BoxStore(entityInfos);
    }
}
