package com.quatavia.glasstower.entity;

/**
 * Holds a brick's id, name, image path and sound path. The id can be set but has no getter here.
 */
public final class BrickData {

	private Integer id;

	private String name;

	public String getName() {
		return name;
	}

	private String imagePath;

	private String soundPath;

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the imagePath
	 */
	public String getImagePath() {
		return imagePath;
	}

	/**
	 * @param imagePath
	 *            the imagePath to set
	 */
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	/**
	 * @return the soundPath
	 */
	public String getSoundPath() {
		return soundPath;
	}

	/**
	 * @param soundPath
	 *            the soundPath to set
	 */
	public void setSoundPath(String soundPath) {
		this.soundPath = soundPath;
	}

}
