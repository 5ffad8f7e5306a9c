/*
 * Enumerates the upload contexts, each holding the same string as its JSON name, which getApiName
 * returns.
 */
package pl.obsalix.backend.pojo.upload;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

public enum UploadContext {
	@SerializedName("default")
	DEFAULT("default"),

	@SerializedName("avatar")
	AVATAR("avatar");

	private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

	private final String apiName;

	UploadContext(String apiName) {
		this.apiName = apiName;
	}

	public final String getApiName() {
		return apiName;
	}
}
