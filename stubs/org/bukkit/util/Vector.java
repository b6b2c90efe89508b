// Stand-in for the Bukkit API (stubs/).
package org.bukkit.util;

public class Vector {
    private final double x, z;

    /**
     * The y argument is dropped here, unlike Bukkit's Vector, which stores it.
     */
    public Vector(double x, double y, double z) { this.x = x; this.z = z; }
    public double getX() { return x; }
    public double getZ() { return z; }
}
