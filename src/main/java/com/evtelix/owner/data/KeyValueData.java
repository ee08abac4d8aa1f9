/*
 * An immutable key/value pair. Equality needs both the key and the value to match, and the hash
 * combines them as key hash times 31 plus value hash.
 */
package com.evtelix.owner.data;

public class KeyValueData {
    private String key;
    private String value;

    public KeyValueData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Both key and value must be non-null; a null field throws when equals or hashCode runs.
        return o instanceof KeyValueData && key.equals(((KeyValueData) o).key) && value.equals(((KeyValueData) o).value);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + value.hashCode();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
