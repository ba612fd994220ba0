/* Stand-in for Realm's schema as seen by a migration (see Realm.java): class names to field lists. */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    /**
     * An existing class of that name is replaced here; Realm throws when the class is already in
     * the schema.
     */
    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    public RealmObjectSchema createWithPrimaryKeyField(String className, String primaryKeyFieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return create(className).addField(primaryKeyFieldName, fieldType, attributes);
    }

    public void remove(String className) {
        classes.remove(className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }
}
