/*
 * Declares a realmGet$/realmSet$ pair for each stored purchase field, so code holding a purchase
 * record reads and writes every field through these methods. Each setter takes the same type its
 * getter returns.
 */
package io.realm;

public interface PurchaseInfoRealmProxyInterface {
    /**
     * Unlike the String fields, purchaseTime and purchaseState use primitive types, so they can
     * never be null.
     */
    public long realmGet$purchaseTime();
    public void realmSet$purchaseTime(long value);
    public String realmGet$orderId();
    public void realmSet$orderId(String value);
    public int realmGet$purchaseState();
    public void realmSet$purchaseState(int value);
    public String realmGet$packageName();
    public void realmSet$packageName(String value);
    public String realmGet$sku();
    public void realmSet$sku(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public String realmGet$signature();
    public void realmSet$signature(String value);
    public String realmGet$developerPayload();
    public void realmSet$developerPayload(String value);
    public String realmGet$itemType();
    public void realmSet$itemType(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public String realmGet$originalJson();
    public void realmSet$originalJson(String value);
}
