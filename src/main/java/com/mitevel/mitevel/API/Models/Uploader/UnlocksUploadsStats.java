/*
 * Gson reads the submitted, unlocks and needed document counts from JSON into this read-only
 * holder; a key missing from the response leaves its count at 0.
 */
package com.mitevel.mitevel.API.Models.Uploader;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnlocksUploadsStats {
	@Expose @SerializedName("documents_submitted")
	private int documentsSubmitted;

	@Expose
	@SerializedName("number_of_unlocks")
	private int numberOfUnlocks;

	@Expose @SerializedName("documents_needed")
	private int documentsNeeded;


	public int getDocumentsNeeded() {
		return documentsNeeded;
	}

	public int getDocumentsSubmitted() {
		return documentsSubmitted;
	}

	public int getNumberOfUnlocks() {
		return numberOfUnlocks;
	}
}
