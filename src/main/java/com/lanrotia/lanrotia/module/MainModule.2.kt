package com.lanrotia.lanrotia.module

import android.app.Application
import android.content.SharedPreferences
import com.lanrotia.lanrotia.util.TokenInterceptor
import com.lanrotia.lanrotia.util.TokenUtil
import com.lanrotia.lanrotia.util.UserManager
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module

/**
 * Sent as the API key header on every request built by networks; the literal is a placeholder the
 * server will not accept as is.
 */
private const val API_KEY = "YOUR_API_KEY"

val mainModule = module(false,false,mainModuleDefinition)

val networkModule = module(false,false,networkModuleDefinition)

 /**
  * Interceptors run in the order added: the token interceptor, then logging, then the header
  * interceptor, so logs show requests before the headers below are set.
  */
 fun networks(userManager: UserManager, tokenUtil: TokenUtil): OkHttpClient {
    return OkHttpClient.Builder()
        .protocols(arrayListOf(Protocol.HTTP_1_1))
        .connectTimeout(25, TimeUnit.SECONDS)
        .writeTimeout(25, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(TokenInterceptor(tokenUtil)).addInterceptor(HttpLoggingInterceptor().apply {
            // BODY logs full request and response bodies, which can hold tokens and user data.
            this.level = HttpLoggingInterceptor.Level.BODY
        }).addInterceptor(object :Interceptor{
            override fun intercept(chain: Interceptor.Chain): Response {
                // Replacing headers here overrides any value an earlier interceptor set for the
                // same names.
                val request: Request.Builder = chain.request().newBuilder()
                // Uses the user token when present, otherwise the general token
                return chain.proceed(request.header(
                    "X-BPSH-Connect-Token",  userManager.userToken ?: userManager.token
                ).header("X-BPSH-Connect-API-Key", API_KEY).build())

            }

        })
        .build()
}

  fun getSharedPrefs(androidApplication: Application):SharedPreferences {
    // Mode 0 is MODE_PRIVATE; the file is named after the package, so every caller shares one
    // preferences file.
    return androidApplication.getSharedPreferences(androidApplication.packageName, 0)}
