/*
 * Holds three agreement flags with value semantics: equals compares all three fields, hashCode is
 * built from all three, and toString lists them by name.
 */
package app.common;

public final class AgreementsData {
    public final boolean isAgreementChecked;
    public final boolean newslettersAgreementValue;
    public final boolean adsInNewslettersAgreementValue;

    public AgreementsData(boolean isAgreementChecked, boolean newslettersAgreementValue,
                          boolean adsInNewslettersAgreementValue) {
        this.isAgreementChecked = isAgreementChecked;
        this.newslettersAgreementValue = newslettersAgreementValue;
        this.adsInNewslettersAgreementValue = adsInNewslettersAgreementValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof AgreementsData)) return false;

        AgreementsData other = (AgreementsData) o;
        if (this.isAgreementChecked != other.isAgreementChecked) return false;
        if (this.newslettersAgreementValue != other.newslettersAgreementValue) return false;
        // For example, (true, false, true) equals another (true, false, true), while flipping only
        // the ads flag makes the two unequal.
        boolean thisAds = this.adsInNewslettersAgreementValue;
        boolean otherAds = other.adsInNewslettersAgreementValue;
        return thisAds == otherAds;
    }

    @Override
    public final int hashCode() {
        // Adds newslettersAgreementValue's hash to isAgreementChecked's hash times 31, multiplies
        // by 31, then adds the ads flag's Boolean hash. The result depends only on the three
        // fields, so equal objects hash alike.
        int hash = (Boolean.hashCode(isAgreementChecked) * 31
                + Boolean.hashCode(newslettersAgreementValue)) * 31;
        return Boolean.hashCode(adsInNewslettersAgreementValue) + hash;
    }

    @Override
    public final String toString() {
        return "AgreementsData(isAgreementChecked=" + this.isAgreementChecked +
                ", newslettersAgreementValue=" + this.newslettersAgreementValue +
                ", adsInNewslettersAgreementValue=" + this.adsInNewslettersAgreementValue + ")";
    }
}
