/*
 * Bundles the details of one violation, all set by the constructor and read back through getters
 * that return the stored fields unchanged.
 */
package nope;

public final class Violation {

  Hack hack;

  public String hackName;

  public String player;

  int chance;

  String value;

  float vl;

  int kickType;

  public Violation(Hack hack, String player, int chance, String value, float vl, int kickType) {
    this.hack = hack;
    // Reads hack.name here, so a null hack throws, and hackName keeps the name held at
    // construction even if hack.name later changes.
    this.hackName = hack.name;
    this.player = player;
    this.chance = chance;
    this.value = value;
    this.vl = vl;
    this.kickType = kickType;
  }

  public final Hack getHack() {
    return hack;
  }

  public final String getHackName() {
    return hackName;
  }

  public final String getPlayer() {
    return player;
  }

  public final int getChance() {
    return chance;
  }

  public final String getValue() {
    return value;
  }

  public final float getVl() {
    return vl;
  }

  public final int getKickType() {
    return kickType;
  }
}
