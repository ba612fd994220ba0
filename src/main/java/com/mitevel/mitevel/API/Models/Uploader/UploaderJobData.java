/*
 * Builds the upload metadata for one course (id, title, doctype and tag list), with submitted
 * always set true by the constructor, and renders it as JSON through toString.
 */
package com.mitevel.mitevel.API.Models.Uploader;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploaderJobData {
	@Expose
	@SerializedName("course_id")
	private long course_id;

	@Expose
	@SerializedName("title")
	private String title;

	@Expose
	@SerializedName("doctype")
	private String doctype;

	@Expose
	@SerializedName("category_tags")
	private List<String> categoryTags;

	@Expose
	@SerializedName("submitted")
	private boolean submitted;


	public UploaderJobData(long course_id, String title, String doctype, List<String> categoryTags) {
		this.course_id = course_id;
		this.title = title;
		this.doctype = doctype;
		this.categoryTags = categoryTags;
		submitted = true;
	}

	@Override
	public String toString() {
		// Gson writes each field under its serialized name, e.g.
		// {"course_id":5,"title":"Notes",...,"submitted":true}; a null title, doctype or tag list
		// is left out.
		return (new Gson().toJson(this));
	}
}
