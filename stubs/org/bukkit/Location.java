// Stand-in for the Bukkit API (stubs/): a position, without a world.
package org.bukkit;

/**
 * No yaw or pitch either, unlike Bukkit's Location.
 */
public class Location {
    private double x, y, z;

    public Location(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    @Override public Location clone() { return new Location(x, y, z); }

    public Location add(double x, double y, double z) {
        this.x += x; this.y += y; this.z += z;
        return this;
    }
}
