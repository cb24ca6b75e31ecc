// Stand-in for the Bukkit API's Location: a world, a position and a facing (yaw 0 faces +z, yaw 90 faces -x,
// pitch 90 faces straight down).
package org.bukkit;

import java.util.Locale;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {

	private final World world;
	private double x;
	private double y;
	private double z;
	private float yaw;
	private float pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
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

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public float getYaw() {
		return yaw;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	public Block getBlock() {
		return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
	}

	/** Moves this location (not a copy) and returns it. */
	public Location add(double dx, double dy, double dz) {
		x += dx;
		y += dy;
		z += dz;
		return this;
	}

	/** The unit vector the facing points along. */
	public Vector getDirection() {
		double yawRadians = Math.toRadians(yaw);
		double pitchRadians = Math.toRadians(pitch);
		double horizontal = Math.cos(pitchRadians);
		return new Vector(-horizontal * Math.sin(yawRadians), -Math.sin(pitchRadians),
				horizontal * Math.cos(yawRadians));
	}

	/** Turns this location to face along the vector and returns it. */
	public Location setDirection(Vector direction) {
		double dx = direction.getX();
		double dz = direction.getZ();
		if (dx == 0 && dz == 0) {
			pitch = direction.getY() > 0 ? -90 : 90;
			return this;
		}
		yaw = (float) ((Math.toDegrees(Math.atan2(-dx, dz)) + 360) % 360);
		pitch = (float) Math.toDegrees(Math.atan(-direction.getY() / Math.sqrt(dx * dx + dz * dz)));
		return this;
	}

	public Location copy() {
		return new Location(world, x, y, z, yaw, pitch);
	}

	/** The world, the position to one decimal, and the facing, as the console prints them. */
	@Override
	public String toString() {
		return String.format(Locale.ROOT, "%s %.1f %.1f %.1f yaw %.1f pitch %.1f", world.getName(), x, y, z, yaw,
				pitch).replace("-0.0", "0.0");
	}
}
