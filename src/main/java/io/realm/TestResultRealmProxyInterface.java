/*
 * Declares realmGet$/realmSet$ accessor pairs for a stored test record: four String fields, eight
 * int fields and one boolean flag.
 */
package io.realm;

public interface TestResultRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$testType();
    public void realmSet$testType(String value);
    public String realmGet$result();
    public void realmSet$result(String value);
    /**
     * date is kept as a String, so any parsing or ordering of it happens outside this interface.
     */
    public String realmGet$date();
    public void realmSet$date(String value);
    /**
     * Each of the eight single-letter int fields has its own getter and setter pair. As
     * primitives, they can never hold null.
     */
    public int realmGet$i();
    public void realmSet$i(int value);
    public int realmGet$s();
    public void realmSet$s(int value);
    public int realmGet$p();
    public void realmSet$p(int value);
    public int realmGet$f();
    public void realmSet$f(int value);
    public int realmGet$e();
    public void realmSet$e(int value);
    public int realmGet$j();
    public void realmSet$j(int value);
    public int realmGet$n();
    public void realmSet$n(int value);
    public int realmGet$t();
    public void realmSet$t(int value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
}
