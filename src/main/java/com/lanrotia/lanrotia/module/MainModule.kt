/*
 * Sets up Koin dependency injection: a shared OkHttpClient setup, two Retrofit backends, and the
 * app's repositories, billing objects, use cases and view models. networks() builds the HTTP
 * client, which adds token headers to each request. networkModuleDefinition feeds that client into
 * two Retrofit singles, and each REST interface is created from one of them. mainModuleDefinition
 * registers the rest of the app. Most of its bindings delegate to provider and definition
 * functions that take the Koin scope and parameters. The client reads UserManager and TokenUtil,
 * which are bound only in mainModule, so both modules must be loaded into the same Koin
 * application before any network object is resolved.
 */
package com.lanrotia.lanrotia.module

import android.app.Application
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.GsonBuilder
import com.lanrotia.lanrotia.network.RestInterface
import com.lanrotia.lanrotia.network.RestInterfaceV2
import com.lanrotia.lanrotia.util.BackendUrl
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.lanrotia.lanrotia.billing.BillingManager
import com.lanrotia.lanrotia.billing.BillingViewModel
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.repository.billing.source.BillingSourceImpl
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.calls.CallsViewModel
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.AgoraVideoCallViewModel
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.LogViewModel
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoCallChatViewModel
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatViewModel
import com.lanrotia.lanrotia.ui.chatdetail.ChatDetailViewModel
import com.lanrotia.lanrotia.ui.discover.CampaignViewModel
import com.lanrotia.lanrotia.ui.discover.DiscoverViewModel
import com.lanrotia.lanrotia.ui.filter.FilterViewModel
import com.lanrotia.lanrotia.ui.incomingcall.IncomingCallViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.RtcEngineViewModel
import com.lanrotia.lanrotia.ui.market.MarketViewModel
import com.lanrotia.lanrotia.ui.messages.MessagesViewModel
import com.lanrotia.lanrotia.ui.new_ui.one_to_one.OneToOneViewModel
import com.lanrotia.lanrotia.ui.new_ui.task.TaskScreenViewModel
import com.lanrotia.lanrotia.ui.newrandom.NewRandomCallViewModel
import com.lanrotia.lanrotia.ui.notifications.NotificationsViewModel
import com.lanrotia.lanrotia.ui.randomcall.RandomCallViewModel
import com.lanrotia.lanrotia.ui.randomcallwait.RandomCallWaitViewModel
import com.lanrotia.lanrotia.ui.registerupdateinfo.RegisterUpdateInfoViewModel
import com.lanrotia.lanrotia.ui.removeUser.RemoveUserViewModel
import com.lanrotia.lanrotia.ui.signmain.SignMainViewModel
import com.lanrotia.lanrotia.ui.signphoneentery.SignPhoneEntryViewModel
import com.lanrotia.lanrotia.ui.signphonpassword.SignPhonePasswordViewModel
import com.lanrotia.lanrotia.ui.subsettings.LandingSubscriptionViewModel
import com.lanrotia.lanrotia.ui.userProfile.UserProfileViewModel
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomViewModel
import com.lanrotia.lanrotia.ui.withdraw.WithdrawViewModel
import com.lanrotia.lanrotia.util.CallUtil
import com.lanrotia.lanrotia.util.CheckPendingUserUti
import com.lanrotia.lanrotia.billing.BillingApi
import com.lanrotia.lanrotia.data.AllRepository2Contract
import com.lanrotia.lanrotia.data.AllRepositoryContract
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.repository.billing.BillingRepository
import com.lanrotia.lanrotia.data.repository.billing.source.BillingSource
import com.lanrotia.lanrotia.data.source.RemoteSource
import com.lanrotia.lanrotia.domain.callusecase.CallHearthBeatUseCase
import com.lanrotia.lanrotia.domain.getopenstreamgiftusecase.GetOpenStreamGiftsUseCase
import com.lanrotia.lanrotia.domain.getprssubscribersusecase.GetPrsSubscribersUseCase
import com.lanrotia.lanrotia.domain.getstreamviewersusecase.GetAllStreamViewerUseCase
import com.lanrotia.lanrotia.domain.mygolsusecase.MyGoalsUseCase
import com.lanrotia.lanrotia.domain.privateroomgoalsusecase.PrivateRoomGoalUseCase
import com.lanrotia.lanrotia.domain.prvgiftusecase.PrvStreamGiftUseCase
import com.lanrotia.lanrotia.domain.randommatchheartbeatusecase.RandomMatchHeartbeatUseCase
import com.lanrotia.lanrotia.domain.startprivateroomsusecase.StartPrivateRoomUseCase
import com.lanrotia.lanrotia.domain.startrelayusecase.StartMediaRelayUseCase
import com.lanrotia.lanrotia.domain.startstreamusecase.StartStreamUseCase
import com.lanrotia.lanrotia.domain.stoprelayusecase.StopMediaRelayUseCase
import com.lanrotia.lanrotia.domain.streamreportusecase.count.StreamReportCountUseCase
import com.lanrotia.lanrotia.domain.streamreportusecase.duration.StreamReportDurationUseCase
import com.lanrotia.lanrotia.domain.streamreportusecase.followcount.StreamReportFollowUseCase
import com.lanrotia.lanrotia.domain.streamreportusecase.gift.StreamReportGiftUseCase
import com.lanrotia.lanrotia.domain.watchstreamusecase.WatchStreamUseCase
import com.lanrotia.lanrotia.ui.facedetect.FaceDetectViewModel
import com.lanrotia.lanrotia.ui.livestream.allstream.AllStreamViewModel
import com.lanrotia.lanrotia.ui.livestream.open_live.OpenLiveStreamViewModel
import com.lanrotia.lanrotia.ui.livestream.start_stream.StartStreamViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.EndOfStreamViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.StreamEventViewModel
import com.lanrotia.lanrotia.ui.main.MainViewModel
import com.lanrotia.lanrotia.ui.new_ui.boho_club.BohoClubViewModel
import com.lanrotia.lanrotia.ui.new_ui.util.SharedCampaignViewModel
import com.lanrotia.lanrotia.ui.paywall.PaywallViewViewModel
import com.lanrotia.lanrotia.ui.voiceroom.engine.VoiceRoomPublisherEngine
import com.lanrotia.lanrotia.ui.voiceroom.startvoice.StartVoiceViewModel
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomEffect
import com.lanrotia.lanrotia.util.BillingUtil
import com.lanrotia.lanrotia.util.LoadingStateUtil

