// Stand-in for a Bukkit entity, such as a mob.
package org.bukkit.entity;

public class Entity {}
