/*
 * Three shared instances named Apple, Facebook and Google. The constructor is public, so further
 * named instances can also be created.
 */
package app.common;

public final class SocialProvider extends ProviderBase {

    public static final SocialProvider APPLE = new SocialProvider("Apple");
    public static final SocialProvider FACEBOOK = new SocialProvider("Facebook");
    public static final SocialProvider GOOGLE = new SocialProvider("Google");

    public SocialProvider(String name) {
        super(name);
    }
}
