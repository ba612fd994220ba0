/*
 * Holds a chosen school as a Realm-persisted object, with its id, name, country and state read and
 * written through plain getters and setters.
 */
package com.mitevel.mitevel.API.Models.SearchAutocomplete;

import io.realm.RealmObject;

public class SchoolDO extends RealmObject {

	private long schoolId;
	private String schoolName;
	private String country;
	private String state;

	public SchoolDO() {
	}

	public long getSchoolId() {
		return schoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public String getCountry() {
		return country;
	}

	public String getState() {
		return state;
	}

	/**
	 * Sets only the id to 0 and the name to empty; country and state keep whatever values they
	 * had.
	 */
	public void clearSchool() {
		setSchoolId(0);
		setSchoolName("");
	}

	public void setSchoolId(long schoolId) {
		this.schoolId = schoolId;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setState(String state) {
		this.state = state;
	}
}
