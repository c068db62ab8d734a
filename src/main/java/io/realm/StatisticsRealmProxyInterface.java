/*
 * Declares a getter and setter pair for a user identifier and four int counters, so each stored
 * statistic is read and written through matching realmGet$/realmSet$ methods.
 */
package io.realm;

public interface StatisticsRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public int realmGet$numberOfTakenMbtiTest();
    public void realmSet$numberOfTakenMbtiTest(int value);
    public int realmGet$numberOfTakenExtraQuizzes();
    public void realmSet$numberOfTakenExtraQuizzes(int value);
    public int realmGet$averageTimeUsingApp();
    public void realmSet$averageTimeUsingApp(int value);
    public int realmGet$numberOfLaunchingApp();
    public void realmSet$numberOfLaunchingApp(int value);
}
