/*
 * Something the voice assistant speaks: a literal text, or when the text is null, a string
 * resource. The resource id is also what error reports name as the utterance's resource.
 */
package app.voice;

public abstract class Utterance {
    private final int textRes;
    private final String text;

    protected Utterance(int textRes, String text) {
        this.textRes = textRes;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int textRes() {
        return textRes;
    }

    public int getAudioRawResId() {
        return textRes;
    }
}
