/*
 * Words the consent texts put in: the operator's company name, address and registry numbers, and
 * the names given to the privacy policy and the terms of use. A consent message from the server
 * brings its own; each operator has a default set.
 */
package pl.obsalix.rodo.dynamic;

public final class KeywordsData {
    private final String companyName;
    private final String companyAddress;
    private final String krs;
    private final String nip;
    private final String policyKw;
    private final String termsOfUseKw;

    public KeywordsData(String companyName, String companyAddress, String krs, String nip) {
        this.companyName = companyName;
        this.companyAddress = companyAddress;
        this.krs = krs;
        this.nip = nip;
        this.policyKw = "politykę prywatności";
        this.termsOfUseKw = "regulamin";
    }

    public final String getPolicyKw() {
        return policyKw;
    }

    public final String getTermsOfUseKw() {
        return termsOfUseKw;
    }
}
