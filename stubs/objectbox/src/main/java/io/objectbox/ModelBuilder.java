/*
 * Stand-in for ObjectBox's ModelBuilder on machines without its native library (Arm): records the
 * model the generated MyObjectBox declares (entities, properties, ids, flags) and build() returns
 * it as UTF-8 text, one line per call. The in-memory store does not need the model: it takes its
 * entities from the EntityInfo classes registered on BoxStoreBuilder.
 */
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Appends each builder call as one line to a buffer shared by the nested entity and property
 * builders, indented two and four spaces; unlike ObjectBox's, which encodes the model with
 * FlatBuffers for its native store, the bytes returned here are only this readable listing.
 */
public class ModelBuilder {

    private final StringBuilder model = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        model.append("lastEntityId ").append(id).append(':').append(uid).append('\n');
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        model.append("lastIndexId ").append(id).append(':').append(uid).append('\n');
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        model.append("lastRelationId ").append(id).append(':').append(uid).append('\n');
        return this;
    }

    public EntityBuilder entity(String name) {
        model.append("entity ").append(name).append('\n');
        return new EntityBuilder();
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {

        public EntityBuilder id(int id, long uid) {
            model.append("  id ").append(id).append(':').append(uid).append('\n');
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            model.append("  lastPropertyId ").append(id).append(':').append(uid).append('\n');
            return this;
        }

        public EntityBuilder flags(int flags) {
            model.append("  flags ").append(flags).append('\n');
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            model.append("  property ").append(name).append(" type ").append(type).append('\n');
            return new PropertyBuilder();
        }

        public PropertyBuilder property(String name, String targetEntityName, String virtualTarget, int type) {
            model.append("  property ").append(name).append(" type ").append(type).append(" target ")
                    .append(targetEntityName).append(" via ").append(virtualTarget).append('\n');
            return new PropertyBuilder();
        }

        public ModelBuilder entityDone() {
            model.append("entityDone\n");
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {

        public PropertyBuilder id(int id, long uid) {
            model.append("    id ").append(id).append(':').append(uid).append('\n');
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            model.append("    indexId ").append(id).append(':').append(uid).append('\n');
            return this;
        }

        public PropertyBuilder flags(int flags) {
            model.append("    flags ").append(flags).append('\n');
            return this;
        }
    }
}
