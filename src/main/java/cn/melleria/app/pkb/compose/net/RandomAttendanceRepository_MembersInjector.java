/*
 * Fills the retrofit field of an existing RandomAttendanceRepository. Because the field belongs to
 * BaseRepository, the write is delegated to that class's static injector helper.
 */
package cn.melleria.app.pkb.compose.net;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RandomAttendanceRepository_MembersInjector implements MembersInjector<RandomAttendanceRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public RandomAttendanceRepository_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<RandomAttendanceRepository> create(
      Provider<Retrofit> retrofitProvider) {
    return new RandomAttendanceRepository_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(RandomAttendanceRepository instance) {
    // Takes a fresh value from the provider on every call, so a second injection replaces the
    // field with whatever the provider then returns.
    BaseRepository_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
  }
}
