/*
 * Builds the Base64 alphabet ending in '+' and '/' once at class load and keeps its bytes in
 * standardAlphabet.
 */
package app.io;

import app.bytes.ByteStringFactory;

public abstract class Base642 {

    public static final byte[] standardAlphabet;

    static {
        // Makes sure LoadingState is initialized first
        LoadingState empty = LoadingState.EMPTY;
        // The array holds the 64 characters as bytes, in the same order as the string.
        standardAlphabet = ByteStringFactory.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").getData();
        // URL-safe alphabet, result not kept
        ByteStringFactory.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }

}
