/*
 * Gson fills an upload job from a JSON response: file name, hash, job id, title, and a nested
 * course with school name, department acronym, course id and course number. No setters exist, so
 * the values are read-only once parsed.
 */
package com.mitevel.mitevel.API.Models.Uploader;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadJob {

	@Expose @SerializedName("filename")
	private String filename;

	@Expose @SerializedName("filehash")
	private String filehash;

	@Expose @SerializedName("jobid")
	private Long jobid;

	@Expose @SerializedName("title")
	private String title;

	@Expose @SerializedName("course")
	private UploadJobCourse course;

	public String getFilename() {
		return filename;
	}

	public String getFilehash() {
		return filehash;
	}

	/**
	 * The Long field is unboxed here, so calling this on a response that carried no jobid throws
	 * NullPointerException.
	 */
	public long getJobid() {
		return jobid;
	}

	public String getTitle() {
		return title;
	}

	public UploadJobCourse getCourse() {
		return course;
	}

	public class UploadJobCourse {

		@Expose @SerializedName("school_name")
		private String schoolName;

		@Expose @SerializedName("dept_acro")
		private String deptAcro;

		@Expose @SerializedName("course_id")
		private long courseId;

		@Expose @SerializedName("course_num")
		private String courseNum;

		public String getSchoolName() {
			return schoolName;
		}

		public String getDeptAcro() {
			return deptAcro;
		}

		public long getCourseId() {
			return courseId;
		}

		public String getCourseNum() {
			return courseNum;
		}
	}
}
