// Stand-in for ProtocolLib (stubs/): a packet's fields, kept by kind.
package com.comphenix.protocol.events;

import java.util.*;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers;

public class PacketContainer {
    private final PacketType type;
    private final Map<String, StructureModifier<?>> fields = new LinkedHashMap<>();

    public PacketContainer(PacketType type) { this.type = type; }
    public PacketType getType() { return type; }
    public StructureModifier<Integer> getIntegers() { return fields("ints"); }
    public StructureModifier<Double> getDoubles() { return fields("doubles"); }
    public StructureModifier<UUID> getUUIDs() { return fields("uuids"); }
    public StructureModifier<List<Integer>> getIntLists() { return fields("intLists"); }
    public StructureModifier<EnumWrappers.EntityUseAction> getEntityUseActions() { return fields("actions"); }
    @Override public String toString() { return type + " " + fields; }

    @SuppressWarnings("unchecked")
    private <T> StructureModifier<T> fields(String kind) {
        // Here a kind's fields appear on first use and grow on write; ProtocolLib packets have a
        // fixed set per type, and writing past it throws.
        return (StructureModifier<T>) fields.computeIfAbsent(kind, k -> new StructureModifier<>());
    }
}
