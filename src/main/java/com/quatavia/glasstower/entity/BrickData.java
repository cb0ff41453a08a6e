package com.quatavia.glasstower.entity;

/**
 * Holds a level's saved result: id, name (the level file), score and lives. The id can be set
 * but has no getter here.
 */
public final class BrickData {

	private Integer id;

	private String name;

	public String getName() {
		return name;
	}

	private String score;

	private String lives;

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
	 * @return the score
	 */
	public String getScore() {
		return score;
	}

	/**
	 * @param score
	 *            the score to set
	 */
	public void setScore(String score) {
		this.score = score;
	}

	/**
	 * @return the lives
	 */
	public String getLives() {
		return lives;
	}

	/**
	 * @param lives
	 *            the lives to set
	 */
	public void setLives(String lives) {
		this.lives = lives;
	}

}
