// Stand-in for ProtocolLib (stubs/): the fields of one kind in a packet.
package com.comphenix.protocol.reflect;

import java.util.*;

public class StructureModifier<T> {
    private final List<T> values = new ArrayList<>();

    public T read(int index) { return values.get(index); }
    @Override public String toString() { return values.toString(); }

    public StructureModifier<T> write(int index, T value) {
        while (values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
        return this;
    }
}
