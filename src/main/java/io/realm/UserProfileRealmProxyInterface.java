/*
 * Declares getter and setter pairs for six String profile fields, from uuid through email. Each
 * realmSet$ method takes the type its matching realmGet$ method returns.
 */
package io.realm;

public interface UserProfileRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$providerId();
    public void realmSet$providerId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$profileImage();
    public void realmSet$profileImage(String value);
    public String realmGet$coverImage();
    public void realmSet$coverImage(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
}
