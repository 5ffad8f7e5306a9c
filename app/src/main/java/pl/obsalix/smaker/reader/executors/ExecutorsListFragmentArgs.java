/*
 * Carries the recipe id and content type that open the executors list. It rebuilds them from a
 * navigation Bundle and fails fast when either one is absent or null. Equality, hashing and the
 * text form use both fields.
 */
package pl.obsalix.smaker.reader.executors;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import pl.obsalix.backend.pojo.ContentType;

public final class ExecutorsListFragmentArgs implements NavArgs {
    public final long recipeId;
    public final ContentType contentType;

    public String toString() {
        return "ExecutorsListFragmentArgs(recipeId=" + String.valueOf(this.recipeId) + ", contentType=" + String.valueOf(this.contentType) + ')';
    }

    public ExecutorsListFragmentArgs(long recipeId, ContentType contentType) {
        this.recipeId = recipeId;
        this.contentType = contentType;
    }

    public static final ExecutorsListFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set first so that stored Parcelable or Serializable values can be
        // rebuilt with the app's own classes.
        bundle.setClassLoader(ExecutorsListFragmentArgs.class.getClassLoader());
        // containsKey is checked because getLong yields 0 for an absent key, which would hide a
        // missing id behind a plausible value.
        if (!bundle.containsKey("recipeId")) {
            throw new IllegalArgumentException("Required argument \"recipeId\" is missing and does not have an android:defaultValue");
        }
        long recipeId = bundle.getLong("recipeId");
        if (!bundle.containsKey("contentType")) {
            throw new IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue");
        }
        // ContentType is an enum, and every enum is Serializable, so this check passes for it.
        if (!Parcelable.class.isAssignableFrom(ContentType.class)
                && !Serializable.class.isAssignableFrom(ContentType.class)) {
            throw new UnsupportedOperationException(ContentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A key that is present but mapped to null still fails, with the non-null message below.
        ContentType contentType = (ContentType) bundle.get("contentType");
        if (contentType != null) {
            return new ExecutorsListFragmentArgs(recipeId, contentType);
        }
        throw new IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value.");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExecutorsListFragmentArgs)) {
            return false;
        }
        ExecutorsListFragmentArgs executorsListFragmentArgs = (ExecutorsListFragmentArgs) obj;
        if (this.recipeId != executorsListFragmentArgs.recipeId) {
            return false;
        }
        return this.contentType == executorsListFragmentArgs.contentType;
    }

    public int hashCode() {
        // Example: a recipeId of 5 gives 5 * 31 = 155, plus the content type's hash. Enum hashes
        // are identity-based, so the total can differ between runs.
        return (Long.hashCode(this.recipeId) * 31) + this.contentType.hashCode();
    }
}
