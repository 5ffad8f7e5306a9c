/*
 * Enumerates abuse categories, each read and written by Gson as the JSON string named in its
 * annotation.
 */
package pl.obsalix.backend.pojo.abuse;

import com.google.gson.annotations.SerializedName;

public enum AbuseType {
  @SerializedName(value = "spam") SPAM,
  @SerializedName(value = "personalDignity") PERSONAL_DIGNITY,
  @SerializedName(value = "vulgarity") VULGARITY,
  @SerializedName(value = "other") OTHER
}