/**
 * Sent unchanged as the X-BPSH-Connect-API-Key header on every request made through the client
 * built by networks().
 */
private const val API_KEY = "YOUR_API_KEY"



 /**
  * Builds one OkHttpClient that speaks only HTTP/1.1, with a 25-second connect and write timeout
  * and a 30-second read timeout. Application interceptors run in the order they are added.
  * TokenInterceptor therefore sees each request before the anonymous interceptor below sets the
  * connect-token and API-key headers, and the logging interceptor sits between them. Each call
  * returns a fresh client with its own connection pool. The Koin binding is a factory, so each
  * Retrofit single below holds a separate client.
  */
 fun networks(userManager: UserManager, tokenUtil: TokenUtil): OkHttpClient {
    return OkHttpClient.Builder()
        .protocols(arrayListOf(Protocol.HTTP_1_1))
        .connectTimeout(25, TimeUnit.SECONDS)
        .writeTimeout(25, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(TokenInterceptor(tokenUtil)).addInterceptor(HttpLoggingInterceptor().apply {
            // NONE keeps request and response bodies, which can hold tokens and user data, out of the log.
            this.level = HttpLoggingInterceptor.Level.NONE
        }).addInterceptor(object :Interceptor{
            // Runs for every outgoing request and again for each retry or redirect OkHttp makes
            // through this chain. Both headers are written with header(), which replaces any
            // earlier value of the same name, so these two values win over anything an earlier
            // interceptor set. The token is read from userManager at request time, not when the
            // client is built. A token change in UserManager therefore applies to the next request
            // without rebuilding the client.
            override fun intercept(chain: Interceptor.Chain): Response {
                // Requests are immutable in OkHttp, so the headers are added to a builder copied
                // from the incoming request, and the rebuilt request is passed down the chain.
                val request: Request.Builder = chain.request().newBuilder()
                // Uses the user token when present, otherwise the general token
                return chain.proceed(request.header(
                    "X-BPSH-Connect-Token",  userManager.userToken ?: userManager.token
                ).header("X-BPSH-Connect-API-Key", API_KEY).build())

            }

        })
        .build()
}

  /**
   * Opens the preferences file named after the app's package, with mode 0, which is
   * Context.MODE_PRIVATE. Repeated calls with the same name return the same SharedPreferences
   * object from the platform.
   */
  fun getSharedPrefs(androidApplication: Application):SharedPreferences {
    return androidApplication.getSharedPreferences(androidApplication.packageName, 0)}


/**
 * Network bindings. OkHttpClient and Interceptor are factories, so every resolution builds a new
 * object. The two Retrofit instances are singles told apart only by their qualifiers. The REST
 * interfaces must be requested with the same qualifier names ("restInterface",
 * "secondRestInterface"), because they are bound by name and not by type alone. The Interceptor
 * factory wraps android.util.Log under the tag "API", and with level NONE nothing reaches it.
 */
val networkModuleDefinition: ModuleDeclaration = {
    // NONE keeps request and response bodies, which can hold tokens and user data, out of the log.
    factory<Interceptor> { HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { Log.d("API", it) }).setLevel(HttpLoggingInterceptor.Level.NONE) }

    factory { networks(get<UserManager>(), get<TokenUtil>()) }

    single(named("retrofit")) {
        // serializeNulls makes Gson write null fields as JSON null in request bodies instead of
        // leaving the keys out. For example, a field set to null is sent as "key": null rather
        // than being omitted.
        val gson = GsonBuilder().serializeNulls().create()
        OkHttpClient.Builder()
        // client(get()) resolves the OkHttpClient factory, so this Retrofit is built once, on
        // first use, around the client networks() returns. The base URL goes through
        // BackendUrl.rewrite before use. Retrofit rejects a base URL whose path does not end in
        // "/", and the literal passed here ends with one.
        Retrofit.Builder().client(get()).baseUrl(BackendUrl.rewrite("https://api.sample-backend.example/api/v2/")).addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    factory(named("restInterface")) {
        // A factory, so each injection calls create() again and gets a new RestInterface proxy.
        // All of these proxies share the single Retrofit above, with its client, converter and
        // base URL.
        get<Retrofit>(qualifier = named("retrofit")).create(RestInterface::class.java)
    }

    single(named("secondRetrofit")) {
        // Like the first Gson, this one serializes nulls, but setLenient also lets it parse
        // non-strict JSON such as unquoted names or single-quoted strings. Responses from the
        // second backend that the first converter would reject can therefore still be read.
        val gson = GsonBuilder().serializeNulls().setLenient().create()
        OkHttpClient.Builder()
        // Resolves its own OkHttpClient from the factory, separate from the first Retrofit's
        // client but built with the same headers and timeouts. Only the base URL and the lenient
        // Gson converter differ.
        Retrofit.Builder().client(get()).baseUrl(BackendUrl.rewrite("https://api2.sample-backend.example/api/v1/")).addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    factory(named("secondRestInterface")) {
        // Uses the "secondRetrofit" qualifier, so RestInterfaceV2 calls go to the second base URL
        // with the lenient converter. Each injection gets a new proxy over that one Retrofit.
        get<Retrofit>(qualifier = named("secondRetrofit")).create(RestInterfaceV2::class.java)
    }

}

/**
 * App bindings, resolved lazily. A single runs its definition once, on first request, and then
 * reuses the result. A factory runs on every request. A viewModel binding creates an instance tied
 * to the ViewModelStore of the screen that asks for it. Order within this block does not matter,
 * because dependencies are looked up when an instance is built, not when it is declared.
 * AllRepository and AllRepositoryContract are two separate singles that each call
 * AllRepositoryDefinition, so that function runs once for each type. The two EventViewModel
 * classes share a simple name and are kept apart by their full package names. Each use case
 * factory at the end gets its one constructor argument through get(), found by the parameter type
 * of its Impl.
 */
val mainModuleDefinition: ModuleDeclaration = {
    single<AllRepository2Contract>(definition = allRepository2ContractDefinition)
    single<AllRepository2>(definition = allRepository2Definition)
    single<AllRepository> { AllRepositoryDefinition(this, it) }
    single<BillingApi>(definition = billingApiDefinition)
    single<BillingManager>(definition = billingManagerDefinition)
    single<BillingRepository>(definition = billingRepositoryDefinition)
    single<BillingSource>(definition = billingSourceDefinition)
    single<BillingSourceImpl>(definition = billingSourceImplDefinition)
    viewModel<BillingViewModel> { BillingViewModelProvider(this, it) }
    viewModel<BohoClubViewModel> { BohoClubViewModelDefinition(this, it) }
    viewModel<CallsViewModel> { CallsViewModelDefinition(this, it) }
    viewModel<CampaignViewModel> { CampaignViewModelDefinition(this, it) }
    viewModel<ChatDetailViewModel> { ChatDetailViewModelDefinition(this, it) }
    single<CheckPendingUserUti> { CheckPendingUserUtiDefinition(this, it) }
    viewModel<DiscoverViewModel> { DiscoverViewModelDefinition(this, it) }
    viewModel<FaceDetectViewModel> { FaceDetectViewModelDefinition(this, it) }
    viewModel<FilterViewModel> { FilterViewModelDefinition(this, it) }
    factory<GetAllStreamViewerUseCase> { GetAllStreamViewerUseCaseProvider(this, it) }
    factory<GetOpenStreamGiftsUseCase> { GetOpenStreamGiftsUseCaseProvider(this, it) }
    factory<GetPrsSubscribersUseCase> { GetPrsSubscribersUseCaseProvider(this, it) }
    viewModel<IncomingCallViewModel> { IncomingCallViewModelDefinition(this, it) }
    viewModel<LandingSubscriptionViewModel> { LandingSubscriptionViewModelDefinition(this, it) }
    viewModel<LiveStreamViewModel> { LiveStreamViewModelDefinition(this, it) }
    single<LoadingStateUtil> { LoadingStateUtilProvider(this, it) }
    factory<CallHearthBeatUseCase> { CallHearthBeatUseCaseDefinition(this, it) }
    factory<RandomMatchHeartbeatUseCase> { RandomMatchHeartbeatUseCaseDefinition(this, it) }
    viewModel<LogViewModel> { LogViewModelDefinition(this, it) }
    viewModel<AgoraVideoCallViewModel> { AgoraVideoCallViewModelDefinition(this, it) }
    viewModel<VideoCallChatViewModel> { VideoCallChatViewModelDefinition(this, it) }
    viewModel<StartStreamViewModel> { StartStreamViewModelDefinition(this, it) }
    viewModel<EndOfStreamViewModel> { EndOfStreamViewModelDefinition(this, it) }
    viewModel<com.lanrotia.lanrotia.ui.livestream.allstream.EventViewModel> { EventViewModelDefinition(this, it) }
    viewModel<TaskScreenViewModel> { TaskScreenViewModelDefinition(this, it) }
    viewModel<com.lanrotia.lanrotia.ui.new_ui.event.EventViewModel> { NewUiEventViewModelDefinition(this, it) }
    viewModel<AllStreamViewModel> { AllStreamViewModelDefinition(this, it) }
    single<BillingUtil> { BillingUtilDefinition(this, it) }
    viewModel<MainViewModel> { MainViewModelProvider(this, it) }
    viewModel<MarketViewModel> { MarketViewModelDefinition(this, it) }
    viewModel<MessagesViewModel> { MessagesViewModelDefinition(this, it) }
    factory<MyGoalsUseCase> { MyGoalsUseCaseProvider(this, it) }
    viewModel<NewRandomCallViewModel> { NewRandomCallViewModelDefinition(this, it) }
    viewModel<NotificationsViewModel> { NotificationsViewModelDefinition(this, it) }
    viewModel<OneToOneViewModel> { OneToOneViewModelDefinition(this, it) }
    viewModel<OpenLiveStreamViewModel> { OpenLiveStreamViewModelDefinition(this, it) }
    viewModel<PaywallViewViewModel> { PaywallViewViewModelDefinition(this, it) }
    factory<PrivateRoomGoalUseCase> { PrivateRoomGoalUseCaseProvider(this, it) }
    factory<PrvStreamGiftUseCase> { PrvStreamGiftUseCaseProvider(this, it) }
    viewModel<RandomCallViewModel> { RandomCallViewModelDefinition(this, it) }
    viewModel<RandomCallWaitViewModel> { RandomCallWaitViewModelDefinition(this, it) }
    viewModel<RegisterUpdateInfoViewModel> { RegisterUpdateInfoViewModelDefinition(this, it) }
    single<RemoteSource>(definition = remoteSourceDefinition)
    viewModel<RemoveUserViewModel> { RemoveUserViewModelDefinition(this, it) }
    viewModel<RtcEngineViewModel> { RtcEngineViewModelDefinition(this, it) }
    viewModel<SettingsViewModel> { SettingsViewModelDefinition(this, it) }
    viewModel<SharedCampaignViewModel> { SharedCampaignViewModelDefinition(this, it) }
    single<SharedPreferences>(definition = sharedPrefsDefinition)
    viewModel<SharedViewModel> { SharedViewModelDefinition(this, it) }
    viewModel<SignMainViewModel> { SignMainViewModelDefinition(this, it) }
    viewModel<SignPhoneEntryViewModel> { SignPhoneEntryViewModelDefinition(this, it) }
    viewModel<SignPhonePasswordViewModel> { SignPhonePasswordViewModelDefinition(this, it) }
    factory<StartMediaRelayUseCase> { StartMediaRelayUseCaseProvider(this, it) }
    factory<StartPrivateRoomUseCase> { StartPrivateRoomUseCaseProvider(this, it) }
    factory<StartStreamUseCase>(definition = startStreamUseCaseDefinition)
    viewModel<StartVoiceViewModel> { StartVoiceViewModelDefinition(this, it) }
    factory<StopMediaRelayUseCase> { StopMediaRelayUseCaseProvider(this, it) }
    factory<StreamReportCountUseCase> { StreamReportCountUseCaseProvider(this, it) }
    factory<StreamReportDurationUseCase> { StreamReportDurationUseCaseProvider(this, it) }
    factory<StreamReportFollowUseCase> { StreamReportFollowUseCaseProvider(this, it) }
    factory<StreamReportGiftUseCase> { StreamReportGiftUseCaseProvider(this, it) }
    single<StreamingRepository>(definition = streamingRepositoryDefinition)
    single<TokenUtil> { TokenUtilProvider(this, it) }
    single<UserManager>(definition = userManagerDefinition)
    viewModel<UserProfileViewModel> { UserProfileViewModelDefinition(this, it) }
    viewModel<VoiceChatViewModel> { VoiceChatViewModelDefinition(this, it) }
    factory<VoiceRoomEffect> { VoiceRoomEffectDefinition(this, it) }
    factory<VoiceRoomPublisherEngine> { VoiceRoomPublisherEngineDefinition(this, it) }
    viewModel<VoiceRoomViewModel> { VoiceRoomViewModelDefinition(this, it) }
    factory<WatchStreamUseCase>(definition = watchStreamUseCaseDefinition)
    viewModel<WithdrawViewModel> { WithdrawViewModelDefinition(this, it) }
    single<AllRepositoryContract> { AllRepositoryDefinition(this, it) }
    single { CallUtil() }
    viewModel { StreamEventViewModel() }
    factory<com.lanrotia.lanrotia.domain.addgoalsusecase.AddGoalsUseCase> { com.lanrotia.lanrotia.domain.addgoalsusecase.AddGoalsUseCaseImpl(get()) }
    factory<com.lanrotia.lanrotia.domain.addpublisherusecase.AddPublisherUseCase> { com.lanrotia.lanrotia.domain.addpublisherusecase.AddPublisherUseCaseImpl(get()) }
    factory<com.lanrotia.lanrotia.domain.bepublisherusecase.BePublisherUseCase> { com.lanrotia.lanrotia.domain.bepublisherusecase.BePublisherUseCaseImpl(get()) }
    factory<com.lanrotia.lanrotia.domain.endofstreamusecase.EndOfStreamUseCase> { com.lanrotia.lanrotia.domain.endofstreamusecase.EndOfStreamUseCaseImpl(get()) }
    factory<com.lanrotia.lanrotia.domain.getallstreamusecase.GetAllStreamUseCase> { com.lanrotia.lanrotia.domain.getallstreamusecase.GetAllStreamUseCaseImpl(get()) }
    factory<com.lanrotia.lanrotia.domain.getstreamgifnormaltusecase.GetStreamGiftsUseCase> { com.lanrotia.lanrotia.domain.getstreamgifnormaltusecase.GetStreamGiftsUseCaseImpl(get()) }
    factory<com.lanrotia.lanrotia.domain.getstreamgifters.GetStreamGiftersUseCase> { com.lanrotia.lanrotia.domain.getstreamgifters.GetStreamGiftersUseCaseImpl(get()) }
    factory<com.lanrotia.lanrotia.domain.getstreamgiftsPrivateRoomusecase.GetStreamGiftsNormalUseCase> { com.lanrotia.lanrotia.domain.getstreamgiftsPrivateRoomusecase.GetStreamGiftsNormalUseCaseImpl(get()) }
    factory<com.lanrotia.lanrotia.domain.getstreamgiftusecase.GetStreamGiftsPrivateRoomUseCase> { com.lanrotia.lanrotia.domain.getstreamgiftusecase.GetStreamGiftsPrivateRoomUseCaseImpl(get()) }
    factory<com.lanrotia.lanrotia.domain.getstreamgoalusecase.GetStreamGoalUseCase> { com.lanrotia.lanrotia.domain.getstreamgoalusecase.GetStreamGoalUseCaseImpl(get()) }
    factory<com.lanrotia.lanrotia.domain.getstreaminginfousecase.GetStreamingInfoUseCase> { com.lanrotia.lanrotia.domain.getstreaminginfousecase.GetStreamingInfoUseCaseImpl(get()) }
    factory<com.lanrotia.lanrotia.domain.hearthbeatusecase.HearthBeatUseCase> { com.lanrotia.lanrotia.domain.hearthbeatusecase.HearthBeatUseCaseImpl(get()) }
    factory<com.lanrotia.lanrotia.domain.kickuserusecase.KickUserUseCase> { com.lanrotia.lanrotia.domain.kickuserusecase.KickUserUseCaseImpl(get()) }
    factory<com.lanrotia.lanrotia.domain.sendstreamgiftusecase.SendStreamGiftUseCase> { com.lanrotia.lanrotia.domain.sendstreamgiftusecase.SendStreamGiftUseCaseImpl(get()) }
    factory<com.lanrotia.lanrotia.domain.setprivateroom.SetPrivateRoomUseCase> { com.lanrotia.lanrotia.domain.setprivateroom.SetPrivateRoomUseCaseImpl(get()) }
}

// after the two declarations: top-level values of a file are set in the order they stand
val mainModule = module(false,false,mainModuleDefinition)

/**
 * Built with createdAtStart = false, so the Retrofit singles are made only when first injected,
 * not at startup. Resolving the OkHttpClient needs the UserManager and TokenUtil singles from
 * mainModule.
 */
val networkModule = module(false,false,networkModuleDefinition)
