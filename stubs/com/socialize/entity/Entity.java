// Stand-in for the Socialize SDK's share entity: a key and a display name.
package com.socialize.entity;

public class Entity {

	private final String key;
	private final String name;

	private Entity(String key, String name) {
		this.key = key;
		this.name = name;
	}

	public static Entity newInstance(String key, String name) {
		return new Entity(key, name);
	}

	public String getName() {
		return name;
	}
}
