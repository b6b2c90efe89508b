/*
 * Base of Check and Feature, tying a display name to a config section that yields both the bypass
 * permission and the enabled switch.
 */
package nope;

/**
 * A check or feature: its name, its bypass permission and its config section.
 */
public class Hack {
    public final String name;
    public final String permission;
    private final String section;

    Hack(String name, String section) {
        this.name = name;
        this.section = section;
        // E.g. section killaura gives anticheat.bypass.killaura.
        this.permission = "anticheat.bypass." + section;
    }

    public boolean isEnabled() {
        // A missing enabled key reads as false, so the hack counts as disabled.
        return AntiCheat.getConfig().getBoolean(section + ".enabled");
    }
}
