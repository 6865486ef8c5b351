/*
 * Sets the retrofit field on a BaseRepository after it has been constructed. injectMembers takes a
 * Retrofit from the provider on every call, while the static injectRetrofit is the shared entry
 * point that other factories and injectors call with a value they already hold.
 */
package cn.melleria.app.pkb.compose.net;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseRepository_MembersInjector<T> implements MembersInjector<BaseRepository<T>> {
  private final Provider<Retrofit> retrofitProvider;

  public BaseRepository_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static <T> MembersInjector<BaseRepository<T>> create(Provider<Retrofit> retrofitProvider) {
    return new BaseRepository_MembersInjector<T>(retrofitProvider);
  }

  @Override
  public void injectMembers(BaseRepository<T> instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static <T> void injectRetrofit(BaseRepository<T> instance, Retrofit retrofit) {
    // Writes the field directly, so it is overwritten on every injection.
    instance.retrofit = retrofit;
  }
}
