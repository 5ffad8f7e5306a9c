/*
 * Config value with no fields: any two instances are equal, hashCode is the constant 40 + 15 * 31
 * = 505, and toString reports fixed values.
 */
package app.config;

public final class Config2 {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Config2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(40) + Integer.hashCode(15) * 31;
    }

    @Override
    public final String toString() {
        return "Config(flexibleUpdateDaysValue=15, immediateUpdateDaysValue=40)";
    }
}
