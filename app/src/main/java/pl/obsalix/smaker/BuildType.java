/*
 * The build types ITG_OLD, ITG, BETA and PROD. Each one names the environment of every backend
 * (main API, shopping papers, OCR, photo detection), the HTTP timeouts in seconds and the base
 * URL of the web pages.
 */
package pl.obsalix.smaker;

import config.Environment;
import pl.obsalix.backend.api.ApiEnvironment;
import pl.obsalix.backend.api.LegacyEnvironment;
import pl.obsalix.backend.api.ocr.OcrEnvironment;

public enum BuildType {
    ITG_OLD(LegacyEnvironment.ItgOld, ApiEnvironment.Itg, OcrEnvironment.Itg, Environment.Beta),
    ITG(LegacyEnvironment.Itg, ApiEnvironment.Itg, OcrEnvironment.Itg, Environment.Beta),
    BETA(LegacyEnvironment.Beta, ApiEnvironment.Beta, OcrEnvironment.Prod, Environment.Beta),
    PROD(LegacyEnvironment.Prod, ApiEnvironment.Prod, OcrEnvironment.Prod, Environment.Prod);

    private final LegacyEnvironment apiEnvironment;
    private final ApiEnvironment dingEnvironment;
    private final OcrEnvironment ocrEnvironment;
    private final Environment detectionEnvironment;

    BuildType(LegacyEnvironment apiEnvironment, ApiEnvironment dingEnvironment, OcrEnvironment ocrEnvironment,
            Environment detectionEnvironment) {
        this.apiEnvironment = apiEnvironment;
        this.dingEnvironment = dingEnvironment;
        this.ocrEnvironment = ocrEnvironment;
        this.detectionEnvironment = detectionEnvironment;
    }

    public final LegacyEnvironment getApiEnvironment() {
        return apiEnvironment;
    }

    public final ApiEnvironment getDingEnvironment() {
        return dingEnvironment;
    }

    public final OcrEnvironment getOcrEnvironment() {
        return ocrEnvironment;
    }

    public final Environment getDetectionEnvironment() {
        return detectionEnvironment;
    }

    public final int getReadTimeout() {
        return 30;
    }

    public final int getConnectTimeout() {
        return 30;
    }

    public final int getUploadReadTimeout() {
        return 120;
    }

    /**
     * The web pages (password reset and the like) are served by the backend of every build type.
     */
    public final String baseUrl() {
        return "http://127.0.0.1:8080";
    }
}
