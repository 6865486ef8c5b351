/*
 * Exposes RetrofitModule.provideUnsafeOkHttpClient as a factory so the graph can obtain an
 * OkHttpClient. The factory keeps the module instance it was created with and calls that method on
 * each get. The result goes through checkNotNullFromProvides, which throws if the module returns
 * null.
 */
package cn.melleria.app.pkb.compose.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation",
  "nullness:initialization.field.uninitialized"
})
public final class RetrofitModule_ProvideUnsafeOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideUnsafeOkHttpClientFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here; every get asks the module again, so reuse of one client depends on
    // how the graph scopes this binding.
    return provideUnsafeOkHttpClient(module);
  }

  public static RetrofitModule_ProvideUnsafeOkHttpClientFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideUnsafeOkHttpClientFactory(module);
  }

  public static OkHttpClient provideUnsafeOkHttpClient(RetrofitModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnsafeOkHttpClient());
  }
}
