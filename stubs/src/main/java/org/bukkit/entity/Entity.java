// Stand-in for the Bukkit API's Entity: the common type of players and dropped items.
package org.bukkit.entity;

public abstract class Entity {
}
