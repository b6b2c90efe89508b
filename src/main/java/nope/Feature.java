/*
 * Fixed Hack instances that carry alias strings; the private constructor keeps MORE_INVENTORY the
 * only one.
 */
package nope;

/**
 * aliases[0] is the value of the feature's violation.
 */
public final class Feature extends Hack {
    /**
     * Section moreinventory gives the bypass permission anticheat.bypass.moreinventory, which the
     * tests grant to exempt a player.
     */
    public static final Feature MORE_INVENTORY = new Feature("MoreInventory", "moreinventory",
            "walked with items in the open inventory");

    public final String[] aliases;

    private Feature(String name, String section, String... aliases) {
        super(name, section);
        this.aliases = aliases;
    }
}
