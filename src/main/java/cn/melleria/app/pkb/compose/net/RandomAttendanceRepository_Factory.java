/*
 * Builds RandomAttendanceRepository objects for the dependency graph. get creates an instance with
 * the no-argument constructor, then fills its inherited retrofit field through
 * BaseRepository_MembersInjector.injectRetrofit before returning it.
 */
package cn.melleria.app.pkb.compose.net;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RandomAttendanceRepository_Factory implements Factory<RandomAttendanceRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public RandomAttendanceRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RandomAttendanceRepository get() {
    RandomAttendanceRepository instance = newInstance();
    // Injection runs after construction, so the constructor cannot yet see retrofit; each get
    // makes a new instance and asks the provider again.
    BaseRepository_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static RandomAttendanceRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RandomAttendanceRepository_Factory(retrofitProvider);
  }

  public static RandomAttendanceRepository newInstance() {
    return new RandomAttendanceRepository();
  }
}
