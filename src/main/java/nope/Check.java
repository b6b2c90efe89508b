/*
 * Fixed Hack instances that also carry positional settings; the private constructor keeps
 * KILL_AURA the only one.
 */
package nope;

/**
 * settings: the config paths of the largest gap between counted hits and of the hit limit, then
 * the text before and after the hit count in a violation's value.
 */
public final class Check extends Hack {
    /**
     * Section killaura makes killaura.enabled its switch and anticheat.bypass.killaura its bypass
     * permission, through Hack.
     */
    public static final Check KILL_AURA = new Check("KillAura", "killaura",
            "killaura.values.max-delay", "killaura.values.max-hits", "hit the bot ", " times");

    public final String[] settings;

    private Check(String name, String section, String... settings) {
        super(name, section);
        this.settings = settings;
    }
}
