/*
 * Fills the five injected fields of TestDetailsFragment from javax.inject Providers, implementing
 * Dagger's MembersInjector. The Providers are fixed at construction, through the constructor or
 * create. injectMembers pulls one value from each per call and writes it straight into the
 * fragment's package-private fields, so this class must share the fragment's package. The static
 * inject methods set one field each from a Provider passed in. Whether get returns a new or shared
 * object depends on how each Provider is bound.
 */
package ice.tea.mbtipersonalitytest.modules.testdetails;

import dagger.MembersInjector;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseExtraTests;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseTestResults;
import ice.tea.mbtipersonalitytest.data.realm.RealmStatistics;
import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults;

import javax.inject.Provider;

public final class TestDetailsFragment_MembersInjector implements MembersInjector<TestDetailsFragment> {
    /**
     * One Provider per injected field, in the order the fields are declared in the fragment.
     */
    private final Provider<FirebaseAuthentication> firebaseAuthenticationProvider;
    private final Provider<FirebaseTestResults> firebaseTestResultsProvider;
    private final Provider<FirebaseExtraTests> firebaseExtraTestsProvider;
    private final Provider<RealmTestResults> realmTestResultsProvider;
    private final Provider<RealmStatistics> realmStatisticsProvider;

    public TestDetailsFragment_MembersInjector(Provider<FirebaseAuthentication> firebaseAuthenticationProvider, Provider<FirebaseTestResults> firebaseTestResultsProvider, Provider<FirebaseExtraTests> firebaseExtraTestsProvider, Provider<RealmTestResults> realmTestResultsProvider, Provider<RealmStatistics> realmStatisticsProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null Provider is
        // stored and fails later at get.
        assert firebaseAuthenticationProvider != null;
        this.firebaseAuthenticationProvider = firebaseAuthenticationProvider;
        assert firebaseTestResultsProvider != null;
        this.firebaseTestResultsProvider = firebaseTestResultsProvider;
        assert firebaseExtraTestsProvider != null;
        this.firebaseExtraTestsProvider = firebaseExtraTestsProvider;
        assert realmTestResultsProvider != null;
        this.realmTestResultsProvider = realmTestResultsProvider;
        assert realmStatisticsProvider != null;
        this.realmStatisticsProvider = realmStatisticsProvider;
    }

    /**
     * Same argument order as the constructor; returning the interface type lets callers depend
     * only on MembersInjector.
     */
    public static MembersInjector<TestDetailsFragment> create(Provider<FirebaseAuthentication> firebaseAuthenticationProvider, Provider<FirebaseTestResults> firebaseTestResultsProvider, Provider<FirebaseExtraTests> firebaseExtraTestsProvider, Provider<RealmTestResults> realmTestResultsProvider, Provider<RealmStatistics> realmStatisticsProvider) {
        return new TestDetailsFragment_MembersInjector(firebaseAuthenticationProvider, firebaseTestResultsProvider, firebaseExtraTestsProvider, realmTestResultsProvider, realmStatisticsProvider);
    }

    @Override
    public void injectMembers(TestDetailsFragment instance) {
        // A null instance is rejected with a message before any Provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call pulls fresh values from every Provider, so injecting the same fragment twice
        // replaces all five fields.
        instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
        instance.firebaseTestResults = firebaseTestResultsProvider.get();
        instance.firebaseExtraTests = firebaseExtraTestsProvider.get();
        instance.realmTestResults = realmTestResultsProvider.get();
        instance.realmStatistics = realmStatisticsProvider.get();
    }

    /**
     * Unlike injectMembers these helpers do not check instance; with a null instance, get still
     * runs first and the field write then throws NullPointerException.
     */
    public static void injectFirebaseAuthentication(TestDetailsFragment instance, Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
        instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
    }

    public static void injectFirebaseTestResults(TestDetailsFragment instance, Provider<FirebaseTestResults> firebaseTestResultsProvider) {
        instance.firebaseTestResults = firebaseTestResultsProvider.get();
    }

    public static void injectFirebaseExtraTests(TestDetailsFragment instance, Provider<FirebaseExtraTests> firebaseExtraTestsProvider) {
        instance.firebaseExtraTests = firebaseExtraTestsProvider.get();
    }

    public static void injectRealmTestResults(TestDetailsFragment instance, Provider<RealmTestResults> realmTestResultsProvider) {
        instance.realmTestResults = realmTestResultsProvider.get();
    }

    public static void injectRealmStatistics(TestDetailsFragment instance, Provider<RealmStatistics> realmStatisticsProvider) {
        instance.realmStatistics = realmStatisticsProvider.get();
    }
}
