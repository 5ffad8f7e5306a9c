/*
 * Slider state reporting whether assistant scrolling is enabled. Two instances are equal exactly
 * when their flags match, and the hash comes from the same boolean.
 */
package pl.obsalix.smaker.reader.slider;


public final class AssistantScrollEnableChange extends SliderState {
    public final boolean enabled;

    public AssistantScrollEnableChange(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AssistantScrollEnableChange) && this.enabled == ((AssistantScrollEnableChange) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "AssistantScrollEnableStatusChange(isEnabled=" + this.enabled + ")";
    }
}
