package com.lanrotia.lanrotia.module

import android.util.Log
import com.lanrotia.lanrotia.network.RestInterface
import com.lanrotia.lanrotia.network.RestInterfaceV2
import com.lanrotia.lanrotia.util.TokenUtil
import com.lanrotia.lanrotia.util.UserManager
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {
    // BODY level writes full request and response bodies to the debug log for every call.
    factory<Interceptor> { HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { Log.d("API", it) }).setLevel(HttpLoggingInterceptor.Level.BODY) }

    factory { networks(get<UserManager>(), get<TokenUtil>()) }

    single(named("retrofit")) {
        // serializeNulls makes null fields go out as explicit JSON nulls instead of being dropped
        // from request bodies.
        val gson = GsonBuilder().serializeNulls().create()
        OkHttpClient.Builder()
        // Retrofit requires the base URL to end with a slash.
        Retrofit.Builder().client(get()).baseUrl("https://api.sample-backend.example/api/v2/").addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    factory(named("restInterface")) {
        get<Retrofit>(qualifier = named("retrofit")).create(RestInterface::class.java)
    }

    single(named("secondRetrofit")) {
        // Lenient parsing applies only to this second backend, so malformed JSON it returns is
        // still parsed; the first client stays strict.
        val gson = GsonBuilder().serializeNulls().setLenient().create()
        OkHttpClient.Builder()
        Retrofit.Builder().client(get()).baseUrl("https://api2.sample-backend.example/api/v1/").addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    factory(named("secondRestInterface")) {
        get<Retrofit>(qualifier = named("secondRetrofit")).create(RestInterfaceV2::class.java)
    }

}
