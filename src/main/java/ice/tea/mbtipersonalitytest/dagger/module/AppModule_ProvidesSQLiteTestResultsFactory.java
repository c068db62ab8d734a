/*
 * Wraps AppModule.providesSQLiteTestResults as a Dagger Factory. It holds the module and a
 * provider for SQLiteHelper, and each get() resolves a helper, passes it to the module and rejects
 * a null result. The static proxy takes the helper from the caller and skips the null check.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.data.database.SQLiteHelper;
import ice.tea.mbtipersonalitytest.data.database.SQLiteTestResults;

import javax.inject.Provider;

public final class AppModule_ProvidesSQLiteTestResultsFactory
    implements Factory<SQLiteTestResults> {
  private final AppModule module;

  private final Provider<SQLiteHelper> sqLiteHelperProvider;

  public AppModule_ProvidesSQLiteTestResultsFactory(
      AppModule module, Provider<SQLiteHelper> sqLiteHelperProvider) {
    assert module != null;
    this.module = module;
    assert sqLiteHelperProvider != null;
    this.sqLiteHelperProvider = sqLiteHelperProvider;
  }

  @Override
  public SQLiteTestResults get() {
    // sqLiteHelperProvider.get() runs before the module method on every call, so the helper
    // binding is asked for each time. The provider decides whether that yields a shared helper.
    return Preconditions.checkNotNull(
        module.providesSQLiteTestResults(sqLiteHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteTestResults> create(
      AppModule module, Provider<SQLiteHelper> sqLiteHelperProvider) {
    return new AppModule_ProvidesSQLiteTestResultsFactory(module, sqLiteHelperProvider);
  }

  /** Proxies {@link AppModule#providesSQLiteTestResults(SQLiteHelper)}. */
  public static SQLiteTestResults proxyProvidesSQLiteTestResults(
      AppModule instance, SQLiteHelper sqLiteHelper) {
    return instance.providesSQLiteTestResults(sqLiteHelper);
  }
}
