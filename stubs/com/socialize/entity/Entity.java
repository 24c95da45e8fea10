// Stand-in for the Socialize SDK's share entity: what the share bar shows is its name.
package com.socialize.entity;

public class Entity {

	private final String name;

	private Entity(String name) {
		this.name = name;
	}

	/**
	 * Drops the key, unlike Socialize's Entity, which keeps it.
	 */
	public static Entity newInstance(String key, String name) {
		return new Entity(name);
	}

	public String getName() {
		return name;
	}
}
