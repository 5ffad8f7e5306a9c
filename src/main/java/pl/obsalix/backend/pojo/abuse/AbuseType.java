package pl.obsalix.backend.pojo.abuse;

import lc.ApiValue;

/**
 * Categories of abuse, each tagged with an ApiValue string.
 */
public enum AbuseType {
  @ApiValue(value = "spam") SPAM,
  @ApiValue(value = "personalDignity") PERSONAL_DIGNITY,
  @ApiValue(value = "vulgarity") VULGARITY,
  @ApiValue(value = "other") OTHER
}
