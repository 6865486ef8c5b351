/*
 * Lazily creates a Retrofit service for T, read from the subclass's declared superclass, so it
 * must be used through a subclass that fixes T, and retrofit must be injected before mService is
 * first read.
 */
package cn.melleria.app.pkb.compose.net

import java.lang.reflect.ParameterizedType

import javax.inject.Inject

import retrofit2.Retrofit

open class BaseRepository<T> {

    @Inject
    @JvmField
    var retrofit: Retrofit? = null

    val mService: T by lazy {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        retrofit!!.create(type as Class<T>)
    }
}
