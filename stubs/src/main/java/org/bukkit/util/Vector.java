// Stand-in for the Bukkit API's Vector: three numbers; multiply and setY change the vector and return it.
package org.bukkit.util;

import java.util.Locale;

public class Vector {

	private double x;
	private double y;
	private double z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vector multiply(double factor) {
		x *= factor;
		y *= factor;
		z *= factor;
		return this;
	}

	public Vector setY(double value) {
		y = value;
		return this;
	}

	/** The three numbers to two decimals, as the console prints them. */
	@Override
	public String toString() {
		return String.format(Locale.ROOT, "%.2f %.2f %.2f", x, y, z).replace("-0.00", "0.00");
	}
}
